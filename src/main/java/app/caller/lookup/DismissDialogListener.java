/*
 * Dialog button handler that closes the dialog whatever button was pressed, used for the store
 * prompt's No button.
 */
package app.caller.lookup;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener(HomeAppItemClickListener listener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
