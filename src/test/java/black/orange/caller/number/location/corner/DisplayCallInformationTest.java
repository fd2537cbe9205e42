/*
 * Opens Display_Call_Information with a "phonenumber" extra and checks the operator, region, icon
 * and contact name it shows, the toast for numbers it cannot place, and when it closes. Before
 * each test TestSupport.installDatabase runs, and the lookups depend on what it installs. open
 * builds the activity and runs it through setup, so its views are filled when it returns. Contacts
 * is a content provider that one test registers so that the phone lookup finds a saved name.
 */
package black.orange.caller.number.location.corner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DisplayCallInformationTest {
	@Before
	public void installDatabase() {
		TestSupport.installDatabase();
	}

	@Test
	public void showsOperatorDetailsAndCloses() {
		// Without a contacts provider the name shows as "Unknown".
		Display_Call_Information screen = open("+919810012345");
		assertEquals("Unknown", text(screen, R.id.toast_txt_contact_name));
		assertEquals("+919810012345", text(screen, R.id.toast_txt_contact_no));
		assertEquals("Airtel", text(screen, R.id.toast_txt_operator_name));
		assertEquals("Delhi", text(screen, R.id.toast_txt_state_name));
		ImageView icon = screen.findViewById(R.id.toast_operator_icon);
		// getCreatedFromResId tells which drawable resource the icon was made from.
		assertEquals(R.drawable.airtel, shadowOf(icon.getDrawable()).getCreatedFromResId());

		assertFalse(screen.isFinishing());
		screen.findViewById(R.id.img_close).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void numbersOutsideTheTableArePakistaniOrNotFound() {
		// A +92 number is placed in Pakistan, with Mobilink and the moblink drawable.
		Display_Call_Information pakistan = open("+923001234567");
		assertEquals("Mobilink", text(pakistan, R.id.toast_txt_operator_name));
		assertEquals("Pakistan", text(pakistan, R.id.toast_txt_state_name));
		ImageView icon = pakistan.findViewById(R.id.toast_operator_icon);
		assertEquals(R.drawable.moblink, shadowOf(icon.getDrawable()).getCreatedFromResId());

		open("+447911123456");
		// A number the lookup cannot place produces this toast.
		assertEquals("Number not found", ShadowToast.getTextOfLatestToast());

		// Ten digits without a country code are a local number, even when they start with 92.
		assertEquals("", text(open("9230012345"), R.id.toast_txt_operator_name));
		// The operator field stays empty, and the same toast appears.
		assertEquals("Number not found", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void nextCallClosesTheScreenOnceAnswered() {
		Display_Call_Information screen = open("+919810012345");
		// The shadow lets the test set the call state. Ringing leaves the screen open; off-hook
		// finishes it.
		ShadowTelephonyManager phone = shadowOf(screen.getSystemService(TelephonyManager.class));
		phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertFalse(screen.isFinishing());
		phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void savedContactNameReplacesUnknown() {
		// Registered under the contacts authority, so the screen's phone lookup reaches Contacts
		// and reads "Asha".
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		assertEquals("Asha", text(open("+919810012345"), R.id.toast_txt_contact_name));
	}

	private static Display_Call_Information open(String number) {
		// The extra key must be "phonenumber", the key these tests also expect the receiver to
		// send.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Display_Call_Information.class)
				.putExtra("phonenumber", number);
		// setup() runs the lifecycle through resume, so the views are filled before any assertion.
		return Robolectric.buildActivity(Display_Call_Information.class, intent).setup().get();
	}

	private static String text(Display_Call_Information screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Answers every phone lookup with one contact. */
	public static class Contacts extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// One DISPLAY_NAME column and one row whatever the uri, projection or selection, so
			// every number matches.
			MatrixCursor cursor = new MatrixCursor(new String[] {ContactsContract.PhoneLookup.DISPLAY_NAME});
			cursor.addRow(new Object[] {"Asha"});
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			// Writes and type queries are not used by these tests, so they return null or 0.
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
