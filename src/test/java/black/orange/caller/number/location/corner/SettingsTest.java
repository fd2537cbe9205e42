/*
 * Checks that the settings screen saves its three switches and the info position in the myPrefs
 * SharedPreferences and restores them in a new activity. It also checks that restored switch
 * thumbs settle on the side that matches their state. A second test checks that the native ad
 * fills its placeholder and that back finishes through the interstitial.
 */
package black.orange.caller.number.location.corner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import black.orange.caller.number.location.corner.toggle.LabeledSwitch;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	@Test
	public void switchesAndPositionAreSavedAndRestored() {
		Orange_SettingActivity settings = Robolectric.setupActivity(Orange_SettingActivity.class);
		// Nothing stored yet: every option starts on and the position is TOP.
		assertTrue(settings.incomingCallSwitch.on && settings.outgoingCallSwitch.on && settings.flashCallSwitch.on);
		assertEquals(0, settings.infoSpinner.getSelectedItemPosition());

		// Outgoing is clicked twice so it ends on again, which shows that switching back on is
		// saved as well as switching off.
		settings.incomingCallSwitch.performClick();
		settings.outgoingCallSwitch.performClick();
		settings.outgoingCallSwitch.performClick();
		settings.flashCallSwitch.performClick();
		settings.infoSpinner.setSelection(2);
		shadowOf(Looper.getMainLooper()).idle();

		SharedPreferences prefs = settings.getSharedPreferences("myPrefs", 0);
		// Each default is the opposite of the expected value, so an assertion fails if its key was
		// never written.
		assertFalse(prefs.getBoolean("inChecked", true));
		assertTrue(prefs.getBoolean("outChecked", false));
		assertFalse(prefs.getBoolean("flashChecked", true));
		// The position is stored as a string, not an int.
		assertEquals("2", prefs.getString("pos", null));

		Orange_SettingActivity reopened = Robolectric.setupActivity(Orange_SettingActivity.class);
		assertFalse(reopened.incomingCallSwitch.on);
		assertTrue(reopened.outgoingCallSwitch.on);
		assertFalse(reopened.flashCallSwitch.on);
		assertEquals(2, reopened.infoSpinner.getSelectedItemPosition());

		// Set before layout, each thumb ends at the side of its state once the slides have run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		LabeledSwitch on = reopened.outgoingCallSwitch;
		assertEquals(on.getWidth() - on.padding, on.thumbBounds.right, 0.5f);
		assertEquals(reopened.incomingCallSwitch.padding, reopened.incomingCallSwitch.thumbBounds.left, 0.5f);
	}

	@Test
	public void nativeAdFillsThePlaceholderAndBackFinishesThroughTheInterstitial() {
		Orange_SettingActivity settings = Robolectric.setupActivity(Orange_SettingActivity.class);
		assertEquals("Test ad", ((TextView) settings.adPlaceholder.findViewById(R.id.ad_headline)).getText().toString());
		assertTrue(settings.interstitialAd.isAdLoaded());
		settings.onBackPressed();
		assertFalse(settings.interstitialAd.isAdLoaded());
		assertTrue(settings.isFinishing());
	}
}
