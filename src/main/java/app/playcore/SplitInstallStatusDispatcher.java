/*
 * Routes each split-install session update to callbacks. The update goes to at most one
 * status-specific callback, chosen by the numeric status. It then goes to exactly one of a
 * terminal or non-terminal callback, chosen by hasTerminalStatus. Every callback receives the
 * session state itself.
 */
package app.playcore;

import kotlin.jvm.functions.Function1;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;

public final class SplitInstallStatusDispatcher implements SplitInstallStateUpdatedListener {
    /**
     * The constructor's parameter order differs from this field order; fields are matched by name,
     * so callers must follow the constructor's order.
     */
    public final Function1 $onCanceled;
    public final Function1 $onCanceling;
    public final Function1 $onDownloaded;
    public final Function1 $onDownloading;
    public final Function1 $onInstalled;
    public final Function1 $onInstalling;
    public final Function1 $onNonTerminal;
    public final Function1 $onPending;
    public final Function1 $onRequiresConfirmation;
    public final Function1 $onTerminal;
    public final Function1 $onUnknownOrFailed;

    public SplitInstallStatusDispatcher(Function1 onUnknownOrFailed, Function1 onPending, Function1 onCanceled, Function1 onDownloading, Function1 onDownloaded, Function1 onInstalling, Function1 onInstalled, Function1 onRequiresConfirmation, Function1 onCanceling, Function1 onTerminal, Function1 onNonTerminal) {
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
        // Statuses 0 and 6 share one callback. Each of 1 to 5 and 7 to 9 has its own. A status
        // outside 0 to 9 calls none of them but still reaches the check below.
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
                $onCanceled.invoke(splitInstallSessionState);
                break;
            case 8:
                $onRequiresConfirmation.invoke(splitInstallSessionState);
                break;
            case 9:
                $onCanceling.invoke(splitInstallSessionState);
                break;
        }
        // This check runs after the status callback in every case. For example, status 5 calls
        // $onInstalled and then either $onTerminal or $onNonTerminal, depending on what
        // hasTerminalStatus reports.
        if (splitInstallSessionState.hasTerminalStatus()) {
            $onTerminal.invoke(splitInstallSessionState);
        } else {
            $onNonTerminal.invoke(splitInstallSessionState);
        }
    }
}
