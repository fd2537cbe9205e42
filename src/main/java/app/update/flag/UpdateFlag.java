package app.update.flag;

public class UpdateFlag
{
	public static final UpdateFlag OFF = new UpdateFlag(0);

	public static final UpdateFlag ON = new UpdateFlag(1);

	/**
	 * The ordinal is not stored, so compare flags by reference.
	 */
	public UpdateFlag(final int ordinal)
	{
	}
}
