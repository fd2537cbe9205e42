package app.caller.lookup;

import black.orange.caller.number.location.corner.Orange_SettingActivity;

/**
 * Video callback of the settings screen's native ad; nothing happens on the event.
 */
public class SettingVideoListener extends d.b.b.a.a.j.a_2
{
	/**
	 * The activity argument is not stored; this object keeps no state.
	 */
	public SettingVideoListener( Orange_SettingActivity activity ) {}

	@Override
	public void a() {}
}
