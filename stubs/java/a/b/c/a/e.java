package a.b.c.a;

import android.content.Context;

/** Stand-in for the ads SDK's mobile-ads entry point (not the real library): initialising does nothing. */
public class e {
	/** Initialises the ads SDK for the app id; a no-op here. */
	public static void b(Context context, String appId) {
	}
}
