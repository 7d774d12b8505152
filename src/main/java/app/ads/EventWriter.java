/*
 * Places request metadata into a builder according to mode. Mode 0 wraps the metadata in a new
 * Payload with presence bit 1 and stores it as an AppRequest's payload or a Packet's header,
 * depending on the builder's class. Any other mode stores the metadata directly as a Request2's
 * config_ and sets bit 1.
 */
package app.ads;

import ads.mediation.AppRequest;
import ads.mediation.ConfigBuilder;
import ads.mediation.Packet;
import ads.mediation.PacketBuilder;
import ads.mediation.Payload;
import ads.mediation.PayloadBuilder;

import app.proto.Request2;
import app.proto.RequestBuilder;
import app.proto.SettingsMessage2;
import i0.u_2;

public final class EventWriter extends RequestFactory {
  public final int mode;

  public EventWriter(int mode) {
    super(0);
    this.mode = mode;
  }

  @Override
  public void fillRequest(u_2 builder, SettingsMessage2 metadata) {
    switch (mode) {
      case 0:
        // In mode 0, builders of neither class are returned unchanged.
        if (builder instanceof ConfigBuilder) {
          ConfigBuilder configBuilder = (ConfigBuilder) builder;
          PayloadBuilder payloadBuilder =
              (PayloadBuilder) Payload.DEFAULT_INSTANCE.newBuilderForType();
          // copyOnWrite() precedes each write to instance so the change goes into the builder's
          // own mutable message rather than a shared one.
          payloadBuilder.copyOnWrite();
          Payload payload = (Payload) payloadBuilder.instance;
          payload.metadata = metadata;
          payload.presence |= 1;
          configBuilder.copyOnWrite();
          AppRequest config = (AppRequest) configBuilder.instance;
          config.payload = (Payload) payloadBuilder.build();
          config.presence |= 1;
        } else if (builder instanceof PacketBuilder) {
          PacketBuilder packetBuilder = (PacketBuilder) builder;
          PayloadBuilder payloadBuilder =
              (PayloadBuilder) Payload.DEFAULT_INSTANCE.newBuilderForType();
          payloadBuilder.copyOnWrite();
          Payload payload = (Payload) payloadBuilder.instance;
          payload.metadata = metadata;
          payload.presence |= 1;
          packetBuilder.copyOnWrite();
          Packet packet = (Packet) packetBuilder.instance;
          packet.header = (Payload) payloadBuilder.build();
          packet.presence |= 1;
        }
        return;
      default: {
        // Non-zero modes expect a RequestBuilder, and any other builder type throws
        // ClassCastException.
        RequestBuilder requestBuilder = (RequestBuilder) builder;
        requestBuilder.copyOnWrite();
        Request2 request = (Request2) requestBuilder.instance;
        request.config_ = metadata;
        request.bitField |= 1;
        return;
      }
    }
  }
}
