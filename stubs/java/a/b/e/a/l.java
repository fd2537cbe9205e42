package a.b.e.a;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.app.AlertController;

/** Stand-in for the support library's AppCompat alert dialog (not the real library): a framework AlertDialog. */
public class l extends AlertDialog {
	protected l(Context context, int theme) {
		super(context, theme);
	}

	/** Builder: fill a_5, then a() makes the dialog. */
	public static class a_2 {
		public final AlertController.a_2 a_5;
		private final int theme;

		public a_2(Context context) {
			this(context, 0);
		}

		/** A theme of 0 means the context's default alert dialog theme. */
		public a_2(Context context, int theme) {
			this.a_5 = new AlertController.a_2(context);
			this.theme = theme;
		}

		/** Creates (does not show) a dialog from the parameters in a_5. */
		public l a() {
			AlertController.a_2 p = a_5;
			// Only title, message, positive and negative buttons and cancelable are applied,
			// unlike the library builder, which applies all its parameters.
			l dialog = new l(p.mContext, theme);
			if (p.mTitle != null) {
				dialog.setTitle(p.mTitle);
			}
			if (p.mMessage != null) {
				dialog.setMessage(p.mMessage);
			}
			if (p.mPositiveButtonText != null) {
				dialog.setButton(BUTTON_POSITIVE, p.mPositiveButtonText, p.mPositiveButtonListener);
			}
			if (p.mNegativeButtonText != null) {
				dialog.setButton(BUTTON_NEGATIVE, p.mNegativeButtonText, p.mNegativeButtonListener);
			}
			dialog.setCancelable(p.mCancelable);
			return dialog;
		}
	}
}
