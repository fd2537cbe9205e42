/*
 * Two-valued on/off flag with no fields or methods.
 */
package app.update.flag;

public enum UpdateFlag
{
	OFF,

	ON
}
