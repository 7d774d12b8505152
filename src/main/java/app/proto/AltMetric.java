package app.proto;

import app.proto.lite.ProtoBuilder;

/**
 * Builder tied to Settings2's default instance.
 */
public final class AltMetric extends ProtoBuilder {

  public AltMetric() {
    super(Settings2.DEFAULT_INSTANCE);
  }

}
