/*
 * Builder for RequestMessage whose setLabel calls copyOnWrite, throws on a null label through
 * getClass, then sets presence bit 16 and stores the value in the title field.
 */
package app.proto;

public final class RequestMessageBuilder extends protolite.ProtoBuilder {
    public RequestMessageBuilder() {
        super(RequestMessage.DEFAULT_INSTANCE);
    }

    public final void setLabel(String label) {
        copyOnWrite();
        RequestMessage messageLite = (RequestMessage) this.instance;
        label.getClass();
        messageLite.bitField |= 16;
        messageLite.title = label;
    }
}
