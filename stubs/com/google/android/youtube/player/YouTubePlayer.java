/*
 * Stand-in for the YouTube Android Player API's YouTubePlayer. Nothing is drawn: a loaded video
 * reports loading, loaded and started at once, and ends after a fixed stand-in length on the main
 * looper's clock.
 */
package com.google.android.youtube.player;

import android.os.Handler;
import android.os.Looper;

public class YouTubePlayer {
  /** How long every video plays. */
  public static final long VIDEO_LENGTH_MILLIS = 180000;

  private final Handler handler = new Handler(Looper.getMainLooper());
  private PlayerStateChangeListener listener;
  private String videoId;
  private boolean fullscreen;

  YouTubePlayer() {
  }

  public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
    this.listener = listener;
  }

  /** The video that plays replaces the one before it. */
  public void loadVideo(String videoId) {
    handler.removeCallbacksAndMessages(null);
    this.videoId = videoId;
    final PlayerStateChangeListener playing = listener;
    if (playing != null) {
      playing.onLoading();
      playing.onLoaded(videoId);
      playing.onVideoStarted();
      // Every video ends after the fixed length, unlike the real player.
      handler.postDelayed(playing::onVideoEnded, VIDEO_LENGTH_MILLIS);
    }
  }

  public void setFullscreen(boolean fullscreen) {
    this.fullscreen = fullscreen;
  }

  /** The video loaded last. */
  public String getVideoId() {
    return videoId;
  }

  public boolean isFullscreen() {
    return fullscreen;
  }

  /** The stand-in reports none. */
  public enum ErrorReason {
  }

  public interface OnInitializedListener {
    void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

    void onInitializationFailure(Provider provider, YouTubeInitializationResult errorReason);
  }

  public interface PlayerStateChangeListener {
    void onLoading();

    void onLoaded(String videoId);

    void onAdStarted();

    void onVideoStarted();

    void onVideoEnded();

    void onError(ErrorReason error);
  }

  public interface Provider {
    void initialize(String developerKey, OnInitializedListener listener);
  }
}
