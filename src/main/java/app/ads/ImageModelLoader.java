/*
 * Writes one settings message into whichever of three builder kinds fillRequest is given: a
 * ClientConfig's header, an Event2's config_, or a RequestMessage's request. The two-argument
 * constructor picks the data class passed to the superclass from its type, while the other
 * constructors pass 0.
 */
package app.ads;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import app.proto.ClientConfig;
import app.proto.Event2;
import app.proto.EventBuilder;
import app.proto.RequestMessage;
import app.proto.RequestMessageBuilder;
import app.proto.ResponseBuilder;
import app.proto.SettingsMessage2;
import i0.u_2;

import java.io.InputStream;

public final class ImageModelLoader extends RequestFactory {

    public ImageModelLoader() {
        super(0);
    }

    /**
     * The type argument is ignored, so this behaves like the no-argument constructor.
     */
    public ImageModelLoader(int type) {
        super(0);
    }

    // Type 1 loads input streams; any other type loads file descriptors.
    public ImageModelLoader(Context context, int type) {
        super(context, type != 1 ? ParcelFileDescriptor.class : InputStream.class);
    }

    @Override
    public void fillRequest(u_2 b, SettingsMessage2 cs) {
        if (b instanceof ResponseBuilder) {
            u_2 builder = (ResponseBuilder) b;
            // Each branch calls ensureMutable before reaching into builder.message, then sets the
            // lowest bit of that message's bit field along with the value.
            builder.ensureMutable();
            ClientConfig message = (ClientConfig) builder.message;
            message.header = cs;
            message.bitField0 |= 1;
            return;
        }
        if (b instanceof EventBuilder) {
            u_2 builder = (EventBuilder) b;
            builder.ensureMutable();
            Event2 message = (Event2) builder.message;
            message.config_ = cs;
            message.bitField |= 1;
            return;
        }
        // Any builder outside the three classes is rejected, so a new builder type needs its own
        // branch here.
        if (!(b instanceof RequestMessageBuilder)) {
            throw new IllegalArgumentException("Unknown builder type.");
        }
        u_2 builder = (RequestMessageBuilder) b;
        builder.ensureMutable();
        RequestMessage message = (RequestMessage) builder.message;
        message.request = cs;
        message.bitField |= 1;
    }
}
