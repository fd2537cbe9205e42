/*
 * Background thread that toggles the receiver's flash 3 × count times, sleeping delay milliseconds
 * after each toggle.
 */
package app.caller.lookup;

import black.orange.caller.number.location.corner.PhonecallReceiver;

public class FlashPulseThread extends Thread
{
	public final int count;
	public final int delay;
	public final PhonecallReceiver receiver;

	public FlashPulseThread( PhonecallReceiver receiver, int count, int delay )
	{
		this.receiver = receiver;
		this.count = count;
		this.delay = delay;
	}

	@Override
	public void run()
	{
		try
		{
			// Each pass flips the current state. For example, count 2 and delay 100 give six
			// toggles over about 600 ms.
			final int sz = 3 * count;

			for ( int i = 0; i < sz; i++ )
			{
				if ( receiver.flashEnabled )
				{
					PhonecallReceiver.stopFlashFor(receiver);
				}
				else
				{
					PhonecallReceiver.startFlash(receiver);
				}

				Thread.sleep( delay );
			}
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
	}
}
