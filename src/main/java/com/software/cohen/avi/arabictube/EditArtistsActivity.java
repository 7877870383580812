/*
 * Screen for editing the artist list as plain text, one name per line. onCreate loads the string
 * set saved under artistsSet in the default shared preferences into the text box. The confirm
 * button splits the text back into a set and stores it, and cancel closes the screen without
 * saving. MainActivity reads the same key when it resumes.
 */
package com.software.cohen.avi.arabictube;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class EditArtistsActivity extends Activity {

	private EditText artistsEditText;

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_artists);
		artistsEditText = (EditText) findViewById(R.id.editArtistsTextView);
		loadArtists();
	}

	protected void loadArtists() {
		artistsEditText = (EditText) findViewById(R.id.editArtistsTextView);
		StringBuilder artistsBuilder = new StringBuilder();
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		// A null default means no set has been saved yet, so the box stays empty.
		Set<String> artistsSet = prefs.getStringSet("artistsSet", null);
		if (artistsSet != null) {
			Iterator<String> iter = artistsSet.iterator();
			String artist;
			while (iter.hasNext()) {
				artist = iter.next();
				if (artist != null && !artist.isEmpty()) {
					artistsBuilder.append(artist + "\n");
				}
			}
		}
		artistsEditText.setText(artistsBuilder.toString());
		// Each name ends with a newline, so the cursor lands on a fresh empty line, ready for
		// another name.
		artistsEditText.setSelection(artistsBuilder.length());
	}

	protected void saveArtists(String artistsString) {
		SharedPreferences.Editor prefEditor = PreferenceManager.getDefaultSharedPreferences(
				getApplicationContext()).edit();
		// Clearing removes every key in the default preferences, so artistsSet is the only entry
		// left after the commit.
		prefEditor.clear();
		Set<String> artists = new HashSet<String>();
		// Splitting drops trailing empty strings but keeps interior ones: "a\n\nb\n" yields {"a",
		// "", "b"}, and MainActivity discards the empty entry when it loads the set.
		Collections.addAll(artists, artistsString.split("\n"));
		prefEditor.putStringSet("artistsSet", artists);
		prefEditor.commit();
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_edit_artists, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public void dispatchCancelOperation(View view) {
		finish();
	}

	public void dispatchConfirmOperation(View view) {
		saveArtists(artistsEditText.getText().toString());
		finish();
	}
	
	

}
