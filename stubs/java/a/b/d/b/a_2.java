package a.b.d.b;

import android.content.Context;
import android.os.Process;

/** Stand-in for the support library's context compat (not the real library): permission checks go to the framework Context. */
public class a_2 {
	/** Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this process. */
	public static int a(Context context, String permission) {
		return context.checkPermission(permission, Process.myPid(), Process.myUid());
	}
}
