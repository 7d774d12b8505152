/*
 * Sends a protocol message to a list of servers with failover. Subclasses build the request
 * envelope in loadAd, and sendMessage serialises it once and POSTs the same bytes to each server
 * in turn until one answers HTTP 200. The selector is built over the same UrlList and holds the
 * start position that every call on this instance shares.
 */
package adapter;

import app.core.HttpFetcher;
import app.core.RoundRobinSelector;
import app.core.UrlList;
import app.fetch.FetchResponse;
import i0.c0_2;
import app.request.AdResult;

import java.io.IOException;
import java.util.List;

/**
 * Client of one of the SDK's servers: wraps a message in the request envelope, POSTs it to the
 * server list's url for the action and returns the answer's bytes. The servers of the list are
 * tried in turn, starting after the one used last.
 */
public abstract class AdapterBase {
    public final UrlList urls;
    public final RoundRobinSelector selector;

    public AdapterBase(UrlList urls) {
        this.urls = urls;
        this.selector = new RoundRobinSelector(urls);
    }

    /**
     * The envelope for the message, with the client header filled in.
     */
    public abstract AdResult loadAd(c0_2 message, String action);

    public final byte[] sendMessage(c0_2 message, String action) throws IOException {
        byte[] body = loadAd(message, action).build().toByteArray();
        List<String> servers = urls.urls();
        // Moves the shared start position before the loop, so that back-to-back calls begin at
        // different servers. The modulo below wraps the offset: with 3 servers and index 2, the
        // order is 2, 0, 1.
        selector.advance(servers.size());
        IOException failure = null;
        for (int i = 0; i < servers.size(); i++) {
            String url = servers.get((selector.index + i) % servers.size()) + action;
            try {
                FetchResponse response = HttpFetcher.getInstance().fetch(body, url, true);
                if (response.code == 200) {
                    return response.body;
                }
                // A non-200 answer is kept as the failure and the next server is tried. Only the
                // last failure reaches the caller, after every server has been tried.
                failure = new IOException("HTTP " + response.code + " from " + url);
            } catch (IOException e) {
                failure = e;
            }
        }
        throw failure;
    }
}
