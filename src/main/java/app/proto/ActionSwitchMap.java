/*
 * Holds a table from each i0.a0_2 ordinal to a case number from 1 to 8. The table is filled once
 * when the class loads, and ordinals not listed stay 0. Each entry sits in its own try block that
 * catches NoSuchFieldError, so such an error on one entry still lets the later entries be set.
 */
package app.proto;

// Maps i0.a0_2 ordinals to switch case numbers.
public abstract class ActionSwitchMap {
    public static final int[] stateMap = new int[i0.a0_2.values().length];

    static {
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
