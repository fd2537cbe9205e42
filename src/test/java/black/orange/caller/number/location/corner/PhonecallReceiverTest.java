/*
 * Sends phone-state and outgoing-call broadcasts to PhonecallReceiver and checks the toasts, torch
 * and info screen that follow. The static lastState, lastNumber and incoming fields carry between
 * receiver instances and tests, so setUp resets them. send delivers a broadcast by idling the main
 * looper and then joins every LongToastThread. assertPrefix calls lookupNumber directly and checks
 * the prefix and the Pakistan flag it leaves. toastText reads the toast's second child, and the
 * tests read the operator icon from the first.
 */
package black.orange.caller.number.location.corner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.caller.lookup.FlashPulseThread;
import app.caller.lookup.LongToastThread;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhonecallReceiverTest {
	/**
	 * An Indian number that the lookups place as Airtel in Delhi.
	 */
	private static final String NUMBER = "+919810012345";
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		PhonecallReceiver.lastState = TelephonyManager.CALL_STATE_IDLE;
		PhonecallReceiver.lastNumber = null;
		PhonecallReceiver.incoming = false;
		TestSupport.installDatabase();
	}

	@Test
	public void ringingCallShowsOperatorToastAtChosenPosition() throws Exception {
		// With pos "1" the toast sits centered vertically; turning flash off keeps the camera out
		// of this test.
		prefs().putString("pos", "1").putBoolean("flashChecked", false).commit();
		send(state(TelephonyManager.EXTRA_STATE_RINGING, NUMBER));

		// One ring yields four toasts.
		assertEquals(4, ShadowToast.shownToastCount());
		String text = toastText();
		assertTrue(text, text.contains(NUMBER) && text.contains("Airtel") && text.contains("Delhi"));
		ViewGroup view = (ViewGroup) ShadowToast.getLatestToast().getView();
		assertEquals(R.drawable.airtel, shadowOf(((ImageView) view.getChildAt(0)).getDrawable()).getCreatedFromResId());
		assertEquals(Gravity.CENTER_VERTICAL, ShadowToast.getLatestToast().getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
	}

	@Test
	public void eachSwitchSilencesOnlyItsOwnDirection() throws Exception {
		// Incoming calls are switched off, so a missed call and an answered call both produce
		// nothing.
		prefs().putBoolean("inChecked", false).putBoolean("flashChecked", false).commit();
		send(state(TelephonyManager.EXTRA_STATE_RINGING, NUMBER));
		send(state(TelephonyManager.EXTRA_STATE_IDLE, NUMBER));
		send(state(TelephonyManager.EXTRA_STATE_RINGING, NUMBER));
		send(state(TelephonyManager.EXTRA_STATE_OFFHOOK, NUMBER));
		send(state(TelephonyManager.EXTRA_STATE_IDLE, NUMBER));
		assertEquals(0, ShadowToast.shownToastCount());
		assertNull(shadowOf(app).getNextStartedActivity());

		// Now only outgoing calls are off, and a dialed call is silent too.
		prefs().putBoolean("inChecked", true).putBoolean("outChecked", false).commit();
		send(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, NUMBER));
		// Outgoing state broadcasts carry no number; the receiver relies on the NEW_OUTGOING_CALL
		// broadcast.
		send(state(TelephonyManager.EXTRA_STATE_OFFHOOK, null));
		send(state(TelephonyManager.EXTRA_STATE_IDLE, null));
		assertEquals(0, ShadowToast.shownToastCount());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void lookupCutsThePrefixByCountryCode() throws Exception {
		// Prefix rules by example: +91 and a 12-digit 91 lose the code and keep four digits. +1,
		// and 001 with or without +, keep a three-digit area code. A leading 0 is dropped. Ten
		// digits keep their first four even when they start with 91 or 92. Four digits give no
		// prefix.
		assertPrefix("+919810012345", "9810", false);
		assertPrefix("+14155550100", "415", false);
		assertPrefix("+0014155550100", "415", false);
		assertPrefix("0014155550100", "415", false);
		assertPrefix("09810012345", "9810", false);
		assertPrefix("919810012345", "9810", false);
		assertPrefix("9810012345", "9810", false);
		assertPrefix("9198765432", "9198", false);
		assertPrefix("9230012345", "9230", false);
		assertPrefix("1234", null, false);
		// Found no match, so the lookup shows the not-found toast.
		assertPrefix("+447911123456", "4479", false);
		assertEquals("Number not found", ShadowToast.getTextOfLatestToast());

		// Pakistan skips the database: the first two digits name the operator.
		assertPrefix("+923001234567", "30", true);
		String text = toastText();
		assertTrue(text, text.contains("Mobilink") && text.contains("Pakistan"));
	}

	@Test
	public void callEndDependsOnWhatCameBefore() throws Exception {
		prefs().putBoolean("flashChecked", false).commit();
		// Rang, never answered: the toast comes again, at the default top.
		send(state(TelephonyManager.EXTRA_STATE_RINGING, NUMBER));
		send(state(TelephonyManager.EXTRA_STATE_IDLE, NUMBER));
		// Eight toasts: four on the ring and four more when it ends unanswered; with no pos saved
		// the gravity is TOP.
		assertEquals(8, ShadowToast.shownToastCount());
		assertEquals(Gravity.TOP, ShadowToast.getLatestToast().getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
		assertNull(shadowOf(app).getNextStartedActivity());

		send(state(TelephonyManager.EXTRA_STATE_RINGING, NUMBER));
		send(state(TelephonyManager.EXTRA_STATE_OFFHOOK, NUMBER));
		send(state(TelephonyManager.EXTRA_STATE_IDLE, NUMBER));
		// A ring that was answered and then ended opens the info screen for that number.
		assertInfoStartedFor(NUMBER);
		// An idle broadcast without the number falls back to the one heard when it rang.
		send(state(TelephonyManager.EXTRA_STATE_RINGING, NUMBER));
		send(state(TelephonyManager.EXTRA_STATE_OFFHOOK, null));
		send(state(TelephonyManager.EXTRA_STATE_IDLE, null));
		assertInfoStartedFor(NUMBER);

		// The outgoing number arrives only here; the off-hook that follows shows its toast, placed
		// in California by the 415 code.
		send(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "+14155550100"));
		send(state(TelephonyManager.EXTRA_STATE_OFFHOOK, null));
		assertTrue(toastText().contains("California"));
		send(state(TelephonyManager.EXTRA_STATE_IDLE, null));
		assertInfoStartedFor("+14155550100");
	}

	@Test
	public void ringingPulsesTheTorchOnlyWhenFlashIsOn() throws Exception {
		// onReceive is called directly so the test keeps the receiver and can read its camera
		// field.
		PhonecallReceiver receiver = new PhonecallReceiver();
		receiver.onReceive(app, state(TelephonyManager.EXTRA_STATE_RINGING, NUMBER));
		assertNotNull(receiver.camera);
		TestSupport.idleUntil(() -> Camera.Parameters.FLASH_MODE_TORCH.equals(receiver.camera.getParameters().getFlashMode()));
		// Waits for the pulse thread so its use of the camera has ended before the idle broadcast.
		join(FlashPulseThread.class);
		// The call's end comes to a new receiver, which still turns off and frees the ringing one's camera.
		Camera camera = receiver.camera;
		new PhonecallReceiver().onReceive(app, state(TelephonyManager.EXTRA_STATE_IDLE, NUMBER));
		assertTrue(shadowOf(camera).isReleased());

		// Reset so the next ringing broadcast starts a new call whatever the previous receiver
		// stored.
		PhonecallReceiver.lastState = TelephonyManager.CALL_STATE_IDLE;
		prefs().putBoolean("flashChecked", false).commit();
		PhonecallReceiver dark = new PhonecallReceiver();
		dark.onReceive(app, state(TelephonyManager.EXTRA_STATE_RINGING, NUMBER));
		// With flash off no camera is opened.
		assertNull(dark.camera);
		assertFalse(dark.flashEnabled);
		// Joined so this test's toast threads cannot reach the next test.
		join(LongToastThread.class);
	}

	private void assertPrefix(String number, String prefix, boolean pakistan) throws Exception {
		PhonecallReceiver receiver = new PhonecallReceiver();
		// Set by hand because onReceive, which would supply it, is not called.
		receiver.context = app;
		receiver.lookupNumber(number);
		join(LongToastThread.class);
		// The number is the assertion message, so a failure names its case.
		assertEquals(number, prefix, receiver.prefix);
		assertEquals(number, pakistan, receiver.isPakistan);
	}

	private void assertInfoStartedFor(String number) {
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(Display_Call_Information.class.getName(), started.getComponent().getClassName());
		assertEquals(number, started.getStringExtra("phonenumber"));
	}

	private SharedPreferences.Editor prefs() {
		return app.getSharedPreferences("myPrefs", 0).edit();
	}

	private static Intent state(String state, String number) {
		// A null number is kept as a null extra, which mimics broadcasts that lack it.
		return new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
				.putExtra(TelephonyManager.EXTRA_STATE, state)
				.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
	}

	private void send(Intent intent) throws InterruptedException {
		app.sendBroadcast(intent);
		// sendBroadcast only queues delivery; idling the main looper runs the receiver.
		shadowOf(Looper.getMainLooper()).idle();
		join(LongToastThread.class);
	}

	private static void join(Class<?> type) throws InterruptedException {
		// Joins every live thread of the type, waiting at most 10 seconds for each; a thread still
		// running after that is not reported.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (type.isInstance(thread)) {
				thread.join(10000);
			}
		}
	}

	private static String toastText() {
		Toast toast = ShadowToast.getLatestToast();
		return ((TextView) ((ViewGroup) toast.getView()).getChildAt(1)).getText().toString();
	}
}
