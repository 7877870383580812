/*
 * Stand-in for the YouTube Android Player API's YouTubeBaseActivity. No registry serves that
 * library, and its player is a service of the YouTube app on a device: this is a plain Activity.
 */
package com.google.android.youtube.player;

import android.app.Activity;

/**
 * The body is empty here, unlike the library's class, which manages its player views' lifecycle.
 */
public class YouTubeBaseActivity extends Activity {
}
