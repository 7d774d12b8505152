/*
 * Immutable holder of a single int value.
 */
package model;

/**
 * A numbered variant.
 */
public final class Variant {
    public final int value;

    public Variant(int value) {
        this.value = value;
    }
}
