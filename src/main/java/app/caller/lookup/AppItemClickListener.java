/*
 * Turns a tap on a row of an app list into a confirmation dialog. Yes hands the row position to
 * OpenStoreClickListener, which builds the store link, and No closes the dialog.
 */
package app.caller.lookup;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import black.orange.caller.number.location.corner.ExitActivity;
import black.orange.caller.number.location.corner.R;

import java.util.ArrayList;

public class AppItemClickListener implements AdapterView.OnItemClickListener
{
	public final ExitActivity activity;
	/**
	 * This is a raw list, so each use casts its entry to AppItem. The tapped position indexes it
	 * and must still be in range when the dialog is built and when OpenStoreClickListener reads
	 * it.
	 */
	public final ArrayList items;

	public AppItemClickListener( ExitActivity activity, ArrayList items ) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public void onItemClick( AdapterView<?> parent, View v, int position, long id )
	{
		new AlertDialog.Builder( activity, R.style.CustomDialogTheme )
			.setTitle( ( (AppItem) items.get( position ) ).title )
			.setMessage( "Do you want to open " + ( (AppItem) items.get( position ) ).title + " in Google Play Store?" )
			.setPositiveButton( "Yes", new OpenStoreClickListener( this, position ) )
			.setNegativeButton( "No", new DismissClickListener( this ) )
			.show();
	}
}
