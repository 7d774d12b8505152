/*
 * Failure kinds passed to InterstitialListener.onFailed: NO_FILL or a general ERROR.
 */
package ads;

public enum AdError2 {

    NO_FILL,
    ERROR
    ;

}
