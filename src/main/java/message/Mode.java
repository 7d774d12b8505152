/*
 * Payload protection modes; integrity only is the single one.
 */
package message;

/**
 * How a payload is protected.
 */
public enum Mode {
    INTEGRITY_ONLY
}
