package app.update.dialog;

public class DialogMode
{
	public static final DialogMode ENABLED = new DialogMode(0);

	public static final DialogMode DISABLED = new DialogMode(1);

	/**
	 * The ordinal is ignored; instances differ only by identity.
	 */
	public DialogMode(final int ordinal)
	{
	}
}
