/*
 * Callback that stores the object it receives in the search activity's map field.
 */
package app.caller.lookup;

import black.orange.caller.number.location.corner.Orange_Search_CallActivity;

public class SearchActivityHolder implements d.b.b.a.h.d_2
{
	public final Orange_Search_CallActivity activity;

	public SearchActivityHolder( Orange_Search_CallActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void a( d.b.b.a.h.b_2 map ) {
		activity.map = map;
	}
}
