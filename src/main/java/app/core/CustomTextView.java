/*
 * A plain TextView subclass that adds nothing beyond the context constructor.
 */
package app.core;

import android.content.Context;
import android.widget.TextView;

/**
 * Text view used for banner titles and buttons.
 */
public class CustomTextView extends TextView {
    public CustomTextView(Context context) {
        super(context);
    }
}
