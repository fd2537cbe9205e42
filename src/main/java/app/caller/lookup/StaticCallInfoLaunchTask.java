/*
 * Waits 500 ms, then opens Display_Call_Information in a new task. The number comes from the
 * static PhonecallReceiver.lastNumber, and the receiver argument is not kept.
 */
package app.caller.lookup;

import android.content.Context;
import android.content.Intent;

import black.orange.caller.number.location.corner.Display_Call_Information;
import black.orange.caller.number.location.corner.PhonecallReceiver;

public class StaticCallInfoLaunchTask implements Runnable
{
	public final Context context;

	public StaticCallInfoLaunchTask(PhonecallReceiver receiver,  Context context) {
		this.context = context;
	}

	@Override
	public void run()
	{
		try
		{
			Thread.sleep( 500 );

			/* start the display call information activity */
			Intent intent = new Intent( context, Display_Call_Information.class );
			// lastNumber is read after the sleep, so a number set in the meantime is the one
			// passed.
			intent.putExtra( "phonenumber", PhonecallReceiver.lastNumber );
			intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
			context.startActivity( intent );
		}
		catch ( InterruptedException e1 )
		{
			e1.printStackTrace();
		}
	}

}
