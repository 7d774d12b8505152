/*
 * Builder for Payload, started from Payload's frozen default instance.
 */
package ads.mediation;

import protobuf.ProtoBuilder;

public final class PayloadBuilder extends ProtoBuilder {
    public PayloadBuilder() {
        super(Payload.DEFAULT_INSTANCE);
    }
}
