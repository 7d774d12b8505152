/*
 * Serves two roles. Built from an ArrayMap, it walks slot indices, skips slots whose state is
 * negative, and removes the last returned slot. Built from BannerSettings, its two int fields hold
 * a target width and height for computeScale.
 */
package app.ads;

import app.collections.ArrayMap;

public abstract class MapIterator {
    public int index;
    public int lastReturned;
    public final Object map;

    public final DensityMetrics computeScale(int width, int height) {
        float density = Dimens.density;
        // The scale is the smaller of the two ratios of stored size to density-scaled size. With
        // index 320, lastReturned 100, density 2, width 160 and height 25, that is min(1, 2) = 1.
        float scale = Math.min((float) this.index / (density * (float) width), (float) this.lastReturned / (density * (float) height));

        if (scale == 0.0F) {
            scale = 1.0F;
        }

        return new DensityMetrics(scale);
    }

    public final void skipEmpty() {
        int i;

        while(true) {
            i = this.index;
            ArrayMap map = (ArrayMap) this.map;

            if(i >= map.size || map.states[i] >= 0) {
                return;
            }

            this.index = i + 1;
        }
    }

    public final boolean hasNext() {
        boolean result = false;
        int index = this.index;
        ArrayMap map = (ArrayMap) this.map;
        if(index < map.size) {
            result = true;
        }
        return result;
    }

    public final void remove() {
        // -1 means no element is available to remove. The ArrayMap constructor sets it and each
        // removal resets it, so calling remove twice in a row throws.
        if(this.lastReturned != -1 ? true : false) {
            ((ArrayMap) this.map).checkWritable();
            ((ArrayMap) this.map).removeAt(this.lastReturned);
            this.lastReturned = -1;
            return;
        }

        throw new IllegalStateException("Call next() before removing element from the iterator.".toString());
    }

    public MapIterator(int index, int lastReturned, BannerSettings settings) {
        this.index = index;
        this.lastReturned = lastReturned;
        this.map = settings;
    }

    public MapIterator(ArrayMap map) {
        com.bumptech.glide.c.o(map, "map");
        this.map = map;
        this.lastReturned = -1;
        this.skipEmpty();
    }
}
