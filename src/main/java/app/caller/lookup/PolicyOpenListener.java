/*
 * Click handler that starts the policy activity from the home activity.
 */
package app.caller.lookup;

import android.content.Intent;
import android.view.View;

import black.orange.caller.number.location.corner.Orange_HomeActivity;
import black.orange.caller.number.location.corner.Orange_Policy;

public class PolicyOpenListener implements View.OnClickListener {
    public final Orange_HomeActivity activity;

    public PolicyOpenListener(Orange_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The intent is built with the application context but started from the activity. It
        // therefore joins the activity's task without a new-task flag.
        activity.startActivity(new Intent(activity.getApplicationContext(), Orange_Policy.class));
    }
}
