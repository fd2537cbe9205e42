/*
 * Ad callback whose error callback does nothing, leaving every other callback to the base class.
 */
package app.caller.lookup;

import black.orange.caller.number.location.corner.Orange_HomeActivity;

import d.b.b.a.a.b_2;

public class NoOpAdListener extends b_2 {
    public NoOpAdListener(Orange_HomeActivity activity) {
        super();
    }

    @Override
    public void a(int errorCode) {
    }
}
