package app.caller.lookup;

import black.orange.caller.number.location.corner.Orange_HomeActivity;

/**
 * Video callback of Home's native ad; its only override has an empty body.
 */
public class NoOpVideoListener extends d.b.b.a.a.j.a_2 {
    /**
     * The activity argument is not stored; the constructor only calls super.
     */
    public NoOpVideoListener(Orange_HomeActivity activity) {
        super();
    }

    @Override
    public void a() {
    }
}
