/*
 * Click handler that opens the settings activity and then asks the home activity to show an
 * interstitial.
 */
package app.caller.lookup;

import android.content.Intent;
import android.view.View;

import black.orange.caller.number.location.corner.Orange_HomeActivity;
import black.orange.caller.number.location.corner.Orange_SettingActivity;

public class SettingsOpenListener implements View.OnClickListener {
    public final Orange_HomeActivity activity;

    public SettingsOpenListener(Orange_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, Orange_SettingActivity.class));
        // startActivity returns at once, so the interstitial request is made in the same click
        // without waiting for settings to open.
        activity.showInterstitial();
    }
}
