/*
 * Callback interface reporting an ad's visibility changes and its clicks.
 */
package ads;

public interface AdEventListener {

    void onVisibilityChanged(boolean visible);

    void onClick();
}
