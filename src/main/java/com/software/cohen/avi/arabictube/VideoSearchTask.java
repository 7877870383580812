package com.software.cohen.avi.arabictube;

import android.app.Activity;
import android.os.AsyncTask;

import com.google.a.a.b.o;
import com.google.a.a.b.q;
import com.google.a.b.a.a.f;
import com.google.a.b.a.a_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 
 * An asynchronous task to perform the search on the YouTube server
 *
 */
public class VideoSearchTask extends AsyncTask {

	private a_2 youTubeService;
	private String query;
	private List<Video> videos;
	public ResultListener listener = null;
	private Activity activity;
	private String nextPageToken;

	/**
	 * Activity may be null; progress display and the finishing check are then skipped.
	 */
	public VideoSearchTask(Activity activity, String query, String nextPageToken) {
		if (activity != null) {
			this.activity = activity;
		}
		this.query = query;
		this.nextPageToken = nextPageToken;

	}

	/**
	 * Builds the list of videos from the search results.
	 */
	private void parseVideos(Iterator<com.google.a.b.a.a.d> iteratorSearchResults) {

		// Reset on each parse, so getVideos holds only the latest page, and stays null if the
		// request failed before parsing.
		videos = new ArrayList<Video>();

		if (!iteratorSearchResults.hasNext()) {
			System.out.println(" There aren't any results for your query.");
		}

		while (iteratorSearchResults.hasNext()) {

			com.google.a.b.a.a.d singleVideo = iteratorSearchResults.next();
			com.google.a.b.a.a.b rId = singleVideo.a();

			// Confirm that the result represents a video. Otherwise, the item
			// will not contain a video ID.
			if (rId.a().equals("youtube#video")) {
				f thumbnail = singleVideo.b().a().a();
				Video searchResult = new Video();
				searchResult.setVideoId(rId.b());
				searchResult.setTitle(singleVideo.b().b());
				if (thumbnail.a() != null) {
					// Changes every "default" in the URL to "0", not only the file name.
					String thumbnailUrl = thumbnail.a().replace("default", "0");
					searchResult.setThumbnailUrl(thumbnailUrl);
				}

				videos.add(searchResult);

			}
		}
	}

	public void fetchVideos() {
		try {
			// Every request is stamped with the package name and signing certificate hash so the
			// API key can be tied to this app.
			youTubeService = new a_2.a(new com.google.a.a.b.a.e(), new com.google.a.a.c.a.a(), new q() {
				@Override
				public void a(o request) {

					String packageName = activity.getApplicationContext().getPackageName();
					String sha1 = SignatureUtil.getSignatureHash(packageName, activity.getApplicationContext());

					request.g().a("X-Android-Package", packageName);
					request.g().a("X-Android-Cert", sha1);
				}
			}).a();

			String queryTerm = query;

			// Define the API request for retrieving search results.
			a_2.b.a search = youTubeService.h().a("id,snippet");

			// Developer key for non-authenticated requests.
			search.b("YOUR_YOUTUBE_API_KEY");
			search.d(queryTerm);
			search.e("video");
			search.a("nextPageToken, items(id/kind,id/videoId,snippet/title,snippet/thumbnails/default/url)");
			// Asks for up to 50 results per page.
			search.a(Long.valueOf(50L));
			if (nextPageToken != null && !nextPageToken.isEmpty()) {
				search.c(nextPageToken);
			}

			// Call the API and parse the results.
			com.google.a.b.a.a.c searchResponse = search.d();
			List<com.google.a.b.a.a.d> searchResultList = searchResponse.a();
			// Null when there are no more pages; callers then start from the first page again.
			nextPageToken = searchResponse.b(); //Get the next page token for further possible results
			if (searchResultList != null) {
				parseVideos(searchResultList.iterator());
			}

		} catch (com.google.a.a.a.a.b e) {
			// All errors are only logged, so listeners see a null or empty list rather than an
			// exception.
			System.err.println("There was a service error: " + e.a().a() + " : " + e.a().b());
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
		return this;
	}

	@Override
	protected void onPostExecute(Object result) {
		// Does not deliver results to a closing activity.
		if (activity != null && activity.isFinishing()) {

			return;
		}
		// listener must be set before execute(), or this throws.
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
