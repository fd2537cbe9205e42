/*
 * Validates the number typed on the search screen and starts the lookup. It hides both result
 * layouts and trims the input. It then demands at least 3 digits when the country spinner id is 1
 * or more, and at least 4 otherwise. It stores the leading digits as activity.prefix, pads short
 * input with X, and runs a LookupTask on the activity.
 */
package app.caller.lookup;

import android.view.View;
import android.widget.Toast;

import black.orange.caller.number.location.corner.Orange_Search_CallActivity;

public class SearchClickListener implements View.OnClickListener
{
	public final Orange_Search_CallActivity activity;

	public SearchClickListener( Orange_Search_CallActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void onClick( View v )
	{
		try
		{
			activity.mainLayout.setVisibility( View.GONE );
			activity.mapLayout.setVisibility( View.GONE );
			
			activity.phoneInput.setError( null );
			activity.phoneNumber = activity.phoneInput.getText().toString().trim();

			// trim never returns null, so only the empty-length test can fire here.
			if ( activity.phoneNumber == null || activity.phoneNumber.length() <= 0 )
			{
				activity.showError( "Please enter any number." );
			}
			else if ( activity.countrySpinner.getSelectedItemId() >= 1
			       && activity.phoneNumber.length() > 0
			       && activity.phoneNumber.length() < 3 )
			{
				activity.showError( "Please enter atlest 3 numbers." );
			}
			else if ( activity.countrySpinner.getSelectedItemId() < 1
			       && activity.phoneNumber.length() > 0
			       && activity.phoneNumber.length() < 4 )
			{
				activity.showError( "Please enter atlest 4 numbers." );
			}
			else
			{
				if ( activity.countrySpinner.getSelectedItemId() >= 1 && activity.phoneNumber.length() >= 3 )
				{
					activity.prefix = activity.phoneNumber.substring( 0, 3 );
					// The result is discarded. The parse only checks the first character, and a
					// non-digit throws to the NumberFormatException catch below.
					Integer.parseInt( activity.phoneNumber.substring( 0, 1 ) );
				}
				else if ( activity.countrySpinner.getSelectedItemId() < 1 && activity.phoneNumber.length() >= 4 )
				{
					activity.prefix = activity.phoneNumber.substring( 0, 4 );
					Integer.parseInt( activity.phoneNumber.substring( 0, 1 ) );
				}

				// For example, "555" becomes "555XXXXXXX" and "5551" becomes "5551XXXXXX". Longer
				// input is left as typed.
				if ( activity.phoneNumber.length() == 3 ) {
					activity.phoneNumber = activity.phoneNumber + "XXXXXXX";
				}
				if ( activity.phoneNumber.length() == 4 ) {
					activity.phoneNumber = activity.phoneNumber + "XXXXXX";
				}

				try {
					activity.new LookupTask().execute();
				} catch ( Exception e ) {
					Toast.makeText( activity.getApplicationContext(), "exeption at g", Toast.LENGTH_LONG ).show();
				}
			}
		} catch ( NumberFormatException e ) {
			// The number must start with a digit.
			activity.showError( "Please enter a valid number." );
		} catch ( Exception e ) {}
	}
}
