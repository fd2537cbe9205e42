/*
 * Handler bound to the home activity. On a message whose what is 0 it shows the app grid from the
 * activity's shuffled app list, and it ignores other codes.
 */
package app.caller.lookup;

import android.os.Handler;
import android.os.Message;

import black.orange.caller.number.location.corner.Orange_HomeActivity;

public class HomeMessageHandler extends Handler {
    public final Orange_HomeActivity activity;

    public HomeMessageHandler(Orange_HomeActivity activity) {
        // The no-argument Handler constructor binds to the looper of the thread that creates this
        // object.
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Shows the app list once it holds entries.
        if (msg.what == 0 && activity.shuffledApps.size() > 0) {
            Orange_HomeActivity.showAppGridOf(activity, activity.shuffledApps);
        }
    }
}
