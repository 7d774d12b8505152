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

    public Scheduler(AppConfig config, int index) {
        this.title = at(config.labels_, index);
        this.description = at(config.hosts_, index);
        this.iconUrl = at(config.paths_, index);
        this.imageUrl = at(config.urls_, index);
        this.baseUrl = config.name_;
    }

    private static String at(ProtoList list, int index) {
        return index < list.size() ? (String) list.get(index) : "";
    }
}
