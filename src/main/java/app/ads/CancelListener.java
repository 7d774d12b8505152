/*
 * Marks the owning dialog as canceled when Android reports a cancel, by setting its canceled flag.
 */
package app.ads;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final CancelableDialog owner;

    public CancelListener(CancelableDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.owner.canceled = true;
    }
}
