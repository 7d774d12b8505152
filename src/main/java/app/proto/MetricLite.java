/*
 * Builder for Metric, started from Metric's frozen default instance.
 */
package app.proto;

import app.proto.lite.ProtoBuilder;

public final class MetricLite extends ProtoBuilder {

  public MetricLite() {
    super(Metric.DEFAULT_INSTANCE);
  }

}
