/*
 * Builder whose working copy starts from Attachment's shared default instance.
 */
package app.proto;

public final class AttachmentBuilder extends protolite.ProtoBuilder {
    public AttachmentBuilder() {
        super(Attachment.DEFAULT_INSTANCE);
    }
}
