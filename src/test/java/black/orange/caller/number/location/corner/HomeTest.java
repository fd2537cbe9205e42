/*
 * Robolectric tests of Orange_HomeActivity and the ExitActivity that Back opens, run against a
 * local AppServer that each test gets new from TestSupport. They cover the app grid and its store
 * dialog, the native ad, and a malformed list. They also cover the permission chain: request 101
 * for the phone, then the write-settings screen (5678), then the overlay screen (1), and request
 * 102 for location before search. The rest check the rate menu, Back into the exit screen, and the
 * update prompt driven by the static Store.newestVersion. Each test resets that field afterwards
 * and stops the server, because both outlive a single test.
 */
package black.orange.caller.number.location.corner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.caller.lookup.AppItem;

import appserver.AppServer;

import d.d.a.Store;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	/**
	 * Same order as the launch request; index 0 of a grant array is READ_PHONE_STATE.
	 */
	private static final String[] PHONE = {Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA};
	/**
	 * Gives a test its own directory, removed after the test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private AppServer server;

	@Before
	public void startServer() throws Exception {
		server = TestSupport.startServer();
	}

	@After
	public void stopServer() {
		server.stop();
		// Static, so without this reset one test's newest version would reach later tests.
		Store.newestVersion = null;
	}

	/**
	 * Presses the given DialogInterface button, then calls TestSupport.idleUntil with a condition
	 * that is true from the start.
	 */
	private static void clickAndIdle(AlertDialog dialog, int button) throws InterruptedException {
		dialog.getButton(button).performClick();
		TestSupport.idleUntil(() -> true);
	}

	@Test
	public void gridListsEveryServerAppButItsOwnAndOpensTheStore() throws Exception {
		Orange_HomeActivity home = Robolectric.setupActivity(Orange_HomeActivity.class);
		// The grid's layout turns visible only after the list has loaded; the malformed-list test
		// shows it staying GONE.
		TestSupport.idleUntil(() -> home.findViewById(R.id.video_link_layout).getVisibility() == View.VISIBLE);

		GridView grid = home.findViewById(R.id.bottom_gridview);
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			names.append(((AppItem) grid.getAdapter().getItem(i)).title).append(',');
		}
		// The server's list names this app too; the filter on its package leaves three entries,
		// none titled Black Orange.
		assertEquals(3, grid.getAdapter().getCount());
		assertTrue(names.indexOf("Black Orange") < 0);
		// Expanded, the grid takes the height of all its rows instead of wrapping to one.
		assertTrue(grid.getLayoutParams().height > 0);
		// A cell's icon gets the image that the list names, and the grid spans Home's width.
		TestSupport.idleUntil(() -> grid.getChildCount() > 0
				&& ((ImageView) grid.getChildAt(0).findViewById(R.id.bottom_icon)).getDrawable() instanceof BitmapDrawable);
		assertEquals(home.findViewById(R.id.video_link_layout).getWidth(), grid.getWidth());
		AppItem first = (AppItem) grid.getAdapter().getItem(0);

		// A null view and id 0 suffice; the listener works from the position.
		grid.performItemClick(null, 0, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The message names the clicked app's title.
		assertEquals("Do you want to open " + first.title + " in Google Play Store?",
				shadowOf(dialog).getMessage().toString());
		clickAndIdle(dialog, DialogInterface.BUTTON_POSITIVE);
		// Confirming opens the market URI for that app's package.
		assertEquals("market://details?id=" + first.packageName,
				shadowOf(home).getNextStartedActivity().getDataString());

		// The native ad fills the placeholder; assets the blank ad lacks are hidden.
		TestSupport.idleUntil(() -> home.adPlaceholder.getChildCount() == 1);
		assertEquals("Test ad", ((TextView) home.adPlaceholder.findViewById(R.id.ad_headline)).getText().toString());
		// The two missing assets are hidden in different ways: the body stays INVISIBLE and keeps
		// its space, while the icon is GONE.
		assertEquals(View.INVISIBLE, home.adPlaceholder.findViewById(R.id.ad_body).getVisibility());
		assertEquals(View.GONE, home.adPlaceholder.findViewById(R.id.ad_app_icon).getVisibility());
	}

	@Test
	public void malformedListLeavesTheGridHidden() throws Exception {
		server.stop();
		Path data = folder.newFolder().toPath();
		// A truncated JSON body under the list's file name, so parsing fails partway.
		Files.writeString(data.resolve("OrangeAppfront.json"), "{\"data\":[{\"AppName\":");
		server = TestSupport.startServer(data);
		Orange_HomeActivity home = Robolectric.setupActivity(Orange_HomeActivity.class);
		// No view changes to wait on, so a fixed sleep gives the worker time to fail before the
		// looper is idled.
		Thread.sleep(1500);
		TestSupport.idleUntil(() -> true);
		assertEquals(View.GONE, home.findViewById(R.id.video_link_layout).getVisibility());
	}

	@Test
	public void phonePermissionsLeadToTheWriteSettingsAndOverlayScreens() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// MODE_ERRORED denies write-settings, so the chain must pass through that screen.
		shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
				AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
		Orange_HomeActivity home = Robolectric.setupActivity(Orange_HomeActivity.class);
		ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
		// Launch asks at once for the three phone permissions under code 101.
		assertEquals(101, request.requestCode);
		assertEquals(3, request.requestedPermissions.length);

		// All three granted (0 is PERMISSION_GRANTED), which leads to the overlay explanation
		// dialog.
		home.onRequestPermissionsResult(101, PHONE, new int[] {0, 0, 0});
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getText(R.string.draw_overlay_permission_dialog_content), shadowOf(dialog).getMessage());
		clickAndIdle(dialog, DialogInterface.BUTTON_POSITIVE);
		ShadowActivity.IntentForResult writeSettings = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, writeSettings.intent.getAction());
		// 5678 is the request code that returns to onActivityResult.
		assertEquals(5678, writeSettings.requestCode);

		// Still denied: the write-settings screen opens again; allowed: the overlay screen follows.
		home.onActivityResult(5678, 0, null);
		assertEquals(5678, shadowOf(home).getNextStartedActivityForResult().requestCode);
		shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
				AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
		// Same result code, but write-settings is now allowed, so the chain moves on to the
		// overlay screen with code 1.
		home.onActivityResult(5678, 0, null);
		ShadowActivity.IntentForResult overlay = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());
		assertEquals(1, overlay.requestCode);
	}

	@Test
	public void deniedPhonePermissionsAskAgainOrPointToSettings() throws Exception {
		Orange_HomeActivity home = Robolectric.setupActivity(Orange_HomeActivity.class);
		// -1 denies READ_PHONE_STATE; with no rationale flag set, Home only points to the
		// settings.
		home.onRequestPermissionsResult(101, PHONE, new int[] {-1, 0, 0});
		assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());

		// With a rationale flag set, a dialog explains first, and "Yes" asks again with 101.
		shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, true);
		home.onRequestPermissionsResult(101, PHONE, new int[] {-1, 0, 0});
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Call Permission required for this app", shadowOf(dialog).getMessage().toString());
		clickAndIdle(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals(101, shadowOf(home).getLastRequestedPermission().requestCode);
	}

	@Test
	public void buttonsOpenSearchAfterLocationPermissionsAndSettings() throws Exception {
		Orange_HomeActivity home = Robolectric.setupActivity(Orange_HomeActivity.class);
		home.findViewById(R.id.search_lay).performClick();
		// Search first needs the location permissions, asked for under 102.
		assertEquals(102, shadowOf(home).getLastRequestedPermission().requestCode);
		// Until the permissions are granted only the request itself is started.
		assertFalse(Orange_Search_CallActivity.class.getName().equals(
				String.valueOf(shadowOf(home).getNextStartedActivity().getComponent())));
		// Both granted, so the search screen starts.
		home.onRequestPermissionsResult(102, new String[] {Manifest.permission.ACCESS_COARSE_LOCATION,
				Manifest.permission.ACCESS_FINE_LOCATION}, new int[] {0, 0});
		assertEquals(Orange_Search_CallActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		// Settings needs no permission and opens at once.
		home.findViewById(R.id.callsetting_lay).performClick();
		assertEquals(Orange_SettingActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void rateMenuOpensTheMarketOrElseTheWebPage() {
		Orange_HomeActivity home = Robolectric.setupActivity(Orange_HomeActivity.class);
		// Without activity checks the market intent starts even though nothing handles it.
		home.onOptionsItemSelected(new RoboMenuItem(R.id.menu_like));
		assertEquals("market://details?id=" + home.getPackageName(),
				shadowOf(home).getNextStartedActivity().getDataString());

		// With checks on, an intent that no activity handles cannot start. Only the web intent is
		// registered, so Home falls back to the web page.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(
				"http://play.google.com/store/apps/details?id=" + home.getPackageName()));
		shadowOf(home.getPackageManager()).addResolveInfoForIntent(web, new android.content.pm.ResolveInfo());
		home.onOptionsItemSelected(new RoboMenuItem(R.id.menu_like));
		assertEquals(web.getDataString(), shadowOf(home).getNextStartedActivity().getDataString());
	}

	@Test
	public void backOpensTheExitScreenWhoseAppsOpenTheStore() throws Exception {
		Orange_HomeActivity home = Robolectric.setupActivity(Orange_HomeActivity.class);
		home.onBackPressed();
		// Back finishes Home and starts ExitActivity.
		assertTrue(home.isFinishing());
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(ExitActivity.class.getName(), next.getComponent().getClassName());

		// Built from the very intent Home started.
		ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, next).setup().get();
		GridView grid = exit.findViewById(R.id.exit_gridview);
		// The adapter appears only after the exit list has been fetched.
		TestSupport.idleUntil(() -> grid.getAdapter() != null);
		assertEquals(3, grid.getAdapter().getCount());
		AppItem first = (AppItem) grid.getAdapter().getItem(0);
		grid.performItemClick(null, 0, 0);
		clickAndIdle(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals("market://details?id=" + first.packageName,
				shadowOf(exit).getNextStartedActivity().getDataString());

		// Leaving asks first: "No" stays, "Yes" leaves.
		exit.onBackPressed();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		clickAndIdle(confirm, DialogInterface.BUTTON_NEGATIVE);
		// "No" closes the dialog but the screen stays.
		assertFalse(confirm.isShowing());
		assertFalse(exit.isFinishing());
		exit.onBackPressed();
		clickAndIdle(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(exit.isFinishing());
	}

	@Test
	public void newerStoreVersionAsksToUpdateUntilTheUserOptsOut() throws Exception {
		// Makes the store report a newer version than the app's, so launch shows the update
		// prompt.
		Store.newestVersion = "2.0";
		Robolectric.setupActivity(Orange_HomeActivity.class);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The neutral button opts out of this version and records "dontShow2.0" in the
		// "updateChecker" preferences.
		clickAndIdle(dialog, DialogInterface.BUTTON_NEUTRAL);
		assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("updateChecker", 0)
				.getBoolean("dontShow2.0", false));

		// Cleared so that a null latest dialog proves the second launch showed none.
		ShadowAlertDialog.reset();
		Robolectric.setupActivity(Orange_HomeActivity.class);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
