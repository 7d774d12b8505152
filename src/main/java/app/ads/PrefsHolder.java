/*
 * Holds the one shared InterstitialPrefs instance that InterstitialManager.show consults.
 */
package app.ads;

public abstract class PrefsHolder {
    public static final InterstitialPrefs prefs = new InterstitialPrefs(26, null);
}
