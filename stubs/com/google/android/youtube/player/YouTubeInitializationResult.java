/*
 * Stand-in for the YouTube Android Player API's YouTubeInitializationResult.
 */
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

/**
 * Only SERVICE_MISSING here. The library's enum has more results, SUCCESS among them.
 */
public enum YouTubeInitializationResult {
  /** The YouTube app is not installed on the device. */
  SERVICE_MISSING;

  /** The user can install the missing app. */
  public boolean isUserRecoverableError() {
    return this == SERVICE_MISSING;
  }

  /** Its button asks to get the YouTube app, for a result with requestCode. */
  public Dialog getErrorDialog(final Activity activity, final int requestCode) {
    final Intent getApp = new Intent(Intent.ACTION_VIEW,
        Uri.parse("market://details?id=" + YouTubePlayerView.YOUTUBE_PACKAGE));
    return new AlertDialog.Builder(activity)
        .setMessage("Playing videos needs the YouTube app.")
        .setPositiveButton("Get YouTube",
            (dialog, which) -> activity.startActivityForResult(getApp, requestCode))
        .create();
  }
}
