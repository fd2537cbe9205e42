/*
 * a() opens the home screen. d() clears adShowing and calls a.c() on the splash interstitial, but
 * only when a.b() is true and adShowing is set.
 */
package app.caller.lookup;

import black.orange.caller.number.location.corner.Orange_SplashActivity;

public class SplashAdListener extends d.b.b.a.a.b_2
{
	public final Orange_SplashActivity activity;

	public SplashAdListener( Orange_SplashActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void a( int reason ) {}

	@Override
	public void a() {
		activity.openHome();
	}

	@Override
	public void d() {

		if ( Orange_SplashActivity.getInterstitial(activity).a.b() && activity.adShowing )
		{
			activity.adShowing = false;
			Orange_SplashActivity.getInterstitial(activity).a.c();
		}
	}
}
