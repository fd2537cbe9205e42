/*
 * Dialog button handler that records a per-key opt-out flag in the updateChecker preferences, then
 * cancels the dialog.
 */
package app.update.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class DontShowClickListener
	implements DialogInterface.OnClickListener
{
	public final String key;

	public final Context context;

	public DontShowClickListener(final Context context, final String key)
	{
		this.context = context;

		this.key = key;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which)
	{
		final SharedPreferences.Editor editor =
			context.getSharedPreferences("updateChecker", 0).edit();

		// The preference name is the key appended to dontShow, so each key gets its own flag.
		editor.putBoolean("dontShow" + key, true);
		editor.commit();

		dialog.cancel();
	}
}
