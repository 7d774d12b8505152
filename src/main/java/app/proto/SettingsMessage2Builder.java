/*
 * Builder for SettingsMessage2, starting from its default instance; ClientConfig's parser uses one
 * to merge headers.
 */
package app.proto;

public final class SettingsMessage2Builder extends i0.u_2<SettingsMessage2, SettingsMessage2Builder> {
    public SettingsMessage2Builder() {
        super(SettingsMessage2.defaultInstance);
    }
}
