package app.ads;

import app.adapters.AdapterBase;
import app.protobuf.ProtoParser;
import app.results.AdResult;

/**
 * Offerwall adapter whose requests are built by a mode-0 EventWriter.
 */
public final class AdRequestProvider extends AdapterBase {
  public static AdRequestProvider instance;
  public final EventWriter delegate = new EventWriter(0);

  public AdRequestProvider() {
    super(AdType.OFFERWALL);
  }

  @Override
  public AdResult createRequest(ProtoParser adOffset, String templateName) {
    return delegate.buildDefaultRequest(adOffset, templateName);
  }
}
