/*
 * Saves the flash switch state through the settings activity's shared editor under "flashChecked".
 * commit writes synchronously on every toggle.
 */
package app.caller.lookup;

import black.orange.caller.number.location.corner.Orange_SettingActivity;
import black.orange.caller.number.location.corner.toggle.LabeledSwitch;
import app.listeners.toggle.callback.SwitchCheckedListener;

public class FlashCheckedSwitchListener implements SwitchCheckedListener
{
	public final Orange_SettingActivity activity;

	public FlashCheckedSwitchListener( Orange_SettingActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged( LabeledSwitch switchView, boolean isChecked )
	{
		activity.prefsEditor.putBoolean( "flashChecked", isChecked );
		activity.prefsEditor.commit();
	}
}
