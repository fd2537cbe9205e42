/*
 * Dialog button listener that dismisses the AlertDialog given at construction, not the
 * DialogInterface passed to onClick. The activity argument is not kept.
 */
package app.caller.lookup;

import android.app.AlertDialog;
import android.content.DialogInterface;

import black.orange.caller.number.location.corner.ExitActivity;

public class DialogDismissListener implements DialogInterface.OnClickListener
{
	public final AlertDialog dialog;

	public DialogDismissListener( ExitActivity activity, AlertDialog dialog ) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface d, int which) {
		dialog.dismiss();
	}
}
