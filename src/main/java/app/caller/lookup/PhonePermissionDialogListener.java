/*
 * Dialog listener that asks Orange_HomeActivity to request phone permissions, but only on the
 * positive button. Negative and neutral presses do nothing.
 */
package app.caller.lookup;

import android.content.DialogInterface;

import black.orange.caller.number.location.corner.Orange_HomeActivity;

public class PhonePermissionDialogListener implements DialogInterface.OnClickListener
{
	public final Orange_HomeActivity activity;

	public PhonePermissionDialogListener(Orange_HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		switch (which)
		{
			case DialogInterface.BUTTON_POSITIVE:
			Orange_HomeActivity.requestPhonePermissionsOf(activity);
			break;
		}
	}
}
