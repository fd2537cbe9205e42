/*
 * Background thread that shows the receiver's toast four times, 100 ms apart. On any exception it
 * logs the error and cancels the toast.
 */
package app.caller.lookup;

import android.util.Log;

import black.orange.caller.number.location.corner.PhonecallReceiver;

public class LongToastThread extends Thread
{
	public final PhonecallReceiver receiver;

	public LongToastThread( PhonecallReceiver receiver ) {
		this.receiver = receiver;
	}

	@Override
	public void run()
	{
		int count = 0;
		try {
			while ( count < 4 ) {
				if ( receiver.toast != null )
				{
					receiver.toast.show();
					Thread.sleep( 100 );
					count++;
				}
			}
		} catch ( Exception e ) {
			Log.e( "LongToast", "", e );
			receiver.toast.cancel();
		}
	}
}
