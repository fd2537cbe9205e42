package a.b.e.b;

/** Stand-in for the support library's attribute ids (not the real library): the framework attribute. */
public final class a_2 {
	public static final int actionBarStyle = android.R.attr.actionBarStyle;

	private a_2() {
	}
}
