/*
 * Holds the one shared RemoteConfig, created when this class is first initialized.
 */
package app.ads;

public abstract class ConfigHolder {
    public static final RemoteConfig config = new RemoteConfig();
}
