package com.software.cohen.avi.arabictube;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Set;

import youtube.SearchServer;

/**
 * Starts the stand-in search server for each test and the app as Android does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected final Context app = RuntimeEnvironment.getApplication();
	protected SearchServer server;

	@Before
	public void startServer() throws Exception {
		// Subclasses choose the catalog by overriding catalog().
		server = SearchServer.start(catalog());
		// Points the app's search at this server. stopServer clears the property so no later test
		// reaches a stopped port.
		System.setProperty(VideoSearchTask.ROOT_URL_PROPERTY, server.rootUrl());
		// The app's tasks run at once on the test thread; their results wait on the main looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// A device always has the signing certificate, which the search sends.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.signatures = new Signature[] { new Signature("0102"), new Signature("0304") };
	}

	@After
	public void stopServer() {
		server.stop();
		System.clearProperty(VideoSearchTask.ROOT_URL_PROPERTY);
	}

	protected Path catalog() throws Exception {
		return SearchServer.CATALOG;
	}

	/** Starts the activity that the manifest names for the launcher. */
	@SuppressWarnings("unchecked")
	protected ActivityController<MainActivity> launch() throws Exception {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() runs create, start, postCreate, resume and visible.
		return (ActivityController<MainActivity>) Robolectric.buildActivity(main, launch).setup();
	}

	/** Taps the artist's row; returns what the search opened, or null. */
	protected Intent search(MainActivity main, String artist) {
		ListView list = main.findViewById(R.id.artistsListView);
		View progress = main.findViewById(R.id.progressBar);
		// getPosition gives -1 for an artist that is not in the list.
		tapRow(list, ((ArrayAdapter<String>) list.getAdapter()).getPosition(artist));
		// The bar stays visible while the search result waits on the main looper. Idling delivers
		// the result and hides the bar.
		assertEquals(View.VISIBLE, progress.getVisibility());
		idle();
		assertEquals(View.GONE, progress.getVisibility());
		// Null when the search started no activity.
		return shadowOf(main).getNextStartedActivity();
	}

	protected Set<String> storedArtists() {
		// Null until something has been stored.
		return PreferenceManager.getDefaultSharedPreferences(app).getStringSet("artistsSet", null);
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the row at the position. */
	protected static void tapRow(ListView list, int position) {
		// Builds a fresh row rather than using a laid-out child, so any position can be tapped.
		View row = list.getAdapter().getView(position, null, list);
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
	}

	protected static void click(Activity activity, String text) {
		ArrayList<View> found = new ArrayList<View>();
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		// Clicks the first match. If no view shows the text, this throws
		// IndexOutOfBoundsException.
		found.get(0).performClick();
	}
}
