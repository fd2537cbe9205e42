/*
 * Yes-button handler for the app-list dialog. It opens the store page for the package name of the
 * item at the saved position.
 */
package app.caller.lookup;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class OpenStoreClickListener implements DialogInterface.OnClickListener
{
	public final AppItemClickListener parent;
	public final int position;

	public OpenStoreClickListener( AppItemClickListener parent, int position ) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public void onClick( DialogInterface dialog, int which )
	{
		try
		{
			// The market scheme needs an installed store app. Without one, startActivity throws
			// ActivityNotFoundException, and the catch retries with the store's web address for
			// the same package id.
			Intent intent = new Intent( android.content.Intent.ACTION_VIEW, Uri.parse( "market://details?id=" + ( (AppItem) parent.items.get( position ) ).packageName ) );
			parent.activity.context.startActivity( intent );
		}
		catch ( ActivityNotFoundException anfe )
		{
			Intent intent = new Intent( android.content.Intent.ACTION_VIEW, Uri.parse( "http://play.google.com/store/apps/details?id=" + ( (AppItem) parent.items.get( position ) ).packageName ) );
			parent.activity.context.startActivity( intent );
			dialog.dismiss();
		}
	}
}
