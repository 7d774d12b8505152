/*
 * Class with two construction modes that share two untyped fields. The int constructor stores a
 * SettingsBuilder for request building. The Context and Class constructor stores what the Glide
 * loader factory needs. buildRequest lets a subclass fill a builder copied from a message,
 * serializes it, and wraps the bytes and app id in an AdResult builder.
 */
package app.ads;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.List;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import app.mediastore.MediaStoreLoader;
import app.proto.SettingsMessage2;
import i0.l_2;
import i0.u_2;
import i0.c0_2;
import app.request.AdResult;
import app.request.AdResultMessage;

/**
 * Builds serialized requests from a message, or creates media loaders,
 * depending on the constructor used.
 */
public abstract class RequestFactory implements ModelLoaderFactory {

    /**
     * A SettingsBuilder or a Context, depending on the constructor; the casts in
     * buildDefaultRequest and build only succeed for the matching form.
     */
    public final Object options;
    /**
     * A Class for the loader form; null for the int form.
     */
    public final Object entityClass;

    /**
     * The int argument is never read; this form sets options to an enabled SettingsBuilder and
     * leaves entityClass null, so build must not be used on it.
     */
    public RequestFactory(int unused) {
        entityClass = null;
        SettingsBuilder options = new SettingsBuilder();
        options.enabled = true;
        this.options = options;
    }

    /**
     * Subclass hook that writes request fields before the builder is serialized.
     */
    public abstract void fillRequest(u_2 requestBuilder,
                                     SettingsMessage2 settings);

    public final AdResult buildRequest(
            c0_2 messageFactory, String appId,
            SettingsMessage2 settings) {
        u_2 requestBuilder =
                messageFactory.toBuilder();
        fillRequest(requestBuilder, settings);

        AdResult messageBuilder =
                (AdResult) AdResultMessage.DEFAULT_INSTANCE.toBuilder();

        byte[] requestBytes = requestBuilder.build().toByteArray();

        // The whole serialized request is wrapped, from offset 0 to its full length.
        l_2 requestBlob = l_2.copyFrom(
                requestBytes, 0, requestBytes.length);

        // Protobuf-lite builders need copyOnWrite before each direct write to the instance, so the
        // builder's own copy is changed and not a shared message.
        messageBuilder.copyOnWrite();
        AdResultMessage msg = (AdResultMessage) messageBuilder.instance;
        // Bit 4 marks the payload as set and bit 2 marks the app id as set.
        msg.bitField |=
                4;
        msg.payload = requestBlob;
        messageBuilder.copyOnWrite();
        AdResultMessage msg2 = (AdResultMessage) messageBuilder.instance;

        // Throws NullPointerException for a null appId before anything is written.
        appId.getClass();
        msg2.bitField |=
                2;
        msg2.appId = appId;
        return messageBuilder;
    }

    public final AdResult buildDefaultRequest(
            c0_2 messageFactory, String appId) {
        // Builds settings with false and passes entityClass as the list; in the int-constructor
        // form, which this cast requires, that field is null.
        return buildRequest(messageFactory, appId,
                ((SettingsBuilder) options).build(false,
                        (List) entityClass));
    }

    @Override
    public final ModelLoader build(
            MultiModelLoaderFactory multiFactory) {
        // Requires the Context and Class form: the Class is used both for the File and Uri loaders
        // and for the MediaStoreLoader.
        Class entityClass = (Class) this.entityClass;
        return new MediaStoreLoader((Context) options,
                multiFactory.build(File.class, entityClass),
                multiFactory.build(Uri.class, entityClass),
                entityClass);
    }

    @Override
    public final void teardown() {
    }

    public RequestFactory(Context context, Class entityClass) {
        this.options = context;
        this.entityClass = entityClass;
    }
}
