/*
 * Lists framework android attribute ids at indices 0 to 12, unlike AppCompat, whose ActionBar
 * styleable lists the library's own attributes.
 */
package a.b.e.b;

/** Stand-in for the support library's ActionBar styleable (not the real library): framework attribute ids, sorted ascending as obtainStyledAttributes requires, with matching indices. */
public final class j {
	public static final int[] ActionBar = {
		android.R.attr.icon,
		android.R.attr.height,
		android.R.attr.title,
		android.R.attr.logo,
		android.R.attr.displayOptions,
		android.R.attr.subtitle,
		android.R.attr.customNavigationLayout,
		android.R.attr.titleTextStyle,
		android.R.attr.subtitleTextStyle,
		android.R.attr.homeAsUpIndicator,
		android.R.attr.contentInsetStart,
		android.R.attr.contentInsetEnd,
		android.R.attr.popupTheme,
	};
	public static final int ActionBar_icon = 0;
	public static final int ActionBar_height = 1;
	public static final int ActionBar_title = 2;
	public static final int ActionBar_logo = 3;
	public static final int ActionBar_displayOptions = 4;
	public static final int ActionBar_subtitle = 5;
	public static final int ActionBar_customNavigationLayout = 6;
	public static final int ActionBar_titleTextStyle = 7;
	public static final int ActionBar_subtitleTextStyle = 8;
	public static final int ActionBar_homeAsUpIndicator = 9;
	public static final int ActionBar_contentInsetStart = 10;
	public static final int ActionBar_contentInsetEnd = 11;
	public static final int ActionBar_popupTheme = 12;

	private j() {
	}
}
