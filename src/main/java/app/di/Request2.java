/*
 * Holds a request's type, name, key, extras map, enabled flag and items list in final fields, with
 * value equality and a hash that both cover all six fields.
 */
package app.di;

import java.util.List;
import java.util.Map;

public class Request2 {
    public final int type;
    public final String name;
    public final String key;
    public final Map extras;
    public final boolean enabled;
    public final List items;

    public Request2(int type, String name, String key, Map extras, boolean enabled, List items) {
        format.StateFormatter.checkNotNull(type, "type");
        this.type = type;
        this.name = name;
        this.key = key;
        this.extras = extras;
        this.enabled = enabled;
        this.items = items;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Request2)) {
            return false;
        }
        Request2 request2 = (Request2) other;
        // Both primitives are compared with ==, and the four reference fields go through c.f, so
        // two requests are equal only when all six fields agree.
        return this.type == request2.type &&
                com.bumptech.glide.c.f(this.name, request2.name) &&
                com.bumptech.glide.c.f(this.key, request2.key) &&
                com.bumptech.glide.c.f(this.extras, request2.extras) &&
                this.enabled == request2.enabled &&
                com.bumptech.glide.c.f(this.items, request2.items);
    }

    @Override
    public int hashCode() {
        int hashCode = util.IntArrays.ordinal(this.type) * 31;
        int nameHash = androidx.compose.foundation.lazy.staggeredgrid.a_2.d(this.name, hashCode, 31);
        int keyHash = androidx.compose.foundation.lazy.staggeredgrid.a_2.d(this.key, nameHash, 31);
        // hashCode is called directly on extras and items, so both must be non-null when hashing;
        // enabled adds 1231 for true and 1237 for false, the values Boolean.hashCode uses.
        int extrasHash = ((this.extras.hashCode() + keyHash) * 31 + (this.enabled ? 1231 : 1237)) * 31;
        return this.items.hashCode() + extrasHash;
    }
}
