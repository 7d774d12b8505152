/*
 * Builder for Packet, started from Packet's frozen default instance.
 */
package ads.mediation;

import protobuf.ProtoBuilder;

public final class PacketBuilder extends ProtoBuilder {
    public PacketBuilder() {
        super(Packet.DEFAULT_INSTANCE);
    }
}
