/*
 * Saves the outgoing-call switch state through the settings activity's shared editor under
 * "outChecked". commit writes synchronously on every toggle.
 */
package app.caller.lookup;

import black.orange.caller.number.location.corner.Orange_SettingActivity;
import black.orange.caller.number.location.corner.toggle.LabeledSwitch;
import app.listeners.toggle.callback.SwitchCheckedListener;

public class OutCheckedSwitchListener implements SwitchCheckedListener
{
	public final Orange_SettingActivity activity;

	public OutCheckedSwitchListener( Orange_SettingActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged( LabeledSwitch switchView, boolean isChecked )
	{
		activity.prefsEditor.putBoolean( "outChecked", isChecked );
		activity.prefsEditor.commit();
	}
}
