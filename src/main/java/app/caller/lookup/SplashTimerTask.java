/*
 * Timer task that calls openHome on the splash activity. It runs on the timer's thread, not the UI
 * thread.
 */
package app.caller.lookup;

import black.orange.caller.number.location.corner.Orange_SplashActivity;

import java.util.TimerTask;

public class SplashTimerTask extends TimerTask
{
	public final Orange_SplashActivity activity;

	public SplashTimerTask( Orange_SplashActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void run() {

		activity.openHome();
	}

}
