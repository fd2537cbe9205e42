/*
 * Array adapter that centres every spinner entry and draws its text black. The drop-down rows also
 * get a white background.
 */
package app.caller.lookup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

@SuppressLint("ResourceAsColor")
public class SpinnerStyles
{
	/**
	 * This is an inner, non-static class, so creating one needs an enclosing SpinnerStyles
	 * instance.
	 */
	public class CenteredSpinnerAdapter extends ArrayAdapter<String>
	{
		public CenteredSpinnerAdapter( Context context, int layout, String[] vals ) {
			super( context, layout, vals );
		}

		@Override
		public View getDropDownView( int position, View convertView, ViewGroup parent )
		{
			View v = super.getDropDownView( position, convertView, parent );
			// The cast needs the item layout's root to be a TextView. Any other layout throws
			// ClassCastException here and in getView.
			TextView tv = ( TextView ) v;
			tv.setGravity( Gravity.CENTER );
			tv.setBackgroundColor( Color.WHITE );
			tv.setTextColor( Color.BLACK );
			return v;
		}

		@Override
		public View getView( int position, View convertView, ViewGroup parent )
		{
			View v = super.getView( position, convertView, parent );
			TextView tv = ( TextView ) v;
			tv.setGravity( Gravity.CENTER );
			tv.setTextColor( Color.BLACK );
			return v;
		}
	}
}
