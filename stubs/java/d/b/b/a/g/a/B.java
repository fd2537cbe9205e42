package d.b.b.a.g.a;

import android.content.Context;

/** Stand-in for the ads SDK's mobile-ads initialiser (not the real library): initialising does nothing. */
public class B {
	private static final B INSTANCE = new B();

	/** The single instance. */
	public static B a() {
		return INSTANCE;
	}

	/** Initialises the ads SDK for the app id; a no-op here. */
	public void a(Context context, String appId, Object settings, Object listener) {
	}
}
