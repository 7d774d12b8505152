/*
 * Extends Robolectric's runner so that classes in kotlin.* packages whose class files come from
 * the app's own output are loaded by the sandbox, while every other kotlin.* class still comes
 * from the parent loader. The class-loader configuration for each method is copied from
 * Robolectric's, and only its acquire decision is widened.
 */
package com.fenranex.birthdaypicturequotes.base;

import java.net.URL;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * The tests' runner: Robolectric's, whose sandbox also loads the app's own classes in kotlin.* packages
 * (compiled from src/main/java and stubs/, as kotlin.jvm.internal.l_2), like every other app class.
 * Robolectric leaves the kotlin.* packages to the parent class loader, where Kotlin's runtime stays.
 */
public class AppTestRunner extends RobolectricTestRunner {
    /**
     * Holds the code-source URL of the app's classes, taken from BaseApplication. A class counts
     * as the app's when its class-file URL starts with this text.
     */
    private static final String APP_CLASSES =
            BaseApplication.class.getProtectionDomain().getCodeSource().getLocation().toString();

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        InstrumentationConfiguration.Builder b = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
        // All of the builder's fields are passed on unchanged, so every other instrumentation rule
        // Robolectric chose still holds.
        return new InstrumentationConfiguration(b.classNameTranslations, b.interceptedMethods, b.instrumentedPackages,
                b.instrumentedClasses, b.classesToNotAcquire, b.packagesToNotAcquire, b.classesToNotInstrument,
                b.packagesToNotInstrument, b.classesToNotInstrumentRegex) {
            @Override
            public boolean shouldAcquire(String name) {
                // && binds tighter than ||, so the kotlin. prefix and the location check apply
                // only when Robolectric itself would not acquire the class.
                return super.shouldAcquire(name) || name.startsWith("kotlin.") && isAppClass(name);
            }
        };
    }

    /** Whether the class file of {@code name} is one of the app's compiled classes. */
    private static boolean isAppClass(String name) {
        // The lookup goes through this runner's own loader, so it sees the first class file of
        // that name on the test classpath. A name with no class file there is never treated as the
        // app's.
        URL file = AppTestRunner.class.getClassLoader().getResource(name.replace('.', '/') + ".class");
        return file != null && file.toString().startsWith(APP_CLASSES);
    }
}
