/*
 * Dialog button handler that opens this app's store details page via a market URI, then cancels
 * the dialog.
 */
package app.update.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import app.util.CommonUtils;

public final class MarketClickListener
	implements DialogInterface.OnClickListener
{
	public final Context context;

	public MarketClickListener(final Context context)
	{
		this.context = context;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which)
	{
		context.startActivity(new Intent(Intent.ACTION_VIEW,
			Uri.parse(CommonUtils.builderOf("market://details?id=")
				.append(context.getPackageName()).toString())));

		dialog.cancel();
	}
}
