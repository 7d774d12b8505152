/*
 * Lowercase hex digit chars indexed by nibble value, so chars[11] is 'b'.
 */
package keys;

/**
 * Shared character table (hex digits); reading it loads the table once.
 */
public final class KeyTable {
    public static final char[] chars = "0123456789abcdef".toCharArray();

    private KeyTable() {
    }
}
