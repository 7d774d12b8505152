package app.ads;

import app.proto.AppConfig;
import app.proto.lite.ProtoList;

/**
 * The one app a single-app banner promotes, taken from the ad config at the picked index: its
 * texts and images come from the config's parallel lists in field order (title, description,
 * icon url, image url), and the click url starts with the config's base url. A list shorter than
 * the index gives an empty value.
 */
public final class Scheduler {
    public final String title;
    public final String description;
    public final String iconUrl;
    public final String imageUrl;
    public final String baseUrl;
    /** The promoted app's package: the install-tracking key of a click. */
    public final String id;
    /** What a click opens: the promoted app's store page. */
    public final String target;
    /** Whether a click is recorded for install tracking (the config's enabled flag). */
    public final boolean reportClick;
    /** The tracking key sent with a click. */
    public final String tag;
    /** The option flags passed to the opened screen. */
    public final int position;

    public Scheduler(AppConfig config, int index) {
        this.title = at(config.labels_, index);
        this.description = at(config.hosts_, index);
        this.iconUrl = at(config.paths_, index);
        this.imageUrl = at(config.urls_, index);
        this.baseUrl = config.name_;
        this.id = at(config.tags_, index);
        this.target = this.id;
        this.reportClick = config.enabled_;
        this.tag = at(config.keys_, index);
        this.position = index < config.codes_.size() ? (Integer) config.codes_.get(index) : 0;
    }

    private static String at(ProtoList list, int index) {
        return index < list.size() ? (String) list.get(index) : "";
    }
}
