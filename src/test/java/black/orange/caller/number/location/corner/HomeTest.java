package black.orange.caller.number.location.corner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import app.caller.lookup.AppItem;

import appserver.AppServer;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private AppServer server;

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void gridListsEveryServerAppButItsOwnAndOpensTheStore() throws Exception {
		server = TestSupport.startServer();
		Orange_HomeActivity home = Robolectric.setupActivity(Orange_HomeActivity.class);
		TestSupport.idleUntil(() -> home.findViewById(R.id.video_link_layout).getVisibility() == View.VISIBLE);

		GridView grid = home.findViewById(R.id.bottom_gridview);
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			names.append(((AppItem) grid.getAdapter().getItem(i)).title).append(',');
		}
		assertEquals(3, grid.getAdapter().getCount());
		assertTrue(names.indexOf("Black Orange") < 0);
		AppItem first = (AppItem) grid.getAdapter().getItem(0);

		grid.performItemClick(null, 0, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to open " + first.title + " in Google Play Store?",
				shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.idleUntil(() -> true);
		assertEquals("market://details?id=" + first.packageName,
				shadowOf(home).getNextStartedActivity().getDataString());

		// The native ad fills the placeholder; assets the blank ad lacks are hidden.
		TestSupport.idleUntil(() -> home.adPlaceholder.getChildCount() == 1);
		assertEquals("Test ad", ((TextView) home.adPlaceholder.findViewById(R.id.ad_headline)).getText().toString());
		assertEquals(View.INVISIBLE, home.adPlaceholder.findViewById(R.id.ad_body).getVisibility());
		assertEquals(View.GONE, home.adPlaceholder.findViewById(R.id.ad_app_icon).getVisibility());
	}

	@Test
	public void malformedListLeavesTheGridHidden() throws Exception {
		Path data = folder.newFolder().toPath();
		Files.writeString(data.resolve("OrangeAppfront.json"), "{\"data\":[{\"AppName\":");
		server = TestSupport.startServer(data);
		Orange_HomeActivity home = Robolectric.setupActivity(Orange_HomeActivity.class);
		Thread.sleep(1500);
		TestSupport.idleUntil(() -> true);
		assertEquals(View.GONE, home.findViewById(R.id.video_link_layout).getVisibility());
	}
}
