/*
 * Handles a dialog button click by passing the stored ProfileMessage and false to
 * com.bumptech.glide.d.d. Both action values make the same call, and the button index is not read.
 */
package app.ads;

import android.content.DialogInterface;

import app.proto.ProfileMessage;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final ProfileMessage offer;

    public DialogClickListener(ProfileMessage message, int action) {
        this.action = action;
        this.offer = message;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action) {
            case 0:
                com.bumptech.glide.d.d(this.offer, false);
                return;
            default:
            com.bumptech.glide.d.d(this.offer, false);
            return;
        }
    }
}
