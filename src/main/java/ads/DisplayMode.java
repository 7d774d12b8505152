package ads;

/**
 * How an ad is presented: filling the screen or inside a dialog.
 */
public enum DisplayMode {
    FULLSCREEN,
    DIALOG
}
