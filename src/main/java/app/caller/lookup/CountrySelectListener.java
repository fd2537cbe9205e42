/*
 * Updates the search screen's phone input when the country spinner changes. It clears any error
 * and sets a hint asking for 3 or 4 leading digits.
 */
package app.caller.lookup;

import android.view.View;
import android.widget.AdapterView;

import black.orange.caller.number.location.corner.Orange_Search_CallActivity;

public class CountrySelectListener implements AdapterView.OnItemSelectedListener
{
	public final Orange_Search_CallActivity activity;

	public CountrySelectListener( Orange_Search_CallActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected( AdapterView<?> parent, View view, int pos, long id )
	{
		// The item's toString is compared with the three names below to pick the hint. A matching
		// branch asks for 3 digits and any other result asks for 4.
		String selected = parent.getItemAtPosition( pos ).toString();
		
		if ( selected == "USA"
		  || selected == "CANADA"
		  || selected == "PAKISTAN" )
		{
			activity.phoneInput.setError( null );
			activity.phoneInput.setHint( "First 3 or 10 digits." );
		}
		else
		{
			activity.phoneInput.setError( null );
			activity.phoneInput.setHint( "First 4 or 10 digits." );
		}
	}

	@Override
	public void onNothingSelected( AdapterView<?> parent ) {}
}
