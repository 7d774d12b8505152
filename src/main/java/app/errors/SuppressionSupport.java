/*
 * Looks up Throwable's public addSuppressed(Throwable) method once, when the class is initialized,
 * and stores it, or null when no such method exists.
 */
package app.errors;

import java.lang.reflect.Method;

public abstract class SuppressionSupport {
    public static final Method addSuppressedMethod;

    static {
        Method method = null;
        Method[] methodArray = Throwable.class.getMethods();
        com.bumptech.glide.c.n(methodArray, "throwableMethods");
        int length = methodArray.length;
        int index = 0;
        while (index < length) {
            Method candidate = methodArray[index];
            boolean bl2;
            // A candidate must be named addSuppressed and take exactly one parameter of type
            // Throwable. With any other parameter count, parameterType stays null and the match
            // fails.
            if (com.bumptech.glide.c.f(candidate.getName(), "addSuppressed")) {
                Class[] parameterTypes = candidate.getParameterTypes();
                com.bumptech.glide.c.n(parameterTypes, "it.parameterTypes");
                Object parameterType = null;
                if (parameterTypes.length == 1) {
                    parameterType = parameterTypes[0];
                }
                bl2 = com.bumptech.glide.c.f(parameterType, Throwable.class);
            } else {
                bl2 = false;
            }
            if (bl2) {
                method = candidate;
                // The first match wins and ends the scan.
                break;
            }
            ++index;
        }
        addSuppressedMethod = method;
        length = methodArray.length;
        // the position of getSuppressed is looked up but not used
        for (int i = 0; i < length && !com.bumptech.glide.c.f(methodArray[i].getName(), "getSuppressed"); ++i) {
        }
    }
}
