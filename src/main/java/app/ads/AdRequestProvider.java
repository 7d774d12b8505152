package app.ads;

import app.adapters.AdapterBase;
import i0.c0_2;
import app.request.AdResult;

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
  public AdResult createRequest(c0_2 adOffset, String templateName) {
    return delegate.buildDefaultRequest(adOffset, templateName);
  }
}
