package app.caller.lookup;

import black.orange.caller.number.location.corner.Orange_HomeActivity;

/**
 * Full-screen ad callback whose only override has an empty body.
 */
public class NoOpFullScreenAdListener extends d.b.b.a.a.j.a_2 {
    public NoOpFullScreenAdListener(Orange_HomeActivity activity) {
        super();
    }

    @Override
    public void a() {
    }
}
