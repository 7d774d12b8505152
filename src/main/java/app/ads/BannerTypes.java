/*
 * Constant lookup table from an ordinal position to a switch case number.
 */
package app.ads;

/**
 * Switch map over BannerSpec.getBannerType by ordinal: 1 wide, 2 square, 3 too small.
 */
public abstract class BannerTypes {
    public static final int[] switchMap = {1, 2, 3};
}
