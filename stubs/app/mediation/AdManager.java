// Stand-in for the ad SDK's mediation statistics: placement records kept in memory, nothing is sent.
package app.mediation;

import ads.AdConfig;
import ads.mediation.NetworkProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The mediation placements of this process (stand-in for the ad SDK's mediation statistics;
 * nothing is sent anywhere). Each banner or interstitial request gets a record under a new id, and
 * the mediators note on it what happened. The mediators update a record under this object's lock.
 */
public final class AdManager {
    private static AdManager instance;

    private final Map<String, MediationRecord> records = new HashMap<>();

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /** A new placement of the given type (2 banner) for the config; returns its id. */
    public synchronized String requestPlacement(AdConfig config, int type) {
        String id = UUID.randomUUID().toString();
        records.put(id, new MediationRecord(id, config, type, 0));
        return id;
    }

    /** A new interstitial placement that may show at most limit ads; returns its id. */
    public synchronized String createSession(AdConfig config, int limit) {
        String id = UUID.randomUUID().toString();
        records.put(id, new MediationRecord(id, config, 1, limit));
        return id;
    }

    public synchronized void releasePlacement(String id) {
        records.remove(id);
    }

    public synchronized MediationRecord find(String id) {
        return records.get(id);
    }

    public synchronized void update(MediationRecord record) {
        records.put(record.id, record);
    }

    /** A network of the placement failed to load: noted with its source key and the error. */
    public synchronized void recordFailure(String id, Object sourceKey, LoadError error) {
        MediationRecord record = records.get(id);
        if (record != null) {
            record.events.add(new Object[] {sourceKey, error, System.currentTimeMillis()});
        }
    }

    public synchronized void onLoaded(String id) {
        MediationRecord record = records.get(id);
        if (record != null) {
            record.loads++;
        }
    }

    /** The network whose ad the placement now shows. */
    public synchronized void onNetworkLoaded(String id, NetworkProvider network) {
        MediationRecord record = records.get(id);
        if (record != null) {
            record.network = network;
        }
    }

    public synchronized void onClicked(String id) {
        MediationRecord record = records.get(id);
        if (record != null) {
            record.clicks++;
        }
    }

    public synchronized void markShown(String id) {
        MediationRecord record = records.get(id);
        if (record != null) {
            record.shows++;
        }
    }
}
