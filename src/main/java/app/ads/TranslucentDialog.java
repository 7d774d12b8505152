/*
 * A dialog with the translucent, title-less theme that passes the Back key on only while the
 * fragment's ScreenManager reports no active screen.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;

public final class TranslucentDialog extends Dialog {
    public final AdDialogFragment state;

    public TranslucentDialog(AdDialogFragment state, Activity activity) {
        super(activity,
                android.R.style.Theme_Translucent_NoTitleBar);
        this.state = state;
    }

    @Override
    public final void onBackPressed() {
        if (!((ScreenManager)this.state.state).isScreenActive()) {
            super.onBackPressed();
        }
    }
}
