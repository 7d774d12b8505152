/*
 * Protocol-buffer lite message holding a single repeated field: a list of Action messages under
 * field 1. Serialization sizes and writes the elements in list order, and dynamicMethod parses
 * elements into the list, merges lists through the visitor, freezes the list and lazily builds the
 * shared parser.
 */
package app.proto;

import java.io.IOException;

public final class ActionList extends protolite.ProtoParser {
    public static volatile protolite.InstanceParser PARSER;
    public static final ActionList DEFAULT_INSTANCE = new ActionList();
    /**
     * The list starts as the shared empty list, and parsing swaps in a mutable copy before the
     * first add.
     */
    public protolite.ProtoList items_ = protolite.ProtoArrayList.EMPTY;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    @Override
    public final int getSerializedSize() {
        int cached = this.memoizedSize;
        if (cached != -1) {
            return cached;
        }
        int f = 0;
        // Each element adds its own tag and its length-prefixed size; an empty list contributes 0,
        // leaving only the unknown fields.
        for (int i = 0; i < this.items_.size(); i++) {
            f += protolite.ProtoWriter.computeMessageSize(1, (protolite.Message) this.items_.get(i));
        }
        int serializedSize = unknownFields.getSerializedSize() + f;
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public final void writeTo(protolite.ProtoWriter output) throws IOException {
        int i = 0;
        while (i < this.items_.size()) {
            output.writeMessage(1, (protolite.Message) this.items_.get(i));
            i = i + 1;
        }
        unknownFields.writeTo(output);
    }

    @Override
    public final Object dynamicMethod(protolite.Operation method, Object arg1, Object arg2) {
        switch (OperationSwitchMap.$SwitchMap$protolite$Operation[method.ordinal()]) {
            case 1: {
                return new ActionList();
            }
            case 2: {
                return DEFAULT_INSTANCE;
            }
            case 3: {
                ((protolite.AbstractProtoList) this.items_).isMutable = false;
                return null;
            }
            case 4: {
                return new ads.mediation.MultiTypeBuilder(6, 0);
            }
            case 5: {
                protolite.Visitor x = (protolite.Visitor) arg1;
                ActionList other = (ActionList) arg2;
                {
                    protolite.ProtoList items = this.items_;
                    // The field is reassigned because the visitor may return a different list
                    // object built from both lists.
                    this.items_ = x.visitList(items, other.items_);
                }
                return this;
            }
            case 6: {
                protolite.ProtoReader input = (protolite.ProtoReader) arg1;
                protolite.ExtensionRegistry registry = (protolite.ExtensionRegistry) arg2;
                while (true) {
                    try {
                        int i = input.readTag();
                        if (i == 0) break;
                        // Tag 10 is field 1, length-delimited, and each occurrence appends one
                        // Action.
                        if (i == 10) {
                            if (!((protolite.AbstractProtoList) this.items_).isMutable) {
                                this.items_ = protolite.ProtoParser.mutableCopy(this.items_);
                            }
                            this.items_.add((Action) input.readMessage(Action.DEFAULT_INSTANCE.getParserForType(), registry));
                        } else if (!parseUnknownField(i, input)) break;
                    } catch (com.appbrain.e.o_2 e) {
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new com.appbrain.e.o_2(e2.getMessage()));
                    }
                }
                break;
            }
            case 7: {
                break;
            }
            case 8: {
                if (PARSER == null) {
                    synchronized (ActionList.class) {
                        if (PARSER == null) {
                            PARSER = new protolite.InstanceParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
        return DEFAULT_INSTANCE;
    }
}
