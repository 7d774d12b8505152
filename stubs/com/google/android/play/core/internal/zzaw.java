// Stand-in for a Play Core internal class (the Play Core version the app used is not served): the split
// verifier/installer. It forwards to the served version's own one (internal.at), whose steps are reachable
// only through its synthetic accessors.
package com.google.android.play.core.internal;

import com.google.android.play.core.splitinstall.d;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public final class zzaw {
    final at installer;

    public zzaw(at installer) {
        this.installer = installer;
    }

    public static Verifier zza(zzaw owner) {
        return new Verifier((au) call("b", new Class<?>[] {at.class}, owner.installer));
    }

    /** The files are verified already: installs them. */
    public static void zzc(zzaw owner, d listener) {
        call("c", new Class<?>[] {at.class, d.class}, owner.installer, listener);
    }

    /** Copies the files into storage, verifies and installs them. */
    public static void zzb(zzaw owner, List files, d listener) {
        call("d", new Class<?>[] {at.class, List.class, d.class}, owner.installer, files, listener);
    }

    private static Object call(String name, Class<?>[] types, Object... args) {
        try {
            Method method = at.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(null, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Verifier {
        private final au verifier;

        Verifier(au verifier) {
            this.verifier = verifier;
        }

        public boolean zzb(List files) throws IOException {
            return verifier.b(files);
        }
    }
}
