/*
 * Plain holder for one app entry with a title, package name and summary, plus setters and two
 * static lists that every caller in the process shares.
 */
package app.caller.lookup;

import java.util.ArrayList;

public class AppItem
{
	/**
	 * Fields start as empty strings, not null, until a setter runs.
	 */
	public String title = "";
	public String packageName = "";
	public String summary = "";

	static public ArrayList<AppItem> items = new ArrayList<>();
	static public ArrayList<AppItem> selectedItems = new ArrayList<>();


	public  static void loadItems(ArrayList<AppItem> items2) {
	}

	public static void saveItems(ArrayList<AppItem> selectedItems2) {
	}

	public void setSummary(String summary2) {
		this.summary = summary2;
	}

	public void setTitle(String title2) {
		this.title = title2;
	}

	public void setPackageName(String p) {
		this.packageName = p;
	}

}
