/*
 * Value key made of a fixed BANNER format, a nullable priority and a nullable tag. equals and
 * hashCode both use all three fields, so keys that are equal hash alike in hash-based collections.
 */
package app.ads;

import app.proto.AdFormat;

public final class CacheKey {
    public final AdFormat type = AdFormat.BANNER;
    public final Integer priority;
    public final String tag;

    public CacheKey(Integer priority, String tag) {
        this.priority = priority;
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CacheKey.class != obj.getClass()) {
            return false;
        }
        CacheKey other = (CacheKey) obj;
        if (this.type != other.type) {
            return false;
        }
        Integer otherPriority = other.priority;
        Integer ownPriority = this.priority;
        // A null priority equals only another null priority; the tag below follows the same rule.
        if (!(ownPriority != null ? ownPriority.equals(otherPriority) : otherPriority == null)) {
            return false;
        }
        String otherTag = other.tag;
        String ownTag = this.tag;
        if (ownTag != null) {
            return ownTag.equals(otherTag);
        }
        if (otherTag == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        AdFormat format = this.type;
        int tagHash = 0;
        // Worked: with format hash h, priority 5 and a null tag the result is ((h * 31) + 5) * 31
        // + 0.
        int typeHash = ((format != null ? format.hashCode() : 0) + 0) * 31;
        Integer priority = this.priority;
        int priorityHash = typeHash + (priority != null ? priority.hashCode() : 0);
        String tag = this.tag;
        if (tag != null) {
            tagHash = tag.hashCode();
        }
        return (priorityHash * 31) + tagHash;
    }
}
