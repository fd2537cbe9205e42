package d.b.b.a.d;

import android.content.Context;

/** Stand-in for the play-services availability check (not the real library): always available. */
public class h {
	/** Returns 0, meaning play services are available. */
	public static int d(Context context) {
		return 0;
	}
}
