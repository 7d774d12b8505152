/*
 * Builder for StatusInfo, starting from its default instance; case 4 of StatusInfo.j() returns a
 * new one.
 */
package app.proto;

public final class StatusInfoBuilder extends i0.u_2<StatusInfo, StatusInfoBuilder> {
    public StatusInfoBuilder() {
        super(StatusInfo.DEFAULT_INSTANCE);
    }
}
