/*
 * Builder whose working copy starts from TimedMessage's shared default instance.
 */
package app.proto;

public final class TimedMessageBuilder  extends protolite.ProtoBuilder{
    public TimedMessageBuilder() {
        super(TimedMessage.DEFAULT_INSTANCE);
    }
}
