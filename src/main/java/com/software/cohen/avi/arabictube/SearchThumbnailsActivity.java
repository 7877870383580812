/*
 * Shows one page of video search results as a list, starting with the page that MainActivity
 * passed in the intent. The More button runs a VideoSearchTask with the saved selection and page
 * token. onResult then replaces the list with the new page and stores the next token. Tapping a
 * row opens PlayerActivity with the chosen video ID, plus the IDs of the page shown as its
 * playlist.
 */
package com.software.cohen.avi.arabictube;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchThumbnailsActivity extends Activity implements ResultListener {

	private VideoSearchTask searchTask;
	private String selection;
	/**
	 * Token for the page after the one on screen. When it is null, the next search starts again
	 * from the first page.
	 */
	private String nextPageToken;
	private ProgressBar progressBar = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_thumbnails);
		progressBar = (ProgressBar) findViewById(R.id.searchProgressBar);
		progressBar.setVisibility(View.GONE);
		selection = getIntent().getStringExtra("selection");
		nextPageToken = getIntent().getStringExtra("nextPageToken");
		loadVideos();
	}

	private void loadVideos() {
		showProgress();
		List<Video> videos = (List<Video>) getIntent().getSerializableExtra("videos"); 
		if (videos != null && !videos.isEmpty()) {
			showVideos(videos);
		}
		hideProgress();
	}

	public void showProgress() {
		if (progressBar != null) {
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onResult(Object result) {
		// The task that finished, which a later search may have replaced in the field.
		VideoSearchTask searchTask = (VideoSearchTask) result;
		if (searchTask.getVideos() != null && !searchTask.getVideos().isEmpty()) {
			// The token advances only when the new page has videos, so an empty or failed fetch
			// leaves the current list and token in place.
			nextPageToken = searchTask.getNextPageToken();
			showVideos(searchTask.getVideos());
		}
		hideProgress();

	}

	public void showVideos(final List<Video> videos) {
		if (videos != null && !videos.isEmpty()) {
			ListView listview = (ListView) findViewById(R.id.videos_listview);
			// A new adapter each time replaces the previous page rather than appending to it.
			listview.setAdapter(new VideoAdapter(SearchThumbnailsActivity.this, videos));
			listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Intent i = new Intent(SearchThumbnailsActivity.this, PlayerActivity.class);
					String selectedVideo = videos.get(position).getVideoId();
					// The IDs keep the order of the list, so the player steps from the tapped
					// video through the rest of this page in that order.
					List<String> videoIds = getVideoIds(videos);
					i.putExtra("selectedVideo", selectedVideo);
					i.putExtra("playlist", (Serializable) videoIds);
					startActivity(i);
				}
			});
		}
	}
	
	public List<String> getVideoIds(List<Video> videos) {
		List<String> videoIds = new ArrayList<String>(videos.size());
		for (Video video : videos) {
			videoIds.add(video.getVideoId());
		}
		return videoIds;	
	}

	public void hideProgress() {
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
	}

	protected void loadNextPage() {
		searchTask = new VideoSearchTask(this, selection, nextPageToken);
		searchTask.listener = this;
		searchTask.execute();
	}

	public void dispatchBackOperation(View view) {
		finish();
	}

	public void dispatchMoreOperation(View view) {
		loadNextPage();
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

}
