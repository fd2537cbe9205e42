/*
 * Dialog handler that, on any button, sends the user to the write-settings permission screen. It
 * does this only on Android 6.0 or later, and only when the app cannot already write system
 * settings.
 */
package app.caller.lookup;

import android.content.DialogInterface;
import android.os.Build;
import android.provider.Settings;

import black.orange.caller.number.location.corner.Orange_HomeActivity;

public class WriteSettingsListener implements DialogInterface.OnClickListener {
    public final Orange_HomeActivity activity;

    public WriteSettingsListener(Orange_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Settings.System.canWrite exists only from API 23. The version test must come first so
        // short-circuiting keeps it from running on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && !Settings.System.canWrite(activity)) {
            activity.launchWriteSettings();
        }
    }
}
