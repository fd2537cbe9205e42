package app.caller.lookup;

import android.os.Handler;
import android.os.Message;

import black.orange.caller.number.location.corner.ExitActivity;

/**
 * Shows the app list when message 0 arrives and the list is not empty.
 */
public class ExitHandler extends Handler
{
	public final ExitActivity exitActivity;

	public ExitHandler( ExitActivity activity ) {
		this.exitActivity = activity;
	}

	@Override
	public void handleMessage( Message msg )
	{
		int status = msg.what;

		// Messages other than 0 and an empty list are both ignored.
		if ( status == 0 && this.exitActivity.appList.size() > 0 )
		{
			ExitActivity.showAppList( this.exitActivity, this.exitActivity.appList );
		}
	}
}
