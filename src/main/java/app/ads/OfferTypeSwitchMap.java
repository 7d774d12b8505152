/*
 * Maps OfferType ordinals to case numbers for switch statements: ordinal 0 gives 1, 1 gives 2, 3
 * gives 3 and 2 gives 4, and any further slots stay 0.
 */
package app.ads;

public abstract class OfferTypeSwitchMap {
    public static final int[] $SwitchMap$app$ads$OfferType = new int[OfferType.values().length];

    static {
        try {
            $SwitchMap$app$ads$OfferType[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$ads$OfferType[1] = 2;
        } catch (NoSuchFieldError ignored1) {
        }
        try {
            $SwitchMap$app$ads$OfferType[3] = 3;
        } catch (NoSuchFieldError ignored2) {
        }
        try {
            $SwitchMap$app$ads$OfferType[2] = 4;
        } catch (NoSuchFieldError ignored3) {
        }
    }
}
