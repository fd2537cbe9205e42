/*
 * Checks the privacy-policy screen in Robolectric. With a network, it expects the page URL on the
 * local server and a loaded interstitial that back uses up before finishing. With no active
 * network, it expects a toast, no page load and a plain finish.
 */
package black.orange.caller.number.location.corner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.webkit.WebView;

import appserver.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PolicyTest {
	@Test
	public void onlineLoadsThePolicyPageAndBackFinishesThroughTheAd() throws Exception {
		// The server binds a free loopback port, so the expected URL is built from server.port().
		// The finally block stops the server even when an assertion fails.
		AppServer server = TestSupport.startServer();
		try {
			Orange_Policy policy = Robolectric.setupActivity(Orange_Policy.class);
			assertEquals("http://127.0.0.1:" + server.port() + "/BlackOrangeCorner/OrangePrivacyPolicy/app_privacy.html",
					shadowOf(policy.webView).getLastLoadedUrl());
			assertTrue(policy.interstitialAd.isAdLoaded());
			policy.onBackPressed();
			assertFalse(policy.interstitialAd.isAdLoaded());
			assertTrue(policy.isFinishing());
		} finally {
			server.stop();
		}
	}

	@Test
	public void offlineWarnsLoadsNothingAndBackFinishes() {
		ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		// A null active network makes the device look offline to anything that asks
		// ConnectivityManager.
		shadowOf(cm).setActiveNetworkInfo(null);
		Orange_Policy policy = Robolectric.setupActivity(Orange_Policy.class);
		assertEquals("Please Check Your Network Connection", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf((WebView) policy.findViewById(R.id.webView)).getLastLoadedUrl());
		policy.onBackPressed();
		assertTrue(policy.isFinishing());
	}
}
