package app.ads;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog that remembers whether it was cancelled (set by CancelListener).
 */
public class CancelableDialog extends Dialog {
    public boolean canceled;

    public CancelableDialog(Context context) {
        super(context);
        setOnCancelListener(new CancelListener(this));
    }
}
