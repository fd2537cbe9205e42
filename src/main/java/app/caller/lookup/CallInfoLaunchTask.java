/*
 * Runnable that waits half a second, then opens Display_Call_Information in a new task with the
 * receiver's pendingNumber as the "phonenumber" extra.
 */
package app.caller.lookup;

import android.content.Context;
import android.content.Intent;

import black.orange.caller.number.location.corner.Display_Call_Information;
import black.orange.caller.number.location.corner.PhonecallReceiver;

public class CallInfoLaunchTask implements Runnable
{
	public final Context context;
	public final PhonecallReceiver receiver;

	public CallInfoLaunchTask( PhonecallReceiver receiver, Context context ) {
		this.receiver = receiver;
		this.context = context;
	}

	@Override
	public void run() {

		try
		{
			Thread.sleep( 500 );
			
			/* start the display call information activity */
			Intent intent = new Intent( context, Display_Call_Information.class );
			// pendingNumber is read after the sleep, so the extra gets whatever the receiver holds
			// at that moment, not at construction.
			intent.putExtra( "phonenumber", receiver.pendingNumber );
			// Starting an activity from a context that is not an activity needs NEW_TASK.
			intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
			context.startActivity( intent );
		}
		catch ( InterruptedException e1 )
		{
			e1.printStackTrace();
		}
	}
}
