package app.caller.lookup;

/**
 * Server configuration for the exit and front app lists and the privacy policy page.
 *
 */
public class AppConfig {
	/**
	 * Base URL parts joined with the script names to reach the server.
	 */
	public static String urlPrefix = "http://www";
	public static String domainName="callerlookup.example";

	public static String appName = "BlackOrangeCorner";
	public static String exitTableName = "OrangeAppexit";
	public static String exitScript = "orangeappexit.php";

	public static String frontTableName = "OrangeAppfront";
	public static String frontScript = "orangeappfront.php";

	public static String privacyPolicyTag = "OrangePrivacyPolicy";
	public static String privacyPolicyFile = "app_privacy.html";
}
