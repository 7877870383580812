/*
 * Runs the video page against a generated catalog of 60 matching videos, video0 to video59, which
 * the server splits into a page of 50 and a page of 10. openPage() searches from the main screen
 * and starts SearchThumbnailsActivity with the intent the search produced. The tests check row
 * titles and thumbnails, paging with More, a second More racing the first, starting the player
 * with the page as playlist, and Back.
 */
package com.software.cohen.avi.arabictube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ThumbnailsTest extends AppTest {

	/** 60 videos of one artist: a full page of 50 and a last page of 10. */
	@Override
	protected Path catalog() throws Exception {
		List<String> lines = new ArrayList<String>();
		for (String id : ids(0, 60)) {
			lines.add(id + " Umm Kulthum - Song " + id);
		}
		// catalog() runs before every test, so each test gets its own temporary file, deleted when
		// the JVM exits.
		Path catalog = Files.createTempFile("catalog", ".txt");
		catalog.toFile().deleteOnExit();
		return Files.write(catalog, lines);
	}

	private static List<String> ids(int from, int to) {
		List<String> ids = new ArrayList<String>();
		for (int i = from; i < to; i++) {
			ids.add("video" + i);
		}
		return ids;
	}

	private SearchThumbnailsActivity openPage() throws Exception {
		Intent page = search(launch().get(), "Umm Kulthum");
		return Robolectric.buildActivity(SearchThumbnailsActivity.class, page).setup().get();
	}

	private static ListView list(SearchThumbnailsActivity page) {
		return page.findViewById(R.id.videos_listview);
	}

	private static List<String> shownIds(SearchThumbnailsActivity page) {
		List<String> ids = new ArrayList<String>();
		for (int i = 0; i < list(page).getCount(); i++) {
			ids.add(((Video) list(page).getItemAtPosition(i)).getVideoId());
		}
		return ids;
	}

	private static int thumbnailWidth(View row) {
		ImageView thumbnail = row.findViewById(R.id.videoThumbnail);
		return ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth();
	}

	@Test
	public void rowsShowTitlesAndLoadedThumbnails() throws Exception {
		SearchThumbnailsActivity page = openPage();
		assertEquals(ids(0, 50), shownIds(page));
		// The thumbnail tasks already ran on the test thread, and idle delivers their bitmaps
		// through onPostExecute.
		idle();
		View row = list(page).getChildAt(1);
		assertEquals("Umm Kulthum - Song video1", ((TextView) row.findViewById(R.id.videoTitle)).getText());
		// The stand-in's image is 120 pixels wide, the placeholder 96.
		assertEquals(120, thumbnailWidth(row));

		// A reused row whose video has no thumbnail goes back to the placeholder.
		Video noThumbnail = new Video();
		// Passing the old row as convertView reuses it: the placeholder goes in and, with a null
		// URL, no task starts.
		new VideoAdapter(page, Arrays.asList(noThumbnail)).getView(0, row, list(page));
		idle();
		assertEquals(96, thumbnailWidth(row));
	}

	@Test
	public void moreShowsTheNextPageThenTheFirstAgain() throws Exception {
		SearchThumbnailsActivity page = openPage();
		click(page, "More");
		idle();
		// The first page's token gives videos 50 to 59. The server gives that last page no token,
		// so the next More returns to the first page.
		assertEquals(ids(50, 60), shownIds(page));
		click(page, "More");
		idle();
		assertEquals(ids(0, 50), shownIds(page));
	}

	@Test
	public void firstOfTwoMorePressesToFinishShowsItsPage() throws Exception {
		SearchThumbnailsActivity page = openPage();
		List<Runnable> searches = new ArrayList<Runnable>();
		// Queues the tasks instead of running them, so both More presses are pending when only the
		// first one runs.
		ShadowPausedAsyncTask.overrideExecutor(searches::add);
		click(page, "More");
		click(page, "More");
		// Only the first search finishes, and its page must show even though a second search was
		// started.
		searches.get(0).run();
		idle();
		assertEquals(ids(50, 60), shownIds(page));
	}

	@Test
	public void tappingARowPlaysItsVideoWithThePageAsPlaylist() throws Exception {
		SearchThumbnailsActivity page = openPage();
		tapRow(list(page), 3);
		Intent player = shadowOf(page).getNextStartedActivity();
		assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
		assertEquals("video3", player.getStringExtra("selectedVideo"));
		assertEquals(ids(0, 50), player.getSerializableExtra("playlist"));
	}

	@Test
	public void backFinishesThePage() throws Exception {
		SearchThumbnailsActivity page = openPage();
		click(page, "Back");
		assertTrue(page.isFinishing());
	}
}
