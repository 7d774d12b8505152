package ads2;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.fenranex.ads.sdk.ads.natives.NativeAdRequest;
import com.fenranex.ads.sdk.items.request.NativeAd;
import com.fenranex.birthdaypicturequotes.R;
import com.fenranex.birthdaypicturequotes.ui.home.HomeTabsActivity;

import base.BaseActivity;
import kotlin.jvm.internal.Ref;

public final class NativeAdHolder {
    public NativeAd nativeAd;
    public NativeAdRequest request;
    public final BaseActivity activity;

    public NativeAdHolder(HomeTabsActivity context) {
        com.bumptech.glide.c.o(context, "context");
        this.activity = context;
    }

    public final void loadAd() {
        // Clears the previous ad first so nothing stale is used while the new request is pending.
        this.nativeAd = null;
        NativeAdRequest nativeAdRequest = new NativeAdRequest(this.activity, NativeAdRequest.Size.SIZE_320);
        this.request = nativeAdRequest;
        // The listener must be attached before request() so an early load result is not missed.
        nativeAdRequest.setListener(new AdListener(this));
        try {
            NativeAdRequest current = this.request;
            if (current != null) {
                current.request();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Called after the ad was clicked: the used ad is dropped and a new one is loaded for the next
     * time.
     */
    public final void dismiss() {
        loadAd();
    }

    /**
     * On leaving the home screen: the preloaded ad in a dialog whose install button opens it and
     * whose exit button closes the screen; without an ad, a plain exit question.
     */
    public final void showExitDialog() {
        if (this.nativeAd == null || this.request == null) {
            new AlertDialog.Builder(this.activity)
                    .setMessage(R.string.exit_question)
                    .setPositiveButton(R.string.exit, new FinishOnClickListener(this))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
            return;
        }
        Ref.ObjectRef<AlertDialog> dialogRef = new Ref.ObjectRef<>();
        View view = this.activity.getLayoutInflater().inflate(R.layout.dialog_exit_ad, null);
        this.request.show((ViewGroup) view.findViewById(R.id.exitAdContainer), this.nativeAd);
        view.findViewById(R.id.exitAdInstallButton).setOnClickListener(new AdClickListener(dialogRef, this));
        view.findViewById(R.id.exitAdExitButton).setOnClickListener(new AdClickListener(this, dialogRef));
        dialogRef.element = new AlertDialog.Builder(this.activity).setView(view).show();
    }
}
