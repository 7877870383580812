/*
 * Checks how the artist list is merged, stored and edited. It covers the defaults on first launch,
 * stored names merged in case-insensitive order, the settings menu's editor whose Save rewrites
 * the store and reaches the list on resume, and a Cancel that changes nothing. store() seeds the
 * default SharedPreferences set "artistsSet" before launch, and storedArtists() reads it back.
 */
package com.software.cohen.avi.arabictube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ArtistListTest extends AppTest {

	private static List<String> shown(MainActivity main) {
		ListAdapter adapter = ((ListView) main.findViewById(R.id.artistsListView)).getAdapter();
		List<String> shown = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			shown.add((String) adapter.getItem(i));
		}
		return shown;
	}

	private void store(String... artists) {
		// commit writes synchronously, so the set is in place before launch reads it.
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putStringSet("artistsSet", new HashSet<String>(Arrays.asList(artists))).commit();
	}

	@Test
	public void firstStartShowsAndStoresTheDefaults() throws Exception {
		List<String> shown = shown(launch().get());
		assertEquals(48, shown.size());
		assertEquals("Abdel Aziz Mahmoud Singer", shown.get(0));
		assertEquals(new HashSet<String>(shown), storedArtists());
	}

	@Test
	public void storedArtistsAreMergedWithTheDefaultsSortedIgnoringCase() throws Exception {
		store("Zed", "abba");
		List<String> shown = shown(launch().get());
		// The 48 defaults plus Zed and abba make 50. Lowercase abba sorts first only because case
		// is ignored; in a case-sensitive order it would follow every capitalised name.
		assertEquals(50, shown.size());
		assertEquals("abba", shown.get(0));
		assertEquals(shown.indexOf("Yasmin El Khayam") + 1, shown.indexOf("Zed"));
		assertEquals(new HashSet<String>(shown), storedArtists());
	}

	@Test
	public void theMenuOpensTheEditorWhoseSaveReachesTheList() throws Exception {
		// The empty name must not reach the editor: the 48 defaults plus Zed make 49 lines, with
		// no blank one.
		store("Zed", "");
		ActivityController<MainActivity> main = launch();
		shadowOf(main.get()).clickMenuItem(R.id.action_settings);
		Intent opened = shadowOf(main.get()).getNextStartedActivity();
		assertEquals(EditArtistsActivity.class.getName(), opened.getComponent().getClassName());
		// The pause lets resume() below run as it would on return from the editor, and the list
		// picks up the saved names only then.
		main.pause();

		EditArtistsActivity editor = Robolectric.buildActivity(EditArtistsActivity.class, opened)
				.setup().get();
		EditText text = editor.findViewById(R.id.editArtistsTextView);
		String lines = text.getText().toString();
		assertEquals(49, lines.split("\n").length);
		assertFalse(lines.startsWith("\n") || lines.contains("\n\n"));
		assertTrue(lines.contains("Zed\n"));

		text.setText("Zed\nNew Artist\n");
		click(editor, "Save");
		assertTrue(editor.isFinishing());
		// Save stores exactly the edited lines, without the defaults, and the trailing newline
		// adds no empty name.
		assertEquals(new HashSet<String>(Arrays.asList("Zed", "New Artist")), storedArtists());
		main.resume();
		// Back on the list, the defaults are merged in again: 48 plus Zed plus New Artist make 50.
		assertEquals(50, shown(main.get()).size());
		assertTrue(shown(main.get()).contains("New Artist"));
	}

	@Test
	public void cancelLeavesTheStoreAsItWas() throws Exception {
		launch();
		Set<String> before = new HashSet<String>(storedArtists());
		EditArtistsActivity editor = Robolectric.buildActivity(EditArtistsActivity.class).setup().get();
		((EditText) editor.findViewById(R.id.editArtistsTextView)).setText("Somebody");
		click(editor, "Cancel");
		assertTrue(editor.isFinishing());
		assertEquals(before, storedArtists());
	}
}
