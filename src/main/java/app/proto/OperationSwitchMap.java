/*
 * Fixed lookup table that turns each Operation ordinal into a dynamicMethod case number; for
 * example, ordinal 4 maps to case 1 and ordinal 0 to case 2. Each entry is assigned in its own try
 * block that ignores NoSuchFieldError.
 */
package app.proto;

// Maps Operation ordinals to the case labels used in dynamicMethod.
public abstract class OperationSwitchMap {
    /**
     * An entry that is never assigned stays 0, which matches no case label, so that operation
     * reaches the default branch and throws UnsupportedOperationException.
     */
    public static final int[] $SwitchMap$protolite$Operation = new int[protolite.Operation.values().length];

    static {
        try {
            $SwitchMap$protolite$Operation[4] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$protolite$Operation[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$protolite$Operation[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$protolite$Operation[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$protolite$Operation[1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$protolite$Operation[2] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$protolite$Operation[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$protolite$Operation[7] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
