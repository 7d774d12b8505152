/*
 * Holds two lookup tables filled once at class load. ordinalMap sends indices 0, 1 and 2 to 1, 2
 * and 3. stateMap sends each i0.a0_2 ordinal to the case number that ClientConfig.j() and
 * StatusInfo.j() switch on; for example, ordinal 4 maps to case 1, which builds a new message.
 * Ordinals not listed stay 0 and reach the default branch.
 */
package app.proto;

// Maps enum ordinals to switch case numbers.
public abstract class ProtoSwitchMaps {
    /**
     * Its length is the length of the array that util.IntArrays.ofLength(3) returns.
     */
    public static final int[] ordinalMap = new int[util.IntArrays.ofLength(3).length];
    public static final int[] stateMap;

    static {
        try {
            ordinalMap[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinalMap[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        stateMap = new int[i0.a0_2.values().length];
        try {
            stateMap[4] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            stateMap[0] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            stateMap[3] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            stateMap[5] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            stateMap[1] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            stateMap[2] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            stateMap[6] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            stateMap[7] = 8;
        } catch (NoSuchFieldError unused) {
        }
    }
}
