/*
 * Checks how ToolbarWidgetWrapper's display-option bits decide what a real Toolbar shows under
 * Robolectric. Bit 8 shows the title and subtitle, bit 2 the logo, bit 1 picks the user logo over
 * icon, and bit 4 the navigation icon. Values set while a part is hidden are kept and come back
 * when its bit returns. A custom view is attached only when navigationMode is 2 at the time of
 * setCustomView.
 */
package a.b.e.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToolbarWidgetWrapperTest {
	/**
	 * JUnit creates a new instance for each test, so each test starts with a fresh Toolbar.
	 */
	private final Toolbar toolbar = new Toolbar(Robolectric.setupActivity(Activity.class));

	@Test
	public void titleAndSubtitleShowOnlyWhileBit8IsSet() {
		// Set on the toolbar before the wrapper exists; the wrapper keeps it and shows it again at
		// 11.
		toolbar.setSubtitle("Sub");
		ToolbarWidgetWrapper bar = new ToolbarWidgetWrapper(toolbar, false);
		bar.setTitleIfNotSet("Default");
		assertEquals("Default", toolbar.getTitle());
		bar.setTitle("Calls");
		// Ignored, because setTitle has already given a title.
		bar.setTitleIfNotSet("Other");
		assertEquals("Calls", toolbar.getTitle());

		// 3 is bits 1 and 2 without 8, so both texts are cleared.
		bar.setDisplayOptions(3);
		assertNull(toolbar.getTitle());
		assertNull(toolbar.getSubtitle());
		bar.setTitle("Hidden");
		assertNull(toolbar.getTitle());
		bar.setDisplayOptions(11);
		assertEquals("Hidden", toolbar.getTitle());
		assertEquals("Sub", toolbar.getSubtitle());
	}

	@Test
	public void logoNeedsBit2AndBit1PrefersTheUserLogoOverTheIcon() {
		ToolbarWidgetWrapper bar = new ToolbarWidgetWrapper(toolbar, false);
		Drawable logo = new ColorDrawable(1);
		Drawable icon = new ColorDrawable(2);
		bar.icon = icon;
		bar.setLogo(logo);
		assertSame(logo, toolbar.getLogo());
		// 10 has bit 2 but not bit 1, so the icon replaces the user logo.
		bar.setDisplayOptions(8 | 2);
		assertSame(icon, toolbar.getLogo());
		bar.setDisplayOptions(8 | 1);
		assertNull(toolbar.getLogo());
		bar.setLogo(null);
		// 11 includes bit 1, but with no user logo the icon is shown.
		bar.setDisplayOptions(11);
		assertSame(icon, toolbar.getLogo());
	}

	@Test
	public void navigationIconShowsOnlyWhileBit4IsSet() {
		Drawable nav = new ColorDrawable(3);
		toolbar.setNavigationIcon(nav);
		ToolbarWidgetWrapper bar = new ToolbarWidgetWrapper(toolbar, false);
		bar.setDisplayOptions(11);
		assertNull(toolbar.getNavigationIcon());
		// 15 is 11 plus bit 4.
		bar.setDisplayOptions(15);
		assertSame(nav, toolbar.getNavigationIcon());

		// Without an icon of its own, bit 4 brings the theme's up arrow and its description.
		Toolbar plain = new Toolbar(toolbar.getContext());
		new ToolbarWidgetWrapper(plain, false).setDisplayOptions(15);
		assertNotNull(plain.getNavigationIcon());
		assertEquals("Navigate up", plain.getNavigationContentDescription());
	}

	@Test
	public void customViewIsAttachedOnlyInNavigationMode2() {
		ToolbarWidgetWrapper bar = new ToolbarWidgetWrapper(toolbar, false);
		Z tabs = new Z(toolbar.getContext());
		// Set before setCustomView, because that call decides whether to attach.
		bar.navigationMode = 2;
		bar.setCustomView(tabs);
		assertSame(tabs, toolbar.getChildAt(0));
		Toolbar.b_2 params = (Toolbar.b_2) tabs.getLayoutParams();
		// -2 is WRAP_CONTENT in both directions.
		assertEquals(-2, params.width);
		assertEquals(-2, params.height);
		assertEquals(Gravity.BOTTOM | Gravity.START, params.a_5);

		Z other = new Z(toolbar.getContext());
		bar.navigationMode = 0;
		bar.setCustomView(other);
		// Replacing the view detaches the old one even when the new one is not attached.
		assertNull(tabs.getParent());
		assertNull(other.getParent());
	}
}
