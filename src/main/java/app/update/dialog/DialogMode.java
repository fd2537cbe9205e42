/*
 * Two-valued setting, enabled or disabled, with no fields or methods.
 */
package app.update.dialog;

public enum DialogMode
{
	ENABLED,

	DISABLED
}
