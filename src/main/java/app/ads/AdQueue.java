/*
 * Plain holder of two raw lists, a counter and a flag; it starts active, with both lists empty and
 * the count at zero.
 */
package app.ads;

import java.util.ArrayList;

public final class AdQueue {
    public final ArrayList pending = new ArrayList();
    public final ArrayList shown = new ArrayList();
    public int count;
    public boolean active = true;
}
