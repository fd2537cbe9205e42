package black.orange.caller.number.location.corner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import app.caller.lookup.AppItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start here (README): runs the app's server on this machine, launches the launcher
 * activity in Robolectric, follows the screens it opens until Home shows its app grid, and prints
 * what the screen shows. Left out of the test run; `-Dtest=StartApp` runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		TestSupport.startServer();
		// An array lets the lambda replace the current screen, which a captured local could not
		// do.
		Activity[] screen = {Robolectric.buildActivity(Orange_SplashActivity.class).setup().get()};
		System.out.println("Started " + screen[0].getLocalClassName());
		// Each pass opens at most one started screen, using setup() so its own starts are seen on
		// later passes. Polling stops once Home's grid exists.
		TestSupport.idleUntil(() -> {
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			// Intents without a component, such as permission requests, open no screen of the app.
			if (next != null && next.getComponent() != null) {
				// The intent is passed so its extras reach the new activity.
				screen[0] = Robolectric.buildActivity(activityClass(next), next).setup().get();
				System.out.println("Opened " + screen[0].getLocalClassName());
			}
			return screen[0].findViewById(R.id.bottom_gridview) != null;
		});
		printTexts(screen[0].getWindow().getDecorView());
		GridView grid = screen[0].findViewById(R.id.bottom_gridview);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			System.out.println("App: " + ((AppItem) grid.getAdapter().getItem(i)).title);
		}
	}

	private static Class<? extends Activity> activityClass(Intent intent) {
		try {
			// asSubclass throws ClassCastException if the named class is not an Activity.
			return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void printTexts(View view) {
		// Invisible and gone views are skipped together with all their children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty texts are not printed.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("Text: " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
