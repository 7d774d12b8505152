package app.ads;

/**
 * The four offer types OfferTypeSwitchMap maps; only their number and order are known.
 */
public enum OfferType {
    TYPE_1,
    TYPE_2,
    TYPE_3,
    TYPE_4
}
