/*
 * Yes-button handler for the store prompt. It opens the chosen app's page through a market link.
 * If no activity can take that link, it opens the Play Store web page instead. The package name
 * comes from the owner's item list at the stored position.
 */
package app.caller.lookup;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.util.CommonUtils;

public class MarketOpenListener implements DialogInterface.OnClickListener {
    public final HomeAppItemClickListener owner;
    public final int position;

    public MarketOpenListener(HomeAppItemClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // The item is looked up at click time, not when the dialog was built.
            owner.activity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("market://details?id=" + ((AppItem) owner.items.get(position)).packageName)));
        } catch (ActivityNotFoundException e) {
            // No store app to handle the market link: open the store web page instead.
            owner.activity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse(CommonUtils.builderOf("http://play.google.com/store/apps/details?id=")
                            .append(((AppItem) owner.items.get(position)).packageName).toString())));
            // Dismiss is called only on the fallback path, after the web page intent has been
            // started.
            dialog.dismiss();
        }
    }
}
