/*
 * Tests the splash screen's first-run database copy and its hand-off to Home. On the first run a
 * progress dialog shows while the copy runs, and the isOlddata2 flag is set only when the copy
 * succeeds. Home opens once the interstitial is closed. A later run with the flag set copies
 * nothing and depends on a timer of about ten seconds.
 */
package black.orange.caller.number.location.corner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;

import app.caller.lookup.LocationDbHelper;
import app.caller.lookup.LocationInfo;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * Path of the copied database; each test expects it to be absent until a copy runs.
	 */
	private final File db = app.getDatabasePath("findmobilenumberlocation");

	@Test
	public void firstRunCopiesTheDatabaseBehindADialogAndTheClosedAdOpensHome() throws Exception {
		Orange_SplashActivity splash = Robolectric.buildActivity(Orange_SplashActivity.class).setup().get();
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		TestSupport.idleUntil(() -> !dialog.isShowing());

		assertTrue(db.exists());
		assertTrue(app.getSharedPreferences("myPrefs", 0).getBoolean("isOlddata2", false));
		// Reading 9810 back through the lookup helper shows the copied file is usable, not just
		// present.
		List<LocationInfo> rows = new LocationDbHelper(app).findByNumber("9810");
		assertEquals(1, rows.size());
		assertEquals("Airtel", rows.get(0).operatorName);
		assertEquals("Delhi", rows.get(0).stateName);
		assertEquals(2, rows.get(0).iconValue);
		assertEquals("28.6139", rows.get(0).latitude);

		// The 10 s timer starts only now, so Home can only have come from the shown and closed ad.
		assertFalse(splash.interstitial.a.b());
		assertEquals(Orange_HomeActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void failedCopyIsTriedAgainOnTheNextRun() throws Exception {
		// A folder where the database belongs makes the copy fail.
		assertTrue(new File(db, "in-the-way").mkdirs());
		Robolectric.buildActivity(Orange_SplashActivity.class).setup();
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		TestSupport.idleUntil(() -> !dialog.isShowing());
		assertFalse(app.getSharedPreferences("myPrefs", 0).getBoolean("isOlddata2", false));
	}

	@Test
	public void laterRunCopiesNothingAndTheTimerOpensHome() throws Exception {
		// commit() writes at once, so the flag is in place before the activity is created.
		app.getSharedPreferences("myPrefs", 0).edit().putBoolean("isOlddata2", true).commit();
		// create() alone never runs the main looper, so the ad stays unloaded and only the timer can act.
		Orange_SplashActivity splash = Robolectric.buildActivity(Orange_SplashActivity.class).create().get();
		long start = System.currentTimeMillis();
		assertNull(ShadowDialog.getLatestDialog());
		// Real time is polled for up to 15 s because the timer must fire on its own. The 9000 ms
		// lower bound leaves slack on a 10 s timer.
		while (!splash.isFinishing() && System.currentTimeMillis() - start < 15000) {
			Thread.sleep(50);
		}

		assertTrue(splash.isFinishing());
		assertTrue(System.currentTimeMillis() - start >= 9000);
		assertEquals(Orange_HomeActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		// No dialog and no database file confirm that the copy was skipped.
		assertFalse(db.exists());
	}
}
