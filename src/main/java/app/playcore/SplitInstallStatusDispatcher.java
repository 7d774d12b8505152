package app.playcore;

import app.functions.Callback2;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;

/**
 * Routes each split install state to the callback for its status, then to exactly one of the
 * terminal or non-terminal callbacks.
 */
public final class SplitInstallStatusDispatcher implements SplitInstallStateUpdatedListener {
    public final Callback2 $onCanceled;
    public final Callback2 $onCanceling;
    public final Callback2 $onDownloaded;
    public final Callback2 $onDownloading;
    public final Callback2 $onInstalled;
    public final Callback2 $onInstalling;
    public final Callback2 $onNonTerminal;
    public final Callback2 $onPending;
    public final Callback2 $onRequiresConfirmation;
    public final Callback2 $onTerminal;
    public final Callback2 $onUnknownOrFailed;

    public SplitInstallStatusDispatcher(Callback2 onUnknownOrFailed, Callback2 onPending, Callback2 onCanceled, Callback2 onDownloading, Callback2 onDownloaded, Callback2 onInstalling, Callback2 onInstalled, Callback2 onRequiresConfirmation, Callback2 onCanceling, Callback2 onTerminal, Callback2 onNonTerminal) {
        $onUnknownOrFailed = onUnknownOrFailed;
        $onPending = onPending;
        $onCanceled = onCanceled;
        $onDownloading = onDownloading;
        $onDownloaded = onDownloaded;
        $onInstalling = onInstalling;
        $onInstalled = onInstalled;
        $onRequiresConfirmation = onRequiresConfirmation;
        $onCanceling = onCanceling;
        $onTerminal = onTerminal;
        $onNonTerminal = onNonTerminal;
    }

    @Override
    public final void onStateUpdate(SplitInstallSessionState splitInstallSessionState) {
        com.bumptech.glide.c.p(splitInstallSessionState, "state");
        // Statuses 0 and 6 share one callback; an unlisted status gets no status callback but
        // still reaches the terminal check.
        switch (splitInstallSessionState.status()) {
            case 0: 
            case 6:
                $onUnknownOrFailed.invoke(splitInstallSessionState);
                break;
            case 1:
                $onPending.invoke(splitInstallSessionState);
                break;
            case 2:
                $onDownloading.invoke(splitInstallSessionState);
                break;
            case 3:
                $onDownloaded.invoke(splitInstallSessionState);
                break;
            case 4:
                $onInstalling.invoke(splitInstallSessionState);
                break;
            case 5:
                $onInstalled.invoke(splitInstallSessionState);
                break;
            case 7:
                $onCanceling.invoke(splitInstallSessionState);
                break;
            case 8:
                $onCanceled.invoke(splitInstallSessionState);
                break;
            case 9:
                $onRequiresConfirmation.invoke(splitInstallSessionState);
                break;
        }
        // This runs for every state, after any status callback, so the per-status and terminal
        // callbacks both fire for terminal states such as installed.
        if (splitInstallSessionState.hasTerminalStatus()) {
            $onTerminal.invoke(splitInstallSessionState);
        } else {
            $onNonTerminal.invoke(splitInstallSessionState);
        }
    }
}
