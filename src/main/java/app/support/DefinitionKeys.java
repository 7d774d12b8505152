/*
 * Holds only constant tables; nothing here computes a digest.
 */
package app.support;

/**
 * Tables for writing a SHA-256 digest as hex: the digits and a shared 64-character buffer.
 */
public final class DefinitionKeys {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    /**
     * 64 is 32 digest bytes at two hex digits each.
     */
    public static final char[] HEX_BUFFER = new char[64];

    private DefinitionKeys() {
    }
}
