package a.b.d.a;

import android.app.Activity;

/** Stand-in for the support library's activity compat (not the real library): permission requests go to the framework Activity. */
public class b_2 {
	/** Asks for the permissions; the answer arrives in activity.onRequestPermissionsResult. */
	public static void a(Activity activity, String[] permissions, int requestCode) {
		activity.requestPermissions(permissions, requestCode);
	}

	/** Whether the activity should explain why it needs the permission. */
	public static boolean a(Activity activity, String permission) {
		return activity.shouldShowRequestPermissionRationale(permission);
	}
}
