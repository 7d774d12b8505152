/*
 * Integer codes for the three export states; 0 is not among them.
 */
package app.coroutine;

/** The statuses a UriStatus carries (an enum unboxed to its ordinal plus one). */
public final class StoreStatus {
    public static final int SUCCESS = 1;
    public static final int PROCESSING = 2;
    public static final int ERROR = 3;

    private StoreStatus() {
    }
}
