/*
 * Dialog handler that asks the home activity to check its permissions, but only when the positive
 * button is pressed. Negative and neutral presses do nothing.
 */
package app.caller.lookup;

import android.content.DialogInterface;

import black.orange.caller.number.location.corner.Orange_HomeActivity;

public class LocationPermissionDialogListener implements DialogInterface.OnClickListener {
    public final Orange_HomeActivity activity;

    public LocationPermissionDialogListener(Orange_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Orange_HomeActivity.checkPermissionsOf(activity);
        }
    }
}
