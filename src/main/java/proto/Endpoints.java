/*
 * Not instantiable; MAIN is read from ServerUrls once, when this class initialises.
 */
package proto;

import app.ads.ServerUrls;
import app.core.UrlList;

/**
 * Server endpoints addressed by a URL builder.
 */
public final class Endpoints {
    /** The offerwall pages. */
    public static final UrlList MAIN = ServerUrls.offerWallServer;

    private Endpoints() {
    }
}
