/*
 * Builds six endpoint lists once, at class load. Each list starts from comma-separated hosts with
 * a host key and may gain a path with a path key before snapshot().copy() fixes it. The derived
 * lists share their hosts: adServerPath adds an API path to adServer's hosts, and the offer-wall
 * and no-Play lists come from one base that differs only in path.
 */
package app.ads;

import app.core.UrlList;

/**
 * Server URL definitions.
 */
public abstract class ServerUrls {
    public static final UrlList sdkServer;
	public static final UrlList adServer;
    public static final UrlList adServerPath;
    public static final UrlList offerWallServer;
    public static final UrlList noGooglePlayServer;
    public static final UrlList mediationServer;
    /**
     * When set, every list's hosts are replaced by this one (its paths stay): the stand-in for the
     * SDK's servers on this machine (stubs/sdkserver), e.g. "http://localhost:PORT". Null uses the
     * hosts given below.
     */
    public static volatile String standInServer;

    static {
        UrlList sdk = new UrlList("https://sdk.appbrain.com,https://sdk-b.apptornado.com", 0);
        sdk.hostKey = "pserver";
        sdk.path = "/api/pb?action=";
        sdk.pathKey = "ppath";
        sdkServer = sdk.snapshot().copy();

		UrlList adHosts = new UrlList("https://applift-a.apptornado.com,https://applift-b.apptornado.com", 0);
		adHosts.hostKey = "adserver";
		adServer = adHosts.snapshot().copy();
		// Starts from adServer's snapshot, so it keeps the same hosts and host key and only adds
		// the path settings.
		UrlList adHostsWithPath = adServer.snapshot();
		adHostsWithPath.path = "/api/pb?action=";
		adHostsWithPath.pathKey = "ppath";
		adServerPath = adHostsWithPath.copy();

		UrlList offerWallHosts = new UrlList("https://applift-a.apptornado.com", 0);
		offerWallHosts.hostKey = "owserver";
		UrlList offerWallBase = offerWallHosts.snapshot().copy();
		UrlList offerWallPath = offerWallBase.snapshot();
		offerWallPath.path = "/offerwall/";
		offerWallPath.pathKey = "offer_url";
		offerWallServer = offerWallPath.copy();
		// Uses the same base as the offer wall and differs only in its path and path key.
		UrlList noPlayPath = offerWallBase.snapshot();
		noPlayPath.path = "/no-google-play";
		noPlayPath.pathKey = "noplaypath";
        noGooglePlayServer = noPlayPath.copy();

        UrlList mediationHosts = new UrlList("https://mediation1.apptornado.com", 0);
        mediationHosts.hostKey = "medserver";
        // The mediation list sets a path but no path key.
        mediationHosts.path = "/api/mediation?action=";
        mediationServer = mediationHosts.snapshot().copy();
    }
}
