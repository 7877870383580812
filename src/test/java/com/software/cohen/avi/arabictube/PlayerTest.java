/*
 * Runs PlayerActivity on a three-video playlist. play() starts it on a chosen video,
 * installYouTube() registers the YouTube package so YouTubePlayerView hands out a player, and
 * playToTheEnd() advances the main looper by one video's length so the player reports the end. The
 * tests cover moving through and wrapping the playlist, fullscreen following orientation, the
 * recovery dialog when the package is missing, and Back.
 */
package com.software.cohen.avi.arabictube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.google.android.youtube.player.YouTubePlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

public class PlayerTest extends AppTest {

	private ActivityController<PlayerActivity> play(String selected) {
		Intent intent = new Intent(app, PlayerActivity.class)
				.putExtra("selectedVideo", selected)
				.putExtra("playlist", new ArrayList<String>(Arrays.asList("first", "second", "third")));
		return Robolectric.buildActivity(PlayerActivity.class, intent).setup();
	}

	private void installYouTube() {
		PackageInfo youTube = new PackageInfo();
		youTube.packageName = "com.google.android.youtube";
		shadowOf(app.getPackageManager()).installPackage(youTube);
	}

	private static void playToTheEnd() {
		// idleFor moves the paused main looper's clock past the delayed onVideoEnded. The
		// activity's next loadVideo then drops that callback and posts its own.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(YouTubePlayer.VIDEO_LENGTH_MILLIS));
	}

	@Test
	public void eachVideoEndsIntoTheNextAndTheLastIntoTheFirst() {
		installYouTube();
		YouTubePlayer player = play("second").get().getPlayerView().getPlayer();
		assertEquals("second", player.getVideoId());
		playToTheEnd();
		assertEquals("third", player.getVideoId());
		playToTheEnd();
		// After third, the last of the three, play wraps to first.
		assertEquals("first", player.getVideoId());
	}

	@Test
	public void landscapeSetsFullscreenAndPortraitUnsetsIt() {
		installYouTube();
		ActivityController<PlayerActivity> controller = play("first");
		PlayerActivity activity = controller.get();
		RuntimeEnvironment.setQualifiers("+land");
		controller.configurationChange();
		// Getting the same instance after the change shows the activity handles orientation itself
		// instead of being recreated.
		assertSame(activity, controller.get());
		assertTrue(activity.getPlayerView().getPlayer().isFullscreen());
		RuntimeEnvironment.setQualifiers("+port");
		controller.configurationChange();
		assertFalse(activity.getPlayerView().getPlayer().isFullscreen());
	}

	@Test
	public void withoutTheYouTubeAppTheRecoveryDialogLeadsToAnotherTry() {
		PlayerActivity activity = play("second").get();
		// Without the YouTube package, YouTubePlayerView reports SERVICE_MISSING and creates no
		// player.
		assertNull(activity.getPlayerView().getPlayer());
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		// getErrorDialog starts the request with the code the activity gave it, so this checks
		// that the code is 1.
		assertEquals(1, request.requestCode);

		installYouTube();
		// A result for that request makes the activity initialize again, now with the package
		// present, and load the selected video.
		shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
		assertEquals("second", activity.getPlayerView().getPlayer().getVideoId());
	}

	@Test
	public void backFinishesThePlayer() {
		PlayerActivity activity = play("first").get();
		click(activity, "Back");
		assertTrue(activity.isFinishing());
	}
}
