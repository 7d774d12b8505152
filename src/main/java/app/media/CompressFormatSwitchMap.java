/*
 * Maps each Bitmap.CompressFormat ordinal to a switch case number: PNG to 1, JPEG to 2, and any
 * other format to the array default 0.
 */
package app.media;

import android.graphics.Bitmap;

public abstract class CompressFormatSwitchMap {
    public static final int[] $SwitchMap$android$graphics$Bitmap$CompressFormat;

    static {
        int[] array = new int[Bitmap.CompressFormat.values().length];
        // Each entry has its own try, so a platform enum that lacks the constant still builds the
        // map with that slot left at 0.
        try {
            array[Bitmap.CompressFormat.PNG.ordinal()] = 1;
        } catch (NoSuchFieldError error) {
        }
        try {
            array[Bitmap.CompressFormat.JPEG.ordinal()] = 2;
        } catch (NoSuchFieldError error) {
        }
        $SwitchMap$android$graphics$Bitmap$CompressFormat = array;
    }
}
