/*
 * Thin static wrappers. The Kotlin checks forward to Intrinsics, lazy and intercepted forward to
 * the Kotlin standard library, JSON writing goes to Apollo's Utils, and the log calls all go to
 * android.util.Log under one tag. No method keeps state, so they can be called from any thread in
 * any order. The condition helpers e and i only log and never throw, while the Intrinsics checks
 * throw when they fail.
 */
package com.bumptech.glide;

import android.util.Log;

import com.apollographql.apollo.api.internal.json.JsonWriter;
import com.apollographql.apollo.api.internal.json.Utils;

import java.io.IOException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Static helpers that the shrinker merged into one class: Kotlin's null and equality checks, lazy
 * initialisation, continuation interception, writing a value as JSON, and the ad SDK's internal
 * log and assertion calls.
 * It is not part of the image library whose package it sits in.
 */
public final class c {

    /**
     * Every log call below writes under this one tag.
     */
    private static final String TAG = "AdSdk";

    private c() {
    }

    /** Equality of two possibly null values. */
    public static boolean f(Object first, Object second) {
        // Null-safe: two nulls are equal, a null and a value are not, and otherwise equals
        // decides.
        return Intrinsics.areEqual(first, second);
    }

    /** A non-null parameter received null. */
    public static void o(Object value, String paramName) {
        // Throws when value is null, naming paramName in the message.
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** The same check as {@link #o} in the form older Kotlin compilers emitted. */
    public static void p(Object value, String paramName) {
        Intrinsics.checkParameterIsNotNull(value, paramName);
    }

    /** A platform call returned null where a value was expected. */
    public static void n(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** The same check as {@link #n} in the form older Kotlin compilers emitted. */
    public static void k(Object value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    /** {@code value!!} */
    public static void l(Object value) {
        // Throws a NullPointerException when value is null.
        Intrinsics.checkNotNull(value);
    }

    /** {@code !!} on a value already known to be null. */
    public static void I() {
        // Always throws and never returns.
        Intrinsics.throwNpe();
    }

    /** A lateinit property was read before it was set. */
    public static void K(String propertyName) {
        // Always throws, naming the property.
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** The continuation that a suspended call resumes through its dispatcher. */
    public static <T> Continuation<T> C(Continuation<? super T> continuation) {
        // Returns the continuation wrapped by its ContinuationInterceptor, or the same one when
        // its context has no interceptor.
        return (Continuation<T>) IntrinsicsKt.intercepted((Continuation<T>) continuation);
    }

    /** {@code lazy(initializer)} */
    public static <T> Lazy<T> D(Function0<? extends T> initializer) {
        // LazyKt.lazy uses synchronized initialisation by default, so the initializer runs at most
        // once, even across threads.
        return LazyKt.lazy(initializer);
    }

    /** {@code lazy(initializer)}, where the caller keeps the concrete lazy value. */
    public static <T> Lazy<T> E(Function0<? extends T> initializer) {
        // Behaves exactly like D.
        return LazyKt.lazy(initializer);
    }

    /** Writes {@code value} (a scalar, list or map) to {@code writer} as JSON. */
    public static void O(Object value, JsonWriter writer) throws IOException {
        Utils.writeToJson(value, writer);
    }

    /** Internal error report. */
    public static void c(String message) {
        Log.e(TAG, message);
    }

    /** Internal error report with its cause. */
    public static void d(String message, Throwable cause) {
        Log.e(TAG, message, cause);
    }

    /** Reports {@code message} when {@code condition} does not hold. */
    public static void e(String message, boolean condition) {
        if (!condition) {
            // A failed condition is logged as an error and never thrown.
            c(message);
        }
    }

    /** Reports {@code message} as a warning when {@code condition} does not hold. */
    public static void i(String message, boolean condition) {
        if (!condition) {
            // Same as e, but logged at warning level through g.
            g(message);
        }
    }

    /** Warning. */
    public static void g(String message) {
        Log.w(TAG, message);
    }

    /** Error with a tag naming where it happened. */
    public static void h(String where, Throwable cause) {
        // Logs exactly like d, with where as the message.
        Log.e(TAG, where, cause);
    }
}
