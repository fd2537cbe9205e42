package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;

/** Stand-in for the support library's alert controller (not the real library): only holds the dialog parameters that a.b.e.a.l.a_2 builds from. */
public class AlertController {
	private AlertController() {
	}

	/** What a dialog shows: title, message, two buttons and whether it can be cancelled. */
	public static class a_2 {
		public Context mContext;
		public CharSequence mTitle;
		public CharSequence mMessage;
		public CharSequence mPositiveButtonText;
		public DialogInterface.OnClickListener mPositiveButtonListener;
		public CharSequence mNegativeButtonText;
		public DialogInterface.OnClickListener mNegativeButtonListener;
		public boolean mCancelable = true;

		public a_2(Context context) {
			this.mContext = context;
		}
	}
}
