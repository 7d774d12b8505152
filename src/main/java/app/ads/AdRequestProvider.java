/*
 * Adapter bound to the mediation server URL; loadAd hands every request to an EventWriter in mode
 * 0 and returns the default request that it builds.
 */
package app.ads;

import adapter.AdapterBase;
import i0.c0_2;
import app.request.AdResult;

public final class AdRequestProvider extends AdapterBase {
  public static AdRequestProvider instance;
  public final EventWriter delegate = new EventWriter(0);

  public AdRequestProvider() {
    super(ServerUrls.mediationServer);
  }

  @Override
  public AdResult loadAd(c0_2 adOffset, String templateName) {
    return delegate.buildDefaultRequest(adOffset, templateName);
  }
}
