/*
 * Plain holder whose only field is fixed at construction and typed as Object.
 */
package app.ads;

/**
 * Holds the colour theme an ArrowDrawable takes its stroke colour from.
 */
public class ArrowHost {
    public final Object settings;

    public ArrowHost(Object settings) {
        this.settings = settings;
    }
}
