/*
 * Hosts an alert dialog inside a fragment. onCreateDialog restores the alert from the arguments,
 * then either reuses the dialog supplied by AlertShowTask or builds and registers a new one. Each
 * resume keeps the dialog only while its alert is still the current one for a cached provider.
 * Cancelling reports whether the cancelled alert matches the last recorded id.
 */
package app.ads;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.webkit.WebView;

import app.proto.ProfileMessage;
import i0.c0_2;

public final class AppAlertDialogFragment extends DialogFragment {
    public static final int DEFAULT_FLAG;

    public AppAlertDialog dialog;
    public ProfileMessage view;
    public String providerName;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        ProfileMessage alert = this.view;
        String name = this.providerName;

        if ((AlertState) RequestCache.cache.get(name) != null) {
            Integer id = RequestCache.lastId;
            // Alerts are matched by number, and a null lastId never matches. lastId is cleared
            // afterwards, so a second cancel cannot match the same id again.
            boolean equal = id != null && id == alert.number;

            com.bumptech.glide.d.d(alert, equal);

            RequestCache.lastId = null;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        try {
            byte[] byteArray = this.getArguments().getByteArray("Alert");

            this.view = (ProfileMessage) c0_2.parseFrom(ProfileMessage.DEFAULT_INSTANCE, byteArray);
        }
        catch (com.appbrain.e.o_2 e) {
            // A parse failure becomes an IllegalStateException, so a fragment with corrupt
            // arguments fails here instead of building a dialog with no alert.
            throw new IllegalStateException(e);
        }

        this.providerName = this.getArguments().getString("AlertProviderName");

        AppAlertDialog alertDialog = this.dialog;
        if (alertDialog == null) {
            alertDialog = new AppAlertDialog(this.getActivity(), this.view);
            AppAlertDialog.register(alertDialog);
        } else {
            // A supplied dialog is taken out of RequestCache.seen, while a newly built one goes
            // through register.
            RequestCache.seen.remove(alertDialog);
        }
        alertDialog.setOnCancelListener(null);
        return alertDialog;
    }

    @Override
    public void onPause() {
        // On a configuration change the fragment dismisses itself. On an ordinary pause it keeps
        // the dialog and only pauses its WebView.
        if(this.getActivity().isChangingConfigurations()) {
            this.dismiss();
        }
        else {
            AppAlertDialog alertDialog = (AppAlertDialog)this.getDialog();
            if(alertDialog != null) {
                WebView webView = alertDialog.webView;
                if(webView != null) {
                    webView.onPause();
                }
            }
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        AppAlertDialog alertDialog = (AppAlertDialog)this.getDialog();
        // The dialog is kept only if it is neither closing nor dismissed, its provider is still
        // cached, and the current alert has the same number. In every other case it is dismissed.
        if(!alertDialog.closing && !alertDialog.dismissed) {
            String providerName = this.providerName;
            AlertState alerter = (AlertState)RequestCache.cache.get(providerName);
            boolean isSame = false;
            if(alerter != null) {
                ProfileMessage alert = this.view;
                ProfileMessage current = com.bumptech.glide.d.a;
                if(current != null && current.number == alert.number) {
                    isSame = true;
                }
            }

            if(isSame) {
                alertDialog.webView.onResume();
                return;
            }
        }

        this.dismiss();
    }
}
