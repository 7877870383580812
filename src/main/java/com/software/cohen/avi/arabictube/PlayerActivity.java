package com.software.cohen.avi.arabictube;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import java.util.List;

public class PlayerActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

	private YouTubePlayer youTubePlayer;
	private YouTubePlayerView playerView;
	private String currentVideoId;
	/**
	 * Only the ids of the current results, in the same order as shown in the thumbnail list.
	 */
	private List<String> playlist; //With every selection from thumbnails, the activity is started with the selected link and the playlist, which is the results
	

	@Override
	public void onInitializationSuccess(	YouTubePlayer.Provider provider, YouTubePlayer player,
					boolean wasRestored) {
		// On restore the player keeps its own state, so the listener and first video are set only
		// on a fresh start.
		if (!wasRestored) {		
			youTubePlayer = player;
			player.setPlayerStateChangeListener(new YouTubePlayer.PlayerStateChangeListener() {
		 
				@Override
				public void onLoading() {
					
				}
		 
				@Override
				public void onLoaded(String videoId) {
					currentVideoId = videoId;
				}

				@Override
				public void onAdStarted() {
					
					
				}

				@Override
				public void onVideoStarted() {
					
					
				}

				@Override
				public void onVideoEnded() {
					//When one video ends, the next video in the results is automatically loaded. If it is the last one, id goes back to the first
					int nextIndex = playlist.indexOf(currentVideoId)+1;
					// Wraps round: with 50 ids, after index 49 comes index 0.
					if (nextIndex == playlist.size()) {
						nextIndex = 0;
					}
					currentVideoId = playlist.get(nextIndex);
					youTubePlayer.loadVideo(currentVideoId);
					
				}

				@Override
				public void onError(YouTubePlayer.ErrorReason error) {
					
					
				}
			});
			player.loadVideo(currentVideoId);
		}
	}



	@Override
	public void onInitializationFailure(	YouTubePlayer.Provider provider,
					YouTubeInitializationResult errorReason) {
		// Request code 1 here must match the check in onActivityResult.
		if (errorReason.isUserRecoverableError()) {
			// If user can recover error, show recovery dialog. 1 is the request code checked in onActivityResult.
			errorReason.getErrorDialog(this, 1).show();
		} else {
			// Show error message if some other error occurs
			String errorMessage = String.format(getString(R.string.player_error), errorReason.toString());
			Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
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
			getPlayerView().initialize("YOUR_YOUTUBE_API_KEY", this);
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
				youTubePlayer.setFullscreen(true);
			}
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			if (youTubePlayer != null) {
				youTubePlayer.setFullscreen(false);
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
		playerView.initialize("YOUR_YOUTUBE_API_KEY", this);
	}

}
