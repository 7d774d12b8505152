/*
 * Shows a dialog in one of two modes, fixed by the constructor argument. In mode 0, onCreateDialog
 * parses a ProfileMessage from the "Alert" argument into state and builds an AlertDialog from it;
 * onCancel and onResume read that message back, so they depend on onCreateDialog having run. In
 * mode 1, state stays the ScreenManager created with the field, and the view comes from it.
 * Configuration, pause, stop, destroy and save calls go to its AppBrainScreen when one exists. The
 * ScreenHost methods let a caller close the dialog, check whether it is still added, or hand the
 * screen to an AppBrainActivity.
 */
package app.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core.ActivityUtil;
import app.proto.ProfileMessage;
import i0.c0_2;
import com.appbrain.AppBrainActivity;

public final class AdDialogFragment extends DialogFragment implements ScreenHost {
    /**
     * Assigned 0 in the static block, the mode value that takes the AlertDialog path.
     */
    public static final int MODE_ALERT;
    public final int mode;
    /**
     * Its type depends on mode: it is a ScreenManager from construction, and mode 0's
     * onCreateDialog replaces it with the parsed ProfileMessage, so each cast below assumes the
     * matching mode.
     */
    public Object state = new ScreenManager();

    static {
        MODE_ALERT = 0;
    }

    public AdDialogFragment(int mode) {
        this.mode = mode;
    }

    @Override // app.ads.ScreenHost
    public final boolean isActivityHost() {
        return false;
    }

    @Override // app.ads.ScreenHost
    public final boolean isFinishing() {
        // Hands the screen over to a full AppBrainActivity when the activity allows it
        if (ActivityUtil.canStartActivity(getActivity())) {
            // The fragment's arguments go to the started activity, and true is returned only in
            // that case.
            AppBrainActivity.c(getActivity(), getArguments());
            return true;
        }
        return false;
    }

