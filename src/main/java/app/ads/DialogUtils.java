package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import ads.DisplayMode;
import ads.InterstitialListener;
import app.core.UiThreadUtil;
import app.fetch.DispatchTask;
import app.proto.AdFormat;

/**
 * Opens the SDK's screens ("interstitial", "app_popup", "offerwall"): the screen's arguments go
 * into a Bundle that a dialog fragment (DispatchTask kind 15, falling back to AppBrainActivity)
 * or AppBrainActivity shows.
 */
public abstract class DialogUtils {
    /** Read by callers only to have this class initialised. */
    public static final List queue = new ArrayList();
    public static final List entries = new ArrayList();

    /** A dialog host of a screen: no title, transparent background, full window. */
    public static void configureWindow(Dialog dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(-1, -1);
        }
    }

    /** The interstitial shown as an app popup. */
    public static void showDialog(Activity activity, boolean allowSkip, InterstitialOptions options,
                                  InterstitialListener listener) {
        Bundle arguments = createArguments("app_popup", options, listener);
        arguments.putBoolean("bo", allowSkip);
        show(activity, arguments, options);
    }

    /** The interstitial screen; source tells where the show came from. */
    public static void showDialogWithSkip(Activity activity, boolean allowSkip,
                                          InterstitialOptions options, InterstitialListener listener,
                                          AdFormat source) {
        Bundle arguments = createArguments("interstitial", options, listener);
        arguments.putBoolean("bo", allowSkip);
        if (source != null) {
            arguments.putInt("src", source.number);
        }
        show(activity, arguments, options);
    }

    /** The offerwall for a load request. */
    public static void startLoad(Activity activity, OfferState request) {
        Bundle arguments = createArguments("offerwall", request.callback,
                (InterstitialListener) request.result);
        if (request.type != null) {
            arguments.putInt("src", request.type.number);
        }
        if (request.priority != null) {
            arguments.putInt("bt", request.priority.intValue());
        }
        arguments.putBoolean("bo", request.loaded);
        show(activity, arguments, request.callback);
    }

    /**
     * Whether a redirect page that timed out stays hidden (DispatchTask kind 10); no screen of
     * this SDK asks for that, so the page is shown.
     */
    public static boolean keepsViewHidden() {
        return false;
    }

    public static String tagString(String tag) {
        return AdLoader.toTag(tag);
    }

    /** The web view filling the layout, with the overlay centred over it. */
    public static RelativeLayout wrap(View content, View overlay) {
        RelativeLayout layout = new RelativeLayout(content.getContext());
        layout.addView(content, new RelativeLayout.LayoutParams(-1, -1));
        RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(-2, -2);
        overlayParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(overlay, overlayParams);
        return layout;
    }

    private static Bundle createArguments(String screen, InterstitialOptions options,
                                          InterstitialListener listener) {
        Bundle arguments = new Bundle();
        arguments.putString("screen", screen);
        arguments.putSerializable("intlop", options);
        arguments.putInt("aid", RequestIds.register(listener));
        // Shown directly unless the caller names another source; the page's request always
        // names one.
        arguments.putInt("src", AdFormat.DIRECT.number);
        return arguments;
    }

    /** A full-screen request opens the activity; otherwise a dialog is tried first. */
    private static void show(Activity activity, Bundle arguments, InterstitialOptions options) {
        if (options != null && options.screenType == DisplayMode.FULLSCREEN) {
            com.appbrain.AppBrainActivity.c(activity, arguments);
            return;
        }
        UiThreadUtil.runOnMainThread(new DispatchTask(15, arguments, activity));
    }
}
