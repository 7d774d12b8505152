package app.proto;

import app.proto.lite.ProtoBuilder;

/**
 * Builder tied to ActivityCondition's default instance.
 */
public final class AltMetric extends ProtoBuilder {

  public AltMetric() {
    super(ActivityCondition.DEFAULT_INSTANCE);
  }

}
