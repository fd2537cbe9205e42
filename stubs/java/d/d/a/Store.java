package d.d.a;

/** Stand-in for the app store's version lookup (not the real store): no network, answers from a field. */
public class Store {
	/** Newest version a test wants the store to report; null means nothing newer than installed. */
	public static String newestVersion;

	/** Newest version name of the package: the set one, else the installed one. */
	public static String newestVersionOf(String packageName, String installed) {
		return newestVersion != null ? newestVersion : installed;
	}
}