    @Override // android.app.Fragment, android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration configuration) {
        switch (this.mode) {
            case 1:
                super.onConfigurationChanged(configuration);
                Dialog dialog = getDialog();
                // Mode 1 only: the dialog content is reset to the screen's overlay view in a new
                // frame, and nothing happens without a dialog, a screen or an overlay.
                AppBrainScreen appBrainScreen = ((ScreenManager) this.state).screen;
                View overlayView = appBrainScreen == null ? null : appBrainScreen.getOverlayView();
                if (dialog != null && overlayView != null) {
                    dialog.setContentView(AppBrainScreen.wrapInFrame(overlayView));
                    break;
                }
                break;
            default:
                super.onConfigurationChanged(configuration);
                break;
        }
    }

    @Override // android.app.DialogFragment
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.mode) {
            case 0:
                super.onCancel(dialogInterface);
                // Passes the parsed message and false on; the cast needs onCreateDialog to have
                // replaced state first.
                com.bumptech.glide.d.d((ProfileMessage) this.state, false);
                return;
            default:
                super.onCancel(dialogInterface);
                return;
        }
    }

    @Override // android.app.DialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        switch (this.mode) {
            case 0:
                try {
                    // Reads the serialized message under the "Alert" argument key and parses it
                    // against the ProfileMessage default instance.
                    byte[] byteArray = getArguments().getByteArray("Alert");
                    this.state = (ProfileMessage) c0_2.parse(ProfileMessage.DEFAULT_INSTANCE, byteArray);
                } catch (com.appbrain.e.o_2 ignored) {
                }
                Activity activity = getActivity();
                ProfileMessage profileMessage = (ProfileMessage) this.state;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(profileMessage.alias);
                // With a region set, the dialog gets a negative button labelled by token and a
                // positive one labelled by host; otherwise it gets one neutral button labelled by
                // host. Empty labels fall back to the platform Cancel and OK strings, so an empty
                // host still shows OK.
                if (profileMessage.hasRegion()) {
                    builder.setNegativeButton(!TextUtils.isEmpty(profileMessage.token) ? profileMessage.token : activity.getString(android.R.string.cancel), new DialogClickListener(profileMessage, 0));
                    builder.setPositiveButton(!TextUtils.isEmpty(profileMessage.host) ? profileMessage.host : activity.getString(android.R.string.ok), new AlertPositiveListener(activity, profileMessage));
                } else {
                    builder.setNeutralButton(!TextUtils.isEmpty(profileMessage.host) ? profileMessage.host : activity.getString(android.R.string.ok), new DialogClickListener(profileMessage, 1));
                }
                return builder.create();
            default:
                // Every mode other than 0 gets a TranslucentDialog whose window DialogUtils
                // configures.
                TranslucentDialog screenDialog = new TranslucentDialog(this, getActivity());
                DialogUtils.configureWindow(screenDialog);
                return screenDialog;
        }
    }

    @Override // android.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        switch (this.mode) {
            case 1:
                // The ScreenManager builds the view with this fragment as host and the saved
                // bundle, and it is then wrapped in a frame.
                return AppBrainScreen.wrapInFrame(((ScreenManager) this.state).createView(this, bundle));
            default:
                return super.onCreateView(layoutInflater, viewGroup, bundle);
        }
    }

    @Override // android.app.Fragment
    public final void onDestroy() {
        switch (this.mode) {
            case 1:
                ScreenManager screenManager = (ScreenManager) this.state;
                AppBrainScreen appBrainScreen = screenManager.screen;
                if (appBrainScreen != null) {
                    // Dismissal is reported before the screen is destroyed; without a screen only
                    // the superclass runs.
                    AppBrainScreen.notifyDismissed(appBrainScreen);
                    screenManager.screen.getScreenName();
                    screenManager.screen.onDestroy();
                }
                super.onDestroy();
                return;
            default:
                super.onDestroy();
                return;
        }
    }

    @Override // android.app.Fragment
    public final void onPause() {
        switch (this.mode) {
            case 1:
                ScreenManager screenManager = (ScreenManager) this.state;
                AppBrainScreen appBrainScreen = screenManager.screen;
                if (appBrainScreen != null) {
                    // Pausing the fragment reports dismissal and calls the screen's onStop.
                    AppBrainScreen.notifyDismissed(appBrainScreen);
                    screenManager.screen.getScreenName();
                    screenManager.screen.onStop();
                }
                super.onPause();
                return;
            default:
                super.onPause();
                return;
        }
    }

    @Override // android.app.Fragment
    public final void onResume() {
        switch (this.mode) {
            case 0:
                super.onResume();
                ProfileMessage profileMessage = (ProfileMessage) this.state;
                // The dialog stays only while com.bumptech.glide.d.a holds a message with the same
                // number: numbers 7 and 7 keep it, while 7 and 8, or a null a, dismiss it.
                ProfileMessage profileMessage2 = com.bumptech.glide.d.a;
                if ((profileMessage2 == null || profileMessage2.number != profileMessage.number) ? false : true) {
                    return;
                }
                dismiss();
                return;
            default:
                super.onResume();
                ((ScreenManager) this.state).resume();
                return;
        }
    }

    @Override // android.app.Fragment
    public final void onSaveInstanceState(Bundle bundle) {
        switch (this.mode) {
            case 1:
                ScreenManager screenManager = (ScreenManager) this.state;
                // Stores the start time under "StartTime", then passes the same bundle to the
                // screen's onCreate before the superclass saves.
                bundle.putLong("StartTime", screenManager.startTime);
                AppBrainScreen appBrainScreen = screenManager.screen;
                if (appBrainScreen != null) {
                    appBrainScreen.onCreate(bundle);
                }
                super.onSaveInstanceState(bundle);
                return;
            default:
                super.onSaveInstanceState(bundle);
                return;
        }
    }

    @Override // android.app.Fragment
    public final void onStop() {
        switch (this.mode) {
            case 1:
                ScreenManager screenManager = (ScreenManager) this.state;
                AppBrainScreen appBrainScreen = screenManager.screen;
                if (appBrainScreen != null) {
                    // Stopping only reports dismissal; the screen itself is stopped in onPause and
                    // destroyed in onDestroy.
                    AppBrainScreen.notifyDismissed(appBrainScreen);
                }
                super.onStop();
                return;
            default:
                super.onStop();
                return;
        }
    }

    @Override // app.ads.ScreenHost
    public final void close() {
        // Uses the state-loss variant so that closing after onSaveInstanceState does not throw
        // IllegalStateException.
        dismissAllowingStateLoss();
    }

    @Override // android.app.Fragment
    public final Context getContext() {
        switch (this.mode) {
            case 1:
                // Mode 1 answers with the hosting activity.
                return getActivity();
            default:
                return super.getContext();
        }
    }

    @Override // app.ads.ScreenHost
    public final boolean isClosed() {
        // Counts as closed as soon as the fragment is no longer added to an activity.
        return !isAdded();
    }
}
