/*
 * Dialog button handler that finishes the holder's activity whichever button index is passed; it
 * is the plain exit dialog's positive button.
 */
package ads2;

import android.content.DialogInterface;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final NativeAdHolder holder;

    public FinishOnClickListener(NativeAdHolder owner) {
        this.holder = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        com.bumptech.glide.c.o(this.holder, "this$0");
        this.holder.activity.finish();
    }
}
