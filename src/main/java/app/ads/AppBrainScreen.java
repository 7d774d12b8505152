/*
 * Base class for a screen drawn inside a ScreenHost. It wraps the host activity in the
 * device-default light theme and provides empty lifecycle hooks for subclasses to override.
 * Subclasses must implement createView and getScreenName. Static helpers read the "aid" argument
 * and build the framed, padded dialog wrapper with a close button. They also report a single
 * DISMISSED event once the host has closed.
 */
package app.ads;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.util.List;

import format.StateFormatter;
import app.core.ClientFactory;
import app.core.UiThreadUtil;

/**
 * Represents a dialog/fragment or something else on the screen.
 */
public abstract class AppBrainScreen {
    public final ScreenHost host;
    public final ContextThemeWrapper themedContext;
    /**
     * Set by notifyDismissed so the DISMISSED event is reported at most once per screen.
     */
    public boolean dismissed;

    public AppBrainScreen(ScreenHost host) {
        this.host = host;
        Activity activity = host.getActivity();
        List screens = CloseIcon.entries;
        themedContext = new ContextThemeWrapper(activity, android.R.style.Theme_DeviceDefault_Light);
        // Runs during construction, before any subclass field initializers have run, so overrides
        // must not rely on subclass fields.
        getScreenName();
    }

    public void onCreate(Bundle savedInstanceState) {
        // Default implementation does nothing.
    }

    /**
     * ScreenManager passes the host's arguments and a null savedInstanceState on first creation.
     * Returning null or throwing makes it report CREATION_FAILED and show an empty view.
     */
    public abstract View createView(Bundle arguments, Bundle savedInstanceState);

    public View getOverlayView() {
        return null;
    }

    /**
     * While this returns true, ScreenManager.isScreenActive reports the screen as active.
     */
    public boolean isHandlingBack() {
        return false;
    }

    public void onResume() {
        // Default implementation does nothing.
    }

    public void onStop() {
        // Default implementation does nothing.
    }

    public void onDestroy() {
        // Default implementation does nothing.
    }

    public abstract String getScreenName();

    public boolean isAppPopup() {
        // Decided by runtime type, so only AppPopupScreen instances and their subclasses count.
        return this instanceof AppPopupScreen;
    }

    public static int getAid(ScreenHost host) {
        // Returns -1 when the host arguments carry no "aid".
        return host.getArguments().getInt("aid", -1);
    }

    public final Activity getHostActivity() {
        return this.host.getActivity();
    }

    public static RelativeLayout wrapInFrame(View content) {
        // Any dialog needs to have a certain minimum width.
        content.setMinimumWidth(Dimens.dpToPx(288.0f));
        // Add a frame depending on the theme
        content.getContext();
        int bevelTheme = ThemeProvider.current().frameTheme;
        // Frame themes 0 and 1 add no border and only round the existing background. Any other
        // value draws a colored frame.
        if (bevelTheme != 0 && bevelTheme != 1) {
            content.getContext();
            int color = ThemeProvider.current().frameColor;
            // Add a margin around and a rounded frame of the same width.
            int margin = Dimens.dpToPx(StateFormatter.frameWidth(bevelTheme));

            FrameLayout.LayoutParams frameLayoutParams =
                    new FrameLayout.LayoutParams(-1, -1);
            // The margin equals the stroke width, so the border fills the margin without covering
            // the content.
            frameLayoutParams.setMargins(margin, margin, margin, margin);
            GradientDrawable border = new GradientDrawable();
            border.setStroke(margin, color);
            // The corner radius is a quarter of the frame width; a 12px frame gives 3px corners.
            border.setCornerRadius(margin / 4.0f);

            FrameLayout frame = new FrameLayout(content.getContext());
            ClientFactory.getCompat();
            frame.setBackground(border);
            frame.addView(content, frameLayoutParams);
            content = frame;
        } else {
            Drawable bg = content.getBackground();
            // For a layered background, only its first layer is inspected and rounded.
            if (bg instanceof LayerDrawable && ((LayerDrawable) bg).getNumberOfLayers() > 0) {
                bg = ((LayerDrawable) bg).getDrawable(0);
            }
            // A flat color is swapped for a GradientDrawable of the same color, because only that
            // type can take a corner radius.
            if (bg instanceof ColorDrawable) {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(((ColorDrawable) bg).getColor());
                ClientFactory.getCompat();
                content.setBackground(drawable);
                bg = drawable;
            }
            if (bg instanceof GradientDrawable) {
                ((GradientDrawable) bg).setCornerRadius(Dimens.dpToPx(2.0f));
            }
        }
        boolean isTablet = UiThreadUtil.isTablet(content.getContext());
        // Outer padding is 32dp on tablets, 16dp when the smallest screen width is at least 360dp,
        // and 8dp otherwise. A phone with a 411dp smallest width gets 16dp.
        int padding = (isTablet
                ? Dimens.dpToPx(32.0f)
                : content.getContext().getResources().getConfiguration().smallestScreenWidthDp >= 360
                ? Dimens.dpToPx(16.0f)
                : Dimens.dpToPx(8.0f));
        RelativeLayout wrapper = CloseIcon.addCloseButton(content, null);
        wrapper.setPadding(padding, padding, padding, padding);
        return wrapper;
    }

    public void closeScreen() {
        ScreenHost host = this.host;
        // Skips hosts that are already closed, so calling this twice closes the host only once.
        if (!host.isClosed()) {
            host.close();
        }
    }

    public final boolean isHostClosed() {
        return this.host.isClosed();
    }

    public static void notifyDismissed(AppBrainScreen screen) {
        // Reports only after the host has actually closed and only the first time.
        if (!screen.dismissed && screen.isHostClosed()) {
            screen.dismissed = true;
            RequestIds.report(getAid(screen.host), AdEventType.DISMISSED);
        }
    }
}
