package app.caller.lookup;

import black.orange.caller.number.location.corner.Orange_SettingActivity;

/**
 * Ad callback for the settings screen; nothing happens on the event.
 */
public class SettingAdCallback extends d.b.b.a.a.j.a_2
{
	public SettingAdCallback( Orange_SettingActivity activity ) {}

	@Override
	public void a() {}
}
