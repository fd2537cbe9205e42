/*
 * Drives the number-search screen in Robolectric by typing into its phone field, clicking submit
 * and idling the main looper until the results appear. The tests cover four cases: an Indian
 * prefix that fills operator, state, country and one map marker; the length checks and hint for
 * each country; Pakistan's prefix table and numbers it does not find; and back, with or without a
 * loaded interstitial. Tests that expect lookup results install the location database first, while
 * the validation test runs without it.
 */
package black.orange.caller.number.location.corner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import d.b.b.a.h.b.c_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
	/**
	 * Turns a widget's CharSequence into a String so assertEquals compares text, and passes null
	 * through for an unset error or hint.
	 */
	private static String text(CharSequence s) {
		return s == null ? null : s.toString();
	}

	private static void search(Orange_Search_CallActivity s, String number) {
		s.phoneInput.setText(number);
		s.submitButton.performClick();
	}

	private static void select(Orange_Search_CallActivity s, int country) {
		s.countrySpinner.setSelection(country);
		// Spinner selection reaches its listener through the main looper, so the looper is idled
		// before hint and error are checked.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void indianPrefixShowsOperatorStateCountryAndOneMarkerOnTheMap() throws Exception {
		TestSupport.installDatabase();
		Orange_Search_CallActivity s = Robolectric.setupActivity(Orange_Search_CallActivity.class);
		search(s, "9840");
		// Waits for the first lookup to finish before the second, so the later count of one marker
		// shows the Chennai marker was removed.
		TestSupport.idleUntil(() -> "Chennai".equals(text(s.stateText.getText())));
		search(s, "9810");
		TestSupport.idleUntil(() -> "Delhi".equals(text(s.stateText.getText())));

		assertEquals("Airtel", text(s.operatorName.getText()));
		assertEquals("INDIA", text(s.countryText.getText()));
		assertEquals(View.VISIBLE, s.mainLayout.getVisibility());
		assertEquals(View.VISIBLE, s.mapLayout.getVisibility());
		// The earlier Chennai marker is cleared: one lookup, one marker.
		assertEquals(1, s.map.markers.size());
		c_2 marker = s.map.markers.get(0);
		assertEquals("Delhi", marker.b);
		// The camera must centre on the same coordinates as the marker, at zoom 5.
		assertEquals(28.6139, marker.a.latitude, 1e-9);
		assertEquals(77.2090, marker.a.longitude, 1e-9);
		assertEquals(28.6139, s.map.camera.target.latitude, 1e-9);
		assertEquals(77.2090, s.map.camera.target.longitude, 1e-9);
		assertEquals(5f, s.map.camera.zoom, 0f);
	}

	@Test
	public void shortNumbersAreRejectedPerCountryAndTheHintFollowsTheCountry() {
		Orange_Search_CallActivity s = Robolectric.setupActivity(Orange_Search_CallActivity.class);
		// Country 0 needs at least 4 digits. Input of only spaces gets its own message before the
		// length check.
		assertEquals("First 4 or 10 digits.", text(s.phoneInput.getHint()));
		search(s, "  ");
		assertEquals("Please enter any number.", text(s.phoneInput.getError()));
		search(s, "981");
		assertEquals("Please enter atlest 4 numbers.", text(s.phoneInput.getError()));

		select(s, 1);
		assertEquals("First 3 or 10 digits.", text(s.phoneInput.getHint()));
		// Changing the country clears the previous error.
		assertNull(s.phoneInput.getError());
		search(s, "41");
		assertEquals("Please enter atlest 3 numbers.", text(s.phoneInput.getError()));
		assertEquals(View.GONE, s.mainLayout.getVisibility());
	}

	@Test
	public void pakistanUsesItsPrefixTableAndUnknownNumbersAreNotFound() throws Exception {
		TestSupport.installDatabase();
		Orange_Search_CallActivity s = Robolectric.setupActivity(Orange_Search_CallActivity.class);
		// With the default country, 1234 matches nothing, so the error is set and the results stay
		// hidden.
		search(s, "1234");
		TestSupport.idleUntil(() -> s.phoneInput.getError() != null);
		assertEquals("Phone number not found.", text(s.phoneInput.getError()));
		assertEquals(View.GONE, s.mainLayout.getVisibility());

		select(s, 3);
		// 3123456 falls in the known 30..35 range and gives ZONG, with the state field showing the
		// country name.
		search(s, "3123456");
		TestSupport.idleUntil(() -> s.mainLayout.getVisibility() == View.VISIBLE);
		assertEquals("ZONG", text(s.operatorName.getText()));
		assertEquals("Pakistan", text(s.stateText.getText()));

		// Only 30..35 are known; other Pakistan prefixes fall through to not found.
		search(s, "3623456");
		TestSupport.idleUntil(() -> s.phoneInput.getError() != null);
		assertEquals("Phone number not found.", text(s.phoneInput.getError()));
	}

	@Test
	public void backShowsTheLoadedInterstitialWhoseDismissalFinishesElseFinishesAtOnce() {
		Orange_Search_CallActivity s = Robolectric.setupActivity(Orange_Search_CallActivity.class);
		assertTrue(s.interstitialAd.isAdLoaded());
		s.onBackPressed();
		assertFalse(s.interstitialAd.isAdLoaded());
		assertTrue(s.isFinishing());

		// create() alone never runs the main looper, so the ad is not loaded and back finishes at
		// once.
		Orange_Search_CallActivity early = Robolectric.buildActivity(Orange_Search_CallActivity.class).create().get();
		early.onBackPressed();
		assertTrue(early.isFinishing());
	}
}
