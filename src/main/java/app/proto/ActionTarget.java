/*
 * Every size and every write go through unknownFields alone. dynamicMethod turns the
 * protolite.Operation ordinal into a case number through OperationSwitchMap, and the shared
 * default is made immutable once, when the class loads.
 */
package app.proto;

import java.io.IOException;

/**
 * Load or show placement of an offer (Action fields 3 and 4). No code in the tree reads a field of
 * it, so it declares none; whatever it carries is kept as unknown fields and written back.
 */
public final class ActionTarget extends protolite.ProtoParser {
    public static volatile protolite.InstanceParser PARSER;
    public static final ActionTarget DEFAULT_INSTANCE = new ActionTarget();

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    @Override
    public final int getSerializedSize() {
        int cached = this.memoizedSize;
        // -1 means the size is not yet computed; the first result is stored, so later calls return
        // it directly.
        if (cached != -1) {
            return cached;
        }
        int serializedSize = unknownFields.getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public final void writeTo(protolite.ProtoWriter output) throws IOException {
        unknownFields.writeTo(output);
    }

    @Override
    public final Object dynamicMethod(protolite.Operation method, Object arg1, Object arg2) {
        // The case numbers come from the OperationSwitchMap table, not directly from the enum
        // order.
        switch (OperationSwitchMap.$SwitchMap$protolite$Operation[method.ordinal()]) {
            case 1:
                return new ActionTarget();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new ActionTargetBuilder();
            case 5:
                // There are no fields to combine, so this case returns the message unchanged.
                return this;
            case 6: {
                protolite.ProtoReader input = (protolite.ProtoReader) arg1;
                while (true) {
                    try {
                        int i = input.readTag();
                        // readTag gives 0 at the end of the input, and a false return from
                        // parseUnknownField also stops the read.
                        if (i == 0 || !parseUnknownField(i, input)) break;
                    } catch (com.appbrain.e.o_2 e) {
                        // dynamicMethod declares no checked exceptions, so parse errors leave
                        // wrapped in RuntimeException; an IOException is first turned into o_2
                        // carrying its message.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new com.appbrain.e.o_2(e2.getMessage()));
                    }
                }
                break;
            }
            case 7:
                break;
            case 8: {
                if (PARSER == null) {
                    synchronized (ActionTarget.class) {
                        // The second check under the class lock keeps racing threads from each
                        // creating a parser, and the volatile field makes the new parser visible
                        // to them.
                        if (PARSER == null) {
                            PARSER = new protolite.InstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }
}
