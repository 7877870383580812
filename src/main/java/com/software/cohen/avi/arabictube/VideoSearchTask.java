/*
 * Runs one YouTube search on a background thread and holds its outcome for the calling activity.
 * onPreExecute shows the caller's progress bar, and doInBackground runs fetchVideos and returns
 * the task itself. onPostExecute hands that task to the listener, which reads getQuery, getVideos
 * and getNextPageToken. An AsyncTask executes once, so callers build a new task for each page.
 */
package com.software.cohen.avi.arabictube;

import android.app.Activity;
import android.os.AsyncTask;

import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.ResourceId;
import com.google.api.services.youtube.model.SearchListResponse;
import com.google.api.services.youtube.model.SearchResult;
import com.google.api.services.youtube.model.Thumbnail;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 
 * An asynchronous task to perform the search on the YouTube server
 *
 */
public class VideoSearchTask extends AsyncTask {

	/** The system property that, when set, points the client at another server, such as a test's. */
	static final String ROOT_URL_PROPERTY = "youtube.rootUrl";

	private YouTube youTubeService;
	private String query;
	/**
	 * Stays null unless a response with items arrives, and is empty when those items held no
	 * videos.
	 */
	private List<Video> videos;
	public ResultListener listener = null;
	private Activity activity;
	/**
	 * Holds the token of the requested page until the response replaces it with the token of the
	 * following page, which may be null.
	 */
	private String nextPageToken;

	public VideoSearchTask(Activity activity, String query, String nextPageToken) {
		// A null activity leaves the field null; onPreExecute and onPostExecute check for that.
		if (activity != null) {
			this.activity = activity;
		}
		this.query = query;
		this.nextPageToken = nextPageToken;

	}

	/**
	 * Builds the list of videos from the search results.
	 */
	private void parseVideos(Iterator<SearchResult> iteratorSearchResults) {

		videos = new ArrayList<Video>();

		if (!iteratorSearchResults.hasNext()) {
			System.out.println(" There aren't any results for your query.");
		}

		while (iteratorSearchResults.hasNext()) {

			SearchResult singleVideo = iteratorSearchResults.next();
			ResourceId rId = singleVideo.getId();

			// Confirm that the result represents a video. Otherwise, the item
			// will not contain a video ID.
			if (rId.getKind().equals("youtube#video")) {
				Thumbnail thumbnail = singleVideo.getSnippet().getThumbnails().getDefault();
				Video searchResult = new Video();
				searchResult.setVideoId(rId.getVideoId());
				searchResult.setTitle(singleVideo.getSnippet().getTitle());
				if (thumbnail.getUrl() != null) {
					// Replaces every occurrence of "default" in the URL; for example
					// ".../default.jpg" becomes ".../0.jpg".
					String thumbnailUrl = thumbnail.getUrl().replace("default", "0");
					searchResult.setThumbnailUrl(thumbnailUrl);
				}

				videos.add(searchResult);

			}
		}
	}

	public void fetchVideos() {
		try {
			// The initializer runs for every request and adds the app's package name and
			// certificate hash as headers.
			YouTube.Builder builder = new YouTube.Builder(new NetHttpTransport(), new GsonFactory(), new HttpRequestInitializer() {
				@Override
				public void initialize(HttpRequest request) {

					String packageName = activity.getApplicationContext().getPackageName();
					String sha1 = SignatureUtil.getSignatureHash(packageName, activity.getApplicationContext());

					request.getHeaders().set("X-Android-Package", packageName);
					request.getHeaders().set("X-Android-Cert", sha1);
				}
			});
			String rootUrl = System.getProperty(ROOT_URL_PROPERTY);
			if (rootUrl != null) {
				builder.setRootUrl(rootUrl);
			}
			youTubeService = builder.build();

			String queryTerm = query;

			// Define the API request for retrieving search results.
			YouTube.Search.List search = youTubeService.search().list(Collections.singletonList("id,snippet"));

			// Developer key for non-authenticated requests.
			search.setKey("YOUR_YOUTUBE_API_KEY");
			search.setQ(queryTerm);
			search.setType(Collections.singletonList("video"));
			// Limits the response to the page token and the id kind, video ID, title and default
			// thumbnail URL that parseVideos reads.
			search.setFields("nextPageToken, items(id/kind,id/videoId,snippet/title,snippet/thumbnails/default/url)");
			// Each page holds at most 50 results, so each More press fetches up to 50 more.
			search.setMaxResults(50L);
			if (nextPageToken != null && !nextPageToken.isEmpty()) {
				search.setPageToken(nextPageToken);
			}

			// Call the API and parse the results.
			SearchListResponse searchResponse = search.execute();
			List<SearchResult> searchResultList = searchResponse.getItems();
			// Read before parsing, so the token is updated even when the page has no items.
			nextPageToken = searchResponse.getNextPageToken(); //Get the next page token for further possible results
			if (searchResultList != null) {
				parseVideos(searchResultList.iterator());
			}

		} catch (GoogleJsonResponseException e) {
			// Every failure is caught and printed, so doInBackground still returns the task, and a
			// failed request leaves videos null for the listener.
			System.err.println("There was a service error: " + e.getDetails().getCode() + " : " + e.getDetails().getMessage());
		} catch (IOException e) {
			System.err.println("There was an IO error: " + e.getCause() + " : " + e.getMessage());
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	public String getQuery() {
		return query;
	}

	public List<Video> getVideos() {
		return videos;
	}

	public String getNextPageToken() {
		return nextPageToken;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		this.fetchVideos();
		// Returning the task lets onPostExecute pass it as the result object, which listeners cast
		// back to VideoSearchTask.
		return this;
	}

	@Override
	protected void onPostExecute(Object result) {
		// Skips the callback when the caller is finishing, so no new screen opens from one that is
		// closing.
		if (activity != null && activity.isFinishing()) {

			return;
		}
		listener.onResult(result);
	}

	@Override
	protected void onPreExecute() {
		if (activity != null) {

			if (activity instanceof MainActivity) {
				((MainActivity) activity).showProgress();
			} else if (activity instanceof SearchThumbnailsActivity) {
				((SearchThumbnailsActivity) activity).showProgress();
			}
		}
	}

}
