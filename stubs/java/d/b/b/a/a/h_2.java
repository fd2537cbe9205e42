package d.b.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the ads SDK's interstitial ad (not the real library): each load is filled with a blank test ad. */
public class h_2 {
	/** The ad's loading and showing part, which the app reaches through this field. */
	public final a_2 a = new a_2();

	public h_2(Context context) {
	}

	/** Sets the ad unit id; any id gets the test ad. */
	public void a(String adUnitId) {
	}

	/** Sets the listener told about load and close. */
	public void a(b_2 listener) {
		a.listener = listener;
	}

	/** Loads once the main looper runs, then reports loaded; showing reports closed later on. */
	public static class a_2 {
		private final Handler handler = new Handler(Looper.getMainLooper());
		private b_2 listener;
		private boolean loaded;

		/** Loads an ad for the request payload. */
		public void a(Object request) {
			handler.post(() -> {
				loaded = true;
				if (listener != null) {
					listener.d();
				}
			});
		}

		/** Whether an ad is loaded and not yet shown. */
		public boolean b() {
			return loaded;
		}

		/** Shows the loaded ad; it reports itself closed once the main looper runs. */
		public void c() {
			if (!loaded) {
				return;
			}
			loaded = false;
			handler.post(() -> {
				if (listener != null) {
					listener.a();
				}
			});
		}
	}
}
