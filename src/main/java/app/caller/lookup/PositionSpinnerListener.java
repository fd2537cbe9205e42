/*
 * Spinner listener for the settings screen that stores the selected index as a string; for
 * example, the third entry saves "2". It commits the value synchronously.
 */
package app.caller.lookup;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import black.orange.caller.number.location.corner.Orange_SettingActivity;

/**
 * Remembers the chosen toast position in preferences under "pos".
 */
public class PositionSpinnerListener implements AdapterView.OnItemSelectedListener
{
	public final Orange_SettingActivity activity;

	public PositionSpinnerListener( Orange_SettingActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected( AdapterView<?> parent, View view, int position, long id )
	{
		// A fresh editor from prefs each time, separate from the activity's shared prefsEditor.
		SharedPreferences.Editor editor = activity.prefs.edit();
		editor.putString( "pos", String.valueOf( position ) );
		editor.commit();
	}

	@Override
	public void onNothingSelected( AdapterView<?> parent ) {}
}
