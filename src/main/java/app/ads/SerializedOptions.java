/*
 * A Serializable bundle of final option fields, whose two booleans are unpacked from a bit mask.
 */
package app.ads;

import java.io.Serializable;

public final class SerializedOptions implements Serializable {
    public final boolean enabled;
    public final String name;
    public final String label;
    public final String url;
    public final boolean flagA;
    public final boolean flagB;

    public SerializedOptions(boolean enabled, String name, String label, String url,
                      int flags) {
        this.enabled = enabled;
        this.name = name;
        this.label = label;
        this.url = url;
        // Bit 1 sets flagA and bit 2 sets flagB. For example, flags 3 sets both, 2 sets only
        // flagB, and higher bits are ignored.
        this.flagA = (flags & 1) == 1;
        this.flagB = (flags & 2) == 2;
    }
}
