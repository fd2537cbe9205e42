package app.caller.lookup;

import black.orange.caller.number.location.corner.Orange_SettingActivity;

/**
 * Ad listener of the settings screen's native ad loader; every event is ignored.
 */
public class SettingNoOpAdListener extends d.b.b.a.a.b_2
{
	/**
	 * The activity argument is accepted but never kept.
	 */
	public SettingNoOpAdListener( Orange_SettingActivity activity ) {}

	@Override
	public void a( int reason ) {}
}
