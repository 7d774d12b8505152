/*
 * Has no state and no instances; check is the only entry point and does nothing when no policy is
 * given.
 */
package app.state;

import app.ads.ShowTask;

/**
 * Check run before each HTTP request: a set policy is run, and an unset one lets the request go.
 */
public final class StateFormatter {
    private StateFormatter() {
    }

    public static void check(ShowTask policy) {
        if (policy != null) {
            policy.show();
        }
    }
}
