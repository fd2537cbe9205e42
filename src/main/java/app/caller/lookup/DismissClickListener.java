/*
 * Dialog button listener that dismisses whichever dialog fired it. The parent argument is not
 * kept.
 */
package app.caller.lookup;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener
{
	public DismissClickListener( AppItemClickListener parent ) {}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
