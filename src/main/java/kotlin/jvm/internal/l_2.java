/*
 * Independent static helpers that share only a log tag; each can be called on its own.
 */
package kotlin.jvm.internal;

import android.net.Uri;
import android.util.Log;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

import ads.AdConfig;
import ads.mediation.AppRequest;
import app.text.PositionNames;

import java.util.Collections;
import java.util.List;

/**
 * Static helpers that the shrinker merged into one class: read-only list narrowing, radix
 * checking, the media store test, reflective creation of optional adapters, the referrer
 * client's log lines and the data of a GraphQL response. It is not part of the Kotlin
 * runtime whose package it sits in.
 */
public final class l_2 {

    private static final String REFERRER_TAG = "InstallReferrerClient";

    private l_2() {
    }

    /** The read-only form of {@code list}: the shared empty list, a singleton, or the list itself. */
    public static <T> List<T> B(List<T> list) {
        // A one-item list becomes a singleton copy, so later changes to the source are not seen.
        // Longer lists stay shared, and the caller can still change them through the original.
        switch (list.size()) {
            case 0:
                return Collections.emptyList();
            case 1:
                return Collections.singletonList(list.get(0));
            default:
                return list;
        }
    }

    /**
     * A new instance of the class named {@code className}, or null when that class is not in the
     * app or cannot be created.
     */
    public static Object b(String className) {
        try {
            // Class.newInstance needs an accessible no-argument constructor. A missing class, a
            // failed static initializer or a throwing constructor all end up in the catch and give
            // null.
            return Class.forName(className).newInstance();
        } catch (Exception | LinkageError e) {
            return null;
        }
    }

    /**
     * The request for the mediation config of an ad id and ad type (presence bits 2 and 4: the
     * type's name and the ad id); null for an ad type that is not mediated.
     */
    public static AppRequest c(AdConfig adConfig, int position) {
        String type = PositionNames.nameOf(position);
        // A position with no name and a missing config both give null before any request is built.
        if (type == null || adConfig == null) {
            return null;
        }
        AppRequest request = new AppRequest();
        // OR-ing 6 sets bits 2 and 4 together and keeps any bits already set, marking title and
        // author as present.
        request.presence |= 6;
        request.title = type;
        request.author = adConfig.adId;
        return request;
    }

    /**
     * The message that the base64 text {@code encoded} holds, read with {@code parser}; null for
     * an empty text or one that cannot be read.
     */
    public static i0.c0_2 a(i0.v_2 parser, String encoded) {
        // Null and empty text are screened before any decoding. Bad base64 makes decode throw
        // IllegalArgumentException, an unreadable message makes parseFrom throw, and both are
        // caught as null.
        if (encoded == null || encoded.isEmpty()) {
            return null;
        }
        try {
            return (i0.c0_2) parser.parseFrom(android.util.Base64.decode(encoded, android.util.Base64.DEFAULT));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Opens what an app alert or a click points at: a URL, or else the store page of the package
     * named by {@code target}. {@code kind} is the alert's action (1 dialog, 2 slider,
     * 3 notification, 4 web view); opening does not depend on it. A null activity opens from the
     * application context.
     */
    public static void d(android.app.Activity activity, String target, int kind) {
        app.ads.Dimens.openScreen(activity, target, null);
    }

    /** Returns {@code radix} when it is a valid radix for number parsing; throws otherwise. */
    public static int j(int radix) {
        // Character.MIN_RADIX is 2 and MAX_RADIX is 36. Radix 16 returns 16, while radix 1 or 37
        // throws with the range in the message.
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range "
                    + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        return radix;
    }

    /** Whether {@code uri} points into the media store. */
    public static boolean s(Uri uri) {
        return MediaStoreUtil.isMediaStoreUri(uri);
    }

    /**
     * y logs at verbose level and z at warning level, both under REFERRER_TAG.
     */
    public static void y(String message) {
        Log.v(REFERRER_TAG, message);
    }

    public static void z(String message) {
        Log.w(REFERRER_TAG, message);
    }

    /**
     * The data of a GraphQL response. Without data it throws GraphqlException carrying the first
     * error's message, or GraphqlDataNotFoundException when the server sent no errors either.
     */
    public static Object I(com.apollographql.apollo.api.Response<?> response)
            throws com.fenranex.birthdaypicturequotes.graphql.exceptions.GraphqlException {
        Object data = response.getData();
        if (data == null) {
            // Errors are only consulted when data is missing. A response with both data and errors
            // returns the data and drops the errors.
            if (response.hasErrors()) {
                // Only the first error's message is kept.
                throw new com.fenranex.birthdaypicturequotes.graphql.exceptions.GraphqlException(
                        response.getErrors().get(0).getMessage());
            }
            throw new com.fenranex.birthdaypicturequotes.graphql.exceptions.GraphqlDataNotFoundException();
        }
        return data;
    }
}
