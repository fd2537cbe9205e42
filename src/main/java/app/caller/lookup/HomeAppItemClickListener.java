/*
 * Handles taps on the home screen's app list. Each tap builds a themed dialog asking whether to
 * open the tapped app in the Play Store. Yes is wired to a MarketOpenListener for that position
 * and No to a DismissDialogListener. The items list is shared with MarketOpenListener, which reads
 * it again when Yes is pressed.
 */
package app.caller.lookup;

import android.view.View;
import android.widget.AdapterView;

import a.b.e.a.l.a_2;

import black.orange.caller.number.location.corner.Orange_HomeActivity;
import black.orange.caller.number.location.corner.R;

import java.util.ArrayList;

public class HomeAppItemClickListener implements AdapterView.OnItemClickListener {
    public final Orange_HomeActivity activity;
    public final ArrayList items;

    public HomeAppItemClickListener(Orange_HomeActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        a_2 builder = new a_2(activity, R.style.CustomDialogTheme);
        // Every element of items must be an AppItem, or these casts throw ClassCastException.
        builder.a_5.mTitle = ((AppItem) items.get(position)).title;
        builder.a_5.mMessage = new StringBuilder("Do you want to open ")
                .append(((AppItem) items.get(position)).title)
                .append(" in Google Play Store?").toString();
        builder.a_5.mPositiveButtonText = "Yes";
        // Only the position is captured, so if the list changes before Yes is pressed, the handler
        // reads whatever entry then sits at that index.
        builder.a_5.mPositiveButtonListener = new MarketOpenListener(HomeAppItemClickListener.this, position);
        builder.a_5.mNegativeButtonText = "No";
        builder.a_5.mNegativeButtonListener = new DismissDialogListener(HomeAppItemClickListener.this);
        builder.a().show();
    }
}
