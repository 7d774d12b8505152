// Stand-in for a Play Core internal class (the Play Core version the app used is not served): the
// split-install listener registry. It forwards to the served version's own one (splitinstall.t),
// whose steps are reachable only through its synthetic accessors.
package com.google.android.play.core.splitinstall;

import com.google.android.play.core.internal.ag;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class zzx {
    final t registry;

    public zzx(t registry) {
        this.registry = registry;
    }

    /** Tells the listeners about the session again, with a new status and error code. */
    public static void zzd(zzx owner, SplitInstallSessionState state, int status, int errorCode) {
        call("l", new Class<?>[] {t.class, SplitInstallSessionState.class, int.class, int.class},
                owner.registry, state, status, errorCode);
    }

    /** The registry's logger. */
    public static Logger zzb(zzx owner) {
        return new Logger((ag) call("m", new Class<?>[] {t.class}, owner.registry));
    }

    private static Object call(String name, Class<?>[] types, Object... args) {
        try {
            Method method = t.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(null, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Logger {
        private final ag logger;

        Logger(ag logger) {
            this.logger = logger;
        }

        /** Logs the message through the registry's logger. */
        public void zzb(String message) {
            logger.b(message);
        }
    }
}
