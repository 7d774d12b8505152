/*
 * A raw-typed shared ArrayDeque that starts at the smallest capacity and grows as entries are
 * added.
 */
package app.model;

import java.util.ArrayDeque;

/**
 * Key of the model cache; released keys wait in POOL for reuse.
 */
public final class ModelKey {
    public static final ArrayDeque POOL = new ArrayDeque(0);
}
