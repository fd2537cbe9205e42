package a.b.e.b;

import android.content.res.Resources;

/** Stand-in for the support library's string resource ids (not the real library): the framework's own "Navigate up" string, found by name (0 if absent). */
public final class h {
	public static final int abc_action_bar_up_description =
			Resources.getSystem().getIdentifier("action_bar_up_description", "string", "android");

	private h() {
	}
}
