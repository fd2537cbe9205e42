/*
 * Timer task that opens the home screen through the splash activity held by the DatabaseSetupTask
 * it was given.
 */
package app.caller.lookup;

import black.orange.caller.number.location.corner.Orange_SplashActivity;

import java.util.TimerTask;

public class SplashDelayTask extends TimerTask
{
	public final Orange_SplashActivity.DatabaseSetupTask owner;

	public SplashDelayTask( Orange_SplashActivity.DatabaseSetupTask owner ) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.openHome();
	}
}
