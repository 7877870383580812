/*
 * Stand-in for the YouTube Android Player API's YouTubePlayer, under its short name. Nothing is
 * drawn: a loaded video reports loading, loaded and started at once, and ends after a fixed
 * stand-in length on the main looper's clock.
 */
package com.google.android.youtube.player;

import android.os.Handler;
import android.os.Looper;

public class d {
  /** How long every video plays. */
  public static final long VIDEO_LENGTH_MILLIS = 180000;

  private final Handler handler = new Handler(Looper.getMainLooper());
  private c listener;
  private String videoId;
  private boolean fullscreen;

  d() {
  }

  /** setPlayerStateChangeListener */
  public void a(c listener) {
    this.listener = listener;
  }

  /** loadVideo: the video that plays replaces the one before it. */
  public void a(String videoId) {
    handler.removeCallbacksAndMessages(null);
    this.videoId = videoId;
    final c playing = listener;
    if (playing != null) {
      playing.a();
      playing.a(videoId);
      playing.c();
      handler.postDelayed(playing::d, VIDEO_LENGTH_MILLIS);
    }
  }

  /** setFullscreen */
  public void a(boolean fullscreen) {
    this.fullscreen = fullscreen;
  }

  /** The video loaded last. */
  public String getVideoId() {
    return videoId;
  }

  public boolean isFullscreen() {
    return fullscreen;
  }

  /** ErrorReason: the stand-in reports none. */
  public enum a {
  }

  /** OnInitializedListener */
  public interface b {
    void a(d_2 provider, d player, boolean wasRestored);

    void a(d_2 provider, com.google.android.youtube.player.c errorReason);
  }

  /** PlayerStateChangeListener */
  public interface c {
    /** onLoading */
    void a();

    /** onLoaded */
    void a(String videoId);

    /** onAdStarted */
    void b();

    /** onVideoStarted */
    void c();

    /** onVideoEnded */
    void d();

    /** onError */
    void a(a error);
  }

  /** Provider */
  public interface d_2 {
    /** initialize */
    void a(String developerKey, b listener);
  }
}
