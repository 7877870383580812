/*
 * Checks searching from an artist row against the local search server. It covers the activity that
 * opens and its extras, nothing opening for an artist without videos, an unissued page token
 * logged as the service's 400 with the page kept, and SignatureUtil's hash of the certificates
 * AppTest installs.
 */
package com.software.cohen.avi.arabictube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class SearchTest extends AppTest {

	@Test
	@SuppressWarnings("unchecked")
	public void tappingAnArtistOpensTheFoundVideos() throws Exception {
		Intent opened = search(launch().get(), "Umm Kulthum");
		assertEquals(SearchThumbnailsActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("Umm Kulthum", opened.getStringExtra("selection"));
		List<Video> videos = (List<Video>) opened.getSerializableExtra("videos");
		// The order follows the catalog file, since the server keeps matches in catalog order.
		assertEquals(Arrays.asList("umk-enta-01", "umk-alf-002", "umk-atlal03"),
				videos.stream().map(Video::getVideoId).collect(Collectors.toList()));
		assertEquals("Umm Kulthum - Enta Omri", videos.get(0).getTitle());
		// The server sends .../default.jpg URLs, so the 0.jpg expected here shows the app builds
		// the thumbnail URL itself from the root URL and video id.
		assertEquals(server.rootUrl() + "vi/umk-enta-01/0.jpg", videos.get(0).getThumbnailUrl());
		// When all matches fit on one page the server gives no token, and the extra stays unset.
		assertNull(opened.getStringExtra("nextPageToken"));
	}

	@Test
	public void anArtistWithNoVideosOpensNothing() throws Exception {
		assertNull(search(launch().get(), "Nazek"));
	}

	@Test
	public void aPageTokenTheServerNeverGaveEndsInTheServiceError() {
		Video shown = new Video();
		shown.setVideoId("umk-enta-01");
		Intent intent = new Intent(app, SearchThumbnailsActivity.class)
				.putExtra("selection", "Umm Kulthum")
				.putExtra("videos", (Serializable) Arrays.asList(shown))
				.putExtra("nextPageToken", "never-given");
		SearchThumbnailsActivity page = Robolectric.buildActivity(SearchThumbnailsActivity.class, intent)
				.setup().get();
		PrintStream stderr = System.err;
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		// Captures stderr, where the failed request is reported, with autoflush on. The finally
		// block restores it, so a failing click can't leave stderr redirected.
		System.setErr(new PrintStream(err, true));
		try {
			click(page, "More");
			idle();
		} finally {
			System.setErr(stderr);
		}
		assertTrue(err.toString(), err.toString().contains("There was a service error: 400"));
		// The one video passed in stays listed, and no activity opens.
		assertEquals(1, ((ListView) page.findViewById(R.id.videos_listview)).getCount());
		assertNull(shadowOf(page).getNextStartedActivity());
	}

	@Test
	public void theSignatureHashIsTheUpperCaseSha1OfTheFirstCertificate() {
		assertEquals("0CA623E2855F2C75C842AD302FE820E41B4D197D",
				SignatureUtil.getSignatureHash(app.getPackageName(), app));
		// An unknown package gives null rather than an exception.
		assertNull(SignatureUtil.getSignatureHash("no.such.package", app));
	}
}
