// Stand-in for Play Core KTX's SplitInstallManager extensions (com.google.android.play:core-ktx,
// not served on Maven Central): the suspending requests the app's continuations re-enter on resume.
package com.google.android.play.core.ktx;

import app.playcore.SessionStateContinuation;
import app.playcore.SessionStatesContinuation;
import app.playcore.SplitInstallContinuation;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import java.util.List;
import java.util.Locale;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class SplitInstallManagerKtxKt {
    private SplitInstallManagerKtxKt() {
    }

    /** Starts installing the modules and languages (language tags); gives the session id. */
    public static Object requestInstall(SplitInstallManager manager, List modules, List languages, Continuation completion) {
        SplitInstallContinuation frame;
        if (completion instanceof SplitInstallContinuation
                && (((SplitInstallContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (SplitInstallContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SplitInstallContinuation(completion);
        }
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                SplitInstallRequest.Builder builder = SplitInstallRequest.newBuilder();
                for (Object module : modules) {
                    builder.addModule((String) module);
                }
                for (Object language : languages) {
                    builder.addLanguage(Locale.forLanguageTag((String) language));
                }
                frame.manager = manager;
                frame.modules = modules;
                frame.languages = languages;
                frame.label = 1;
                return TaskUtilsKt.runTask(manager.startInstall(builder.build()), frame);
            case 1:
                ResultKt.throwOnFailure(frame.result);
                return frame.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /** The state of one install session. */
    public static Object requestSessionState(SplitInstallManager manager, int sessionId, Continuation completion) {
        SessionStateContinuation frame;
        if (completion instanceof SessionStateContinuation
                && (((SessionStateContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (SessionStateContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SessionStateContinuation(completion);
        }
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                frame.manager = manager;
                frame.label = 1;
                return TaskUtilsKt.runTask(manager.getSessionState(sessionId), frame);
            case 1:
                ResultKt.throwOnFailure(frame.result);
                return frame.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /** The states of all install sessions. */
    public static Object requestSessionStates(SplitInstallManager manager, Continuation completion) {
        SessionStatesContinuation frame;
        if (completion instanceof SessionStatesContinuation
                && (((SessionStatesContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (SessionStatesContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SessionStatesContinuation(completion);
        }
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                frame.manager = manager;
                frame.label = 1;
                return TaskUtilsKt.runTask(manager.getSessionStates(), frame);
            case 1:
                ResultKt.throwOnFailure(frame.result);
                return frame.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
