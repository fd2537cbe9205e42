/*
 * Dialog button handler that only cancels the clicked dialog, doing nothing else.
 */
package app.update.dialog;

import android.content.DialogInterface;

public final class CancelClickListener
	implements DialogInterface.OnClickListener
{
	@Override
	public void onClick(final DialogInterface dialog, final int which)
	{
		dialog.cancel();
	}
}
