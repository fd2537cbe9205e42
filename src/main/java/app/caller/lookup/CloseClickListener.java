/*
 * Click listener that closes the Display_Call_Information screen it was built with by finishing
 * that activity.
 */
package app.caller.lookup;

import android.view.View;

import black.orange.caller.number.location.corner.Display_Call_Information;

public class CloseClickListener implements View.OnClickListener
{
	public final Display_Call_Information callInfoActivity;

	public CloseClickListener(Display_Call_Information activity) {
		this.callInfoActivity = activity;
	}

	@Override
	public void onClick( View v ) {
		callInfoActivity.finish();
	}
}
