/*
 * Binds each Video to a list row. getView reuses or inflates the row, writes the title, shows a
 * placeholder, tags the ImageView with the thumbnail URL and starts a ThumbnailTask for that URL.
 * The task downloads and decodes the image off the main thread. It sets the image only while the
 * ImageView's tag still holds its URL, which is the one piece of state the adapter and its tasks
 * share.
 */
package com.software.cohen.avi.arabictube;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

/**
 * Shows a page of videos, a row each with the video's thumbnail and title.
 */
public class VideoAdapter extends ArrayAdapter<Video> {

	public VideoAdapter(Context context, List<Video> videos) {
		super(context, R.layout.video_list_item, videos);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			row = LayoutInflater.from(getContext()).inflate(R.layout.video_list_item, parent, false);
		}
		Video video = getItem(position);
		((TextView) row.findViewById(R.id.videoTitle)).setText(video.getTitle());
		ImageView thumbnail = (ImageView) row.findViewById(R.id.videoThumbnail);
		// A reused row shows the placeholder until its own thumbnail arrives.
		thumbnail.setImageResource(R.drawable.thumbnail_placeholder);
		// The tag is set even when the URL is null, so a task still running for the row's last
		// video finds the tag changed and leaves the placeholder.
		thumbnail.setTag(video.getThumbnailUrl());
		if (video.getThumbnailUrl() != null) {
			new ThumbnailTask(thumbnail, video.getThumbnailUrl()).execute();
		}
		return row;
	}

	/**
	 * Loads one thumbnail off the main thread.
	 */
	private static class ThumbnailTask extends AsyncTask<Void, Void, Bitmap> {

		private final ImageView imageView;
		private final String url;

		ThumbnailTask(ImageView imageView, String url) {
			this.imageView = imageView;
			this.url = url;
		}

		@Override
		protected Bitmap doInBackground(Void... params) {
			try (InputStream in = new URL(url).openStream()) {
				// Data that can't be decoded gives a null bitmap, which onPostExecute skips just
				// as it skips an IO error.
				return BitmapFactory.decodeStream(in);
			} catch (IOException e) {
				System.err.println("There was an IO error loading " + url + " : " + e.getMessage());
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			// The row may show another video by now.
			if (bitmap != null && url.equals(imageView.getTag())) {
				imageView.setImageBitmap(bitmap);
			}
		}
	}
}
