/*
 * Click handler that opens the call search on the home activity. On Android 6.0 and later it first
 * checks permissions and stops if the check returns false.
 */
package app.caller.lookup;

import android.os.Build;
import android.view.View;

import black.orange.caller.number.location.corner.Orange_HomeActivity;

public class PermissionCheckListener implements View.OnClickListener {
    public final Orange_HomeActivity activity;

    public PermissionCheckListener(Orange_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Below API 23 permissions are granted at install, so the runtime check is skipped
            // there.
            if (!Orange_HomeActivity.checkPermissionsOf(activity)) {
                return;
            }
        }
        activity.openSearchCall();
    }
}
