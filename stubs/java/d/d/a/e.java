package d.d.a;

import android.app.Activity;
import android.app.AlertDialog;

import app.update.dialog.CancelClickListener;
import app.update.dialog.DontShowClickListener;
import app.update.dialog.MarketClickListener;

/** Stand-in for the obfuscated update checker (not the real library): asks Store and shows a dialog. */
public class e {
	private static Activity activity;

	public e(Activity activity) {
		e.activity = activity;
	}

	/** Shows the update dialog when Store reports a newer version not opted out of. */
	public static void h() {
		String installed;
		try {
			installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (Exception ex) {
			return;
		}
		String newest = Store.newestVersionOf(activity.getPackageName(), installed);
		if (newest == null || !newer(newest, installed == null ? "" : installed)
				|| activity.getSharedPreferences("updateChecker", 0).getBoolean("dontShow" + newest, false)) {
			return;
		}
		new AlertDialog.Builder(activity)
				.setTitle("Update available")
				.setMessage("Version " + newest + " is available.")
				.setPositiveButton("Update", new MarketClickListener(activity))
				.setNeutralButton("Don't show", new DontShowClickListener(activity, newest))
				.setNegativeButton("Later", new CancelClickListener())
				.show();
	}

	/** True when a is greater than b, comparing dotted numbers part by part (missing parts are 0). */
	static boolean newer(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int p = part(x, i), q = part(y, i);
			if (p != q) {
				return p > q;
			}
		}
		return false;
	}

	private static int part(String[] parts, int i) {
		try {
			return Integer.parseInt(parts[i].replaceAll("\\D", ""));
		} catch (RuntimeException ex) {
			return 0;
		}
	}
}
