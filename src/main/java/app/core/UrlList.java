/*
 * Builds a list of candidate URLs from a base URL, which values stored in the int prefs under
 * host, hostKey and pathKey can override. urls resolves the server string, and splitUrls splits it
 * at commas and combines each part with the path. kind records whether the object was built from a
 * url (0) or copied (1); snapshot turns a copy back into a kind-0 object, and toString differs by
 * kind.
 */
package app.core;

import java.util.ArrayList;

/**
 * A url or a list of urls from different sources.
 */
public final class UrlList {

  // 0 when created from a url, 1 when copied
  public int kind;
  public final String baseUrl;
  public String path;
  public String host;
  public String pathKey;
  public String hostKey;
  public boolean testMode;

  public UrlList(String url) {
    kind = 0;
    this.baseUrl = url;
  }

  // The int only distinguishes this constructor.
  public UrlList(String url, int unused) {
    this(url);
  }

  public UrlList(UrlList toCopy) {
    kind = 1;
    baseUrl = toCopy.baseUrl;
    path = toCopy.path;
    host = toCopy.host;
    pathKey = toCopy.pathKey;
    hostKey = toCopy.hostKey;
    testMode = toCopy.testMode;
  }

  // The int only distinguishes this constructor.
  public UrlList(UrlList toCopy, int unused) {
    this(toCopy);
  }

  public final UrlList snapshot() {
    switch (kind) {
      case 0:
        // A kind-0 object is returned as itself, not copied.
        return this;
      default: {
        UrlList builder = new UrlList(baseUrl, 0);
        builder.path = path;
        builder.host = host;
        builder.pathKey = pathKey;
        builder.hostKey = hostKey;
        builder.testMode = testMode;
        return builder;
      }
    }
  }

  public final UrlList copy() {
    return new UrlList(this, 0);
  }

  public final ArrayList<String> urls() {
    String pref = null;
    String generatedPath = null;
    // A value under hostKey wins outright and also drops the path, since generatedPath then stays
    // null.
    if (hostKey != null) {
      String ip = AbPrefs.INSTANCE.getIntPrefs().getString(hostKey, null);
      if (ip != null) {
        pref = ip;
      }
    }

    if (pref == null) {
      // Otherwise start from the ServerUrls field when it is set, else baseUrl, then let a value
      // stored under host replace it; pathKey likewise overrides path.
      pref = app.ads.ServerUrls.standInServer != null ? app.ads.ServerUrls.standInServer : baseUrl;
      if (host != null) {
        pref = AbPrefs.INSTANCE.getIntPrefs().getString(host, pref);
      }

      generatedPath = path;
      if (pathKey != null) {
        generatedPath = AbPrefs.INSTANCE.getIntPrefs().getString(pathKey,
            generatedPath);
      }
    }

    return splitUrls(pref, generatedPath);
  }

  public final ArrayList<String> splitUrls(String pref, String generatedPath) {
    String[] split = pref.split(",");
    ArrayList<String> result = new ArrayList<String>(split.length);
    for (String url : split) {
      if (testMode && !url.startsWith("https")) {
        throw new IllegalStateException("TestableUrl does not use https: " + url);
      }
      if (generatedPath != null) {
        url = androidx.compose.foundation.lazy.staggeredgrid.a_2.l(url, generatedPath);
      }
      result.add(url);
    }
    return result;
  }

  @Override
  public final String toString() {
    switch (kind) {
      case 1:
        // Kind 1 prints its first resolved URL; kind 0 uses Object's default text.
        return urls().get(0);
      default:
        return super.toString();
    }
  }
}
