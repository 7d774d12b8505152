/*
 * A mutable record of one placement: identity fields fixed in the constructor, plus counters, the
 * chosen network and a growing list of events.
 */
package app.mediation;

import ads.AdConfig;
import ads.mediation.NetworkProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * What happened to one mediation placement: its ad config, kind (2 banner, 1 interstitial), status
 * (2 loaded, 4 no network left) and the network events noted on it.
 */
public final class MediationRecord {
    public final String id;
    public final AdConfig config;
    public final int type;
    public final int limit;
    public int status;
    public NetworkProvider network;
    public int loads;
    public int clicks;
    public int shows;
    /**
     * Each entry is a three-element array: the network, the event code boxed as an Integer, and
     * the wall-clock time in milliseconds.
     */
    public final List<Object[]> events = new ArrayList<>();

    public MediationRecord(String id, AdConfig config, int type, int limit) {
        this.id = id;
        this.config = config;
        this.type = type;
        this.limit = limit;
    }

    /** Notes an event (for example 6, loaded) of a network, with the time it happened. */
    public void addEvent(NetworkProvider network, int event) {
        events.add(new Object[] {network, event, System.currentTimeMillis()});
    }
}
