/*
 * One lookup result row. Latitude and longitude stay as text.
 */
package app.caller.lookup;

public class LocationInfo {
	public String operatorName;
	public String stateName;
	public int iconValue;
	public String latitude;
	public String longitude;
}
