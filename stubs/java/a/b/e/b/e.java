package a.b.e.b;

import android.content.res.Resources;

/** Stand-in for the support library's drawable resource ids (not the real library): the framework's own back arrow, found by name (0 if absent). */
public final class e {
	public static final int abc_ic_ab_back_material =
			Resources.getSystem().getIdentifier("ic_ab_back_material", "drawable", "android");

	private e() {
	}
}
