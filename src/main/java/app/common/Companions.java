/*
 * Holds the running Application in a static field and hands out API client credentials read from
 * its string resources.
 */
package app.common;

import android.app.Application;

import com.fenranex.birthdaypicturequotes.R;

/**
 * The app's companion objects and static accessors, which the shrinker merged into one class
 * under this name. It has nothing to do with the Play Core library.
 */
public final class Companions {

    /** The running application. The application sets it once at start. */
    public static Application application;

    /** Which companion this instance stands for. */
    public final int kind;

    /**
     * Only kind is kept; the second argument is ignored.
     */
    public Companions(int kind, int unused) {
        this.kind = kind;
    }

    /** The running application. */
    public static Application b() {
        return application;
    }

    /** The API client's companion: d() is its id, e() its secret. */
    public static Companions a() {
        // Each call makes a new kind 0 instance; none is cached.
        return new Companions(0, 0);
    }

    public String d() {
        // Needs application to be set first, or this call throws a NullPointerException; the same
        // holds for e().
        return application.getString(R.string.api_client_id);
    }

    public String e() {
        return application.getString(R.string.api_client_secret);
    }
}
