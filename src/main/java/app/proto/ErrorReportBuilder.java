/*
 * Builder for SettingsMessage whose setName calls copyOnWrite, throws on a null name through
 * getClass, then sets presence bit 1 and the name.
 */
package app.proto;

public final class ErrorReportBuilder extends protolite.ProtoBuilder {
    public ErrorReportBuilder() {
        super(SettingsMessage.DEFAULT_INSTANCE);
    }

    public final void setName(String name) {
        copyOnWrite();
        SettingsMessage messageLite = (SettingsMessage) this.instance;
        name.getClass();
        messageLite.bitField |= 1;
        messageLite.name = name;
    }
}
