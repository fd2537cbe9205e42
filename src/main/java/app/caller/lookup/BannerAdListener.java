package app.caller.lookup;

import black.orange.caller.number.location.corner.Orange_SettingActivity;

/**
 * Ad callback for the settings screen; every event is ignored.
 */
public class BannerAdListener extends d.b.b.a.a.b_2
{
	public BannerAdListener( Orange_SettingActivity activity ) {}

	@Override
	public void a( int reason ) {}
}
