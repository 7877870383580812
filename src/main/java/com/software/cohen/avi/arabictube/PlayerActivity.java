package com.software.cohen.avi.arabictube;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubePlayerView;

import java.util.List;

public class PlayerActivity extends com.google.android.youtube.player.b implements com.google.android.youtube.player.d.b {

	private com.google.android.youtube.player.d youTubePlayer;
	private YouTubePlayerView playerView;
	private String currentVideoId;
	/**
	 * Only the ids of the current results, in the same order as shown in the thumbnail list.
	 */
	private List<String> playlist; //With every selection from thumbnails, the activity is started with the selected link and the playlist, which is the results
	

	@Override
	public void a(	com.google.android.youtube.player.d.d_2 provider, com.google.android.youtube.player.d player,
					boolean wasRestored) {
		// On restore the player keeps its own state, so the listener and first video are set only
		// on a fresh start.
		if (!wasRestored) {		
			youTubePlayer = player;
			player.a(new com.google.android.youtube.player.d.c() {
		 
				@Override
				public void a() {
					
				}
		 
				@Override
				public void a(String videoId) {
					currentVideoId = videoId;
				}

				@Override
				public void b() {
					
					
				}

				@Override
				public void c() {
					
					
				}

				@Override
				public void d() {
					//When one video ends, the next video in the results is automatically loaded. If it is the last one, id goes back to the first
					int nextIndex = playlist.indexOf(currentVideoId)+1;
					// Wraps round: with 50 ids, after index 49 comes index 0.
					if (nextIndex == playlist.size()) {
						nextIndex = 0;
					}
					currentVideoId = playlist.get(nextIndex);
					youTubePlayer.a(currentVideoId);
					
				}

				@Override
				public void a(com.google.android.youtube.player.d.a error) {
					
					
				}
			});
			player.a(currentVideoId);
		}
	}



	@Override
	public void a(	com.google.android.youtube.player.d.d_2 provider,
					com.google.android.youtube.player.c errorReason) {
		// Request code 1 here must match the check in onActivityResult.
		if (errorReason.a()) {
			// If user can recover error, show recovery dialog. 1 is the request code checked in onActivityResult.
			errorReason.a(this, 1).show();
		} else {
			// Show error message if some other error occurs
			String errorMessage = String.format(getString(R.string.player_error), errorReason.toString());
			Toast.makeText(this, errorMessage, 1).show();
		}
	}

	protected YouTubePlayerView getPlayerView() {
		return playerView;
	}

	public void dispatchBackOperation(View view) {
		finish();
	}
	//Initializes the player again when the recovery dialog returns
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Any result from the recovery dialog, even a cancel, triggers another initialization.
		if (requestCode == 1) {
			getPlayerView().a("YOUR_YOUTUBE_API_KEY", this);
		}
	}
	//Fullscreen/smallscreen support on rotation
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Landscape turns on fullscreen and portrait turns it off; other orientations leave it
		// unchanged.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			if (youTubePlayer != null) {
				youTubePlayer.a(true);
			}
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			if (youTubePlayer != null) {
				youTubePlayer.a(false);
			}
		}
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_player);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		// Both extras come from SearchThumbnailsActivity, and the selected id should be one of the
		// playlist ids.
		currentVideoId = getIntent().getStringExtra("selectedVideo");
		playlist = (List<String>)getIntent().getSerializableExtra("playlist");
		playerView = (YouTubePlayerView) findViewById(R.id.youtube_view);
		// Starts player setup; the player calls back into this activity when it succeeds or fails.
		playerView.a("YOUR_YOUTUBE_API_KEY", this);
	}

}
