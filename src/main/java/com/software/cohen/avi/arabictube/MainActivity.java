/*
 * Start screen listing artist names from the default shared preferences, merged with a built-in
 * default set and sorted case-insensitively. Tapping a name runs a VideoSearchTask for it. The
 * task shows the progress bar before it runs and then calls onResult, which opens
 * SearchThumbnailsActivity with the first page of videos and the page token. The settings menu
 * item opens EditArtistsActivity, and onResume reloads the list so edits appear on return.
 */
package com.software.cohen.avi.arabictube;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MainActivity extends Activity implements ResultListener {

	private VideoSearchTask searchTask;
	/**
	 * Created by populateList in onCreate; onResume refills it in place rather than building a new
	 * adapter.
	 */
	private ArrayAdapter<String> artistsAdapter;
	/**
	 * Stays null until onCreate finds the view, which is why showProgress and hideProgress check
	 * it.
	 */
	private ProgressBar progressBar = null;

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		progressBar.setVisibility(View.GONE);
		populateList();
	}

	protected void populateList() {
		List<String> artists = loadArtistNames();
		ListView listViewArtists = (ListView) findViewById(R.id.artistsListView);
		artistsAdapter = new ArrayAdapter<String>(this,
				R.layout.custom_list_view_item, artists);
		listViewArtists.setAdapter(artistsAdapter);
		listViewArtists
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent,
							View view, int position, long id) {
						// Takes the name from the row text, which assumes each row built from
						// custom_list_view_item is a TextView.
						String selection = ((TextView) view).getText().toString();
						startSearch(selection);
					}
				});
	}

	@Override
	public void onResult(Object result) {
		// The task that finished, which a later search may have replaced in the field.
		VideoSearchTask searchTask = (VideoSearchTask) result;
		// A failed request leaves the video list null, and a query with no hits leaves it empty.
		// Either way no screen opens and only the progress bar is hidden.
		if (searchTask.getVideos() != null && !searchTask.getVideos().isEmpty()) {
			Intent i = new Intent(MainActivity.this,
					SearchThumbnailsActivity.class);
			i.putExtra("selection", searchTask.getQuery());
			// The list travels as a Serializable extra, which is why Video implements
			// Serializable.
			i.putExtra("videos",(Serializable)searchTask.getVideos());
			i.putExtra("nextPageToken", searchTask.getNextPageToken());
			startActivity(i);
		}
		hideProgress();
	}

	protected void startSearch(String artistName) {
		// A null page token asks the service for the first page of results.
		searchTask = new VideoSearchTask(this, artistName,null);
		// The listener must be set before execute, because onPostExecute calls it without a null
		// check.
		searchTask.listener = this;
		searchTask.execute();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			Intent i = new Intent(MainActivity.this,
					EditArtistsActivity.class);
			startActivity(i);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	protected List<String> loadArtistNames() {
		List<String> artistList = new ArrayList<String>();
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		// A null default tells a never-saved list apart from a saved one.
		Set<String> artistsSet = prefs.getStringSet("artistsSet", null);
		if (artistsSet == null) {
			artistsSet = defaultArtists();
		} else {
			// A blank line saved in the editor is no artist.
			artistsSet.remove("");
			// The defaults are merged into the stored set; if its size does not change, every
			// default was already present and nothing is written. Example: a stored set holding
			// all defaults plus one added name keeps its size and is returned as is. A set missing
			// one default grows by one and falls through to the save below, so a default deleted
			// in the editor comes back on the next load.
			int previousSize = artistsSet.size();
			artistsSet.addAll(defaultArtists());
			if (artistsSet.size() == previousSize) {
				artistList.addAll(artistsSet);
				Collections.sort(artistList, String.CASE_INSENSITIVE_ORDER);
				return artistList;
			}
		}
		//At this point, default artists not in preferences set.. Store them together
		SharedPreferences.Editor prefEditor = prefs.edit();
		// Clearing wipes every key in the default preferences before the merged set is written
		// back.
		prefEditor.clear();
		prefEditor.putStringSet("artistsSet", artistsSet);
		prefEditor.commit();
		artistList.addAll(artistsSet);
		Collections.sort(artistList, String.CASE_INSENSITIVE_ORDER);
		return artistList;
	}

	public void showProgress() {
		if (progressBar != null) {
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	public void hideProgress() {
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onDestroy() {
		hideProgress();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		hideProgress();
		super.onPause();
	}


	@Override
	protected void onResume() {
		super.onResume();
		// The adapter is null only before populateList has run. On return from the editor this
		// reloads the saved names and merges them with the defaults.
		if (this.artistsAdapter != null) {
			List<String> artistList = loadArtistNames();
			this.artistsAdapter.clear();
			this.artistsAdapter.addAll(artistList);
			this.artistsAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Built fresh on each call, so callers may add to or merge into the returned set.
	 */
	protected Set<String> defaultArtists() {
		Set<String> result = new HashSet<String>();
		/*0*/result.add("Albert Suissa");
		/*1*/result.add("Naima Samih");
		/*2*/result.add("Maher El Attar");
		/*3*/result.add("El Maati Benkacem");
		/*4*/result.add("Hany Shaker");
		/*5*/result.add("Cheikh Mouizo");
		/*6*/result.add("El Hadj Mohamed Bouzoubaa");
		/*7*/result.add("Nagat El Saghira");
		/*8*/result.add("Sabah (singer)");
		/*9*/result.add("Fayza Ahmed");
		/*10*/result.add("Abdel Latif El Telbani");
		/*11*/result.add("Gharnati De Rabat");
		/*12*/result.add("Mohammed Abdel Wahab");
		/*13*/result.add("Warda Al Jazairia");
		/*14*/result.add("Mohamed Roushdy");
		/*15*/result.add("Yasmin El Khayam");
		/*16*/result.add("Abdelwahab Doukkali");
		/*17*/result.add("Sami El Maghribi");
		/*18*/result.add("Abdel Aziz Mahmoud Singer");
		/*19*/result.add("Salim Halali");
		/*20*/result.add("Nazek");
		/*21*/result.add("Afaf Rady");
		/*22*/result.add("Kamal Hosni");
		/*23*/result.add("Mohamed Abdel Mottaleb");
		/*24*/result.add("Aziza Jalal");
		/*25*/result.add("الحج حسين التلالي");
		/*26*/result.add("Maha Sabry");
		/*27*/result.add("Nazem Al Ghazali");
		/*28*/result.add("Sliman El Maghribi");
		/*29*/result.add("Sanaa Marahati");
		/*30*/result.add("Fahd Ballan");
		/*31*/result.add("Mohamed Fouiteh");
		/*32*/result.add("Mohamed Elhayani");
		/*33*/result.add("Latifa Raafat");
		/*34*/result.add("محرم فؤاد");
		/*35*/result.add("Bahija Idriss");
		/*36*/result.add("Mayada El Hennawy");
		/*37*/result.add("Ismail Ahmed");
		/*38*/result.add("Abdel Halim Hafez");
		/*39*/result.add("Nadia Moustafa");
		/*40*/result.add("Abdelhadi Belkhayat");
		/*41*/result.add("Karim Mahmoud Singer");
		/*42*/result.add("ריימונד אבקסיס");
		/*43*/result.add("Hoda Sultan");
		/*44*/result.add("Shadia");
		/*45*/result.add("Umm Kulthum");
		/*46*/result.add("Sayed Mekawy");
		/*47*/result.add("Farid El Atrache");
		return result;
	}


}
