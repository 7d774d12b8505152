/*
 * Stateless helper that joins a server address and an action name.
 */
package adsdk;

import app.core.UrlList;

/**
 * Builds the address of a server endpoint for an action.
 */
public final class UrlBuilder {
    /**
     * The endpoint's first URL (remote overrides applied) followed by the action, the form the
     * SDK's servers take their actions in.
     */
    public String build(UrlList endpoint, String action) {
        // No separator is inserted, so the base url must already end with any separator the action
        // needs.
        return endpoint.urls().get(0) + action;
    }
}
