/*
 * Stand-in for the YouTube Android Player API's YouTubePlayerView: a plain view that draws no
 * picture. It hands out a player only where the YouTube app is installed, as on a device.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.View;

public class YouTubePlayerView extends View implements YouTubePlayer.Provider {
  static final String YOUTUBE_PACKAGE = "com.google.android.youtube";

  private YouTubePlayer player;

  public YouTubePlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
    try {
      getContext().getPackageManager().getPackageInfo(YOUTUBE_PACKAGE, 0);
    } catch (PackageManager.NameNotFoundException e) {
      listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING);
      return;
    }
    player = new YouTubePlayer();
    // wasRestored is always false in this stub.
    listener.onInitializationSuccess(this, player, false);
  }

  /** The player that the last initialization handed out. */
  public YouTubePlayer getPlayer() {
    return player;
  }
}
