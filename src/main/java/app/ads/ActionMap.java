/*
 * Constant lookup table from an ordinal position to a switch case number.
 */
package app.ads;

/**
 * Switch map for the app alert's action (stored as ordinal plus one): dialog, slider,
 * notification and web view go to cases 1 to 4 in that order.
 */
public abstract class ActionMap {
    public static final int[] ordinals = {1, 2, 3, 4};
}
