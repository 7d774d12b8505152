/*
 * Protocol-buffer lite message carrying a single int64 timeMillis as field 1, with its presence
 * tracked by bit 1 of bitField0_. It serializes that field only when it is set, and its
 * dynamicMethod supplies instances and TimedMessageBuilder builders, merges, parses the wire
 * format and lazily creates the shared parser.
 */
package app.proto;

import java.io.IOException;

public final class TimedMessage extends protolite.ProtoParser {
    public static volatile protolite.InstanceParser PARSER;
    public static final TimedMessage DEFAULT_INSTANCE = new TimedMessage();
    public int bitField0_;
    public long timeMillis_;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public TimedMessage() {
    }

    @Override
    public final int getSerializedSize() {
        int cached = this.memoizedSize;
        if (cached != -1) {
            return cached;
        }
        int size = 0;
        if ((this.bitField0_ & 1) == 1) {
            // An unset time contributes nothing, so the default message's size is just that of its
            // unknown fields.
            size += protolite.ProtoWriter.computeInt64Size(1, this.timeMillis_);
        }
        int serializedSize = unknownFields.getSerializedSize() + size;
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public final void writeTo(protolite.ProtoWriter output) throws IOException {
        if ((this.bitField0_ & 1) == 1) {
            output.writeInt64(1, this.timeMillis_);
        }
        unknownFields.writeTo(output);
    }

    @Override
    public final Object dynamicMethod(protolite.Operation method, Object arg1, Object arg2) {
        switch (OperationSwitchMap.$SwitchMap$protolite$Operation[method.ordinal()]) {
            case 1: {
                return new TimedMessage();
            }
            case 2: {
                return DEFAULT_INSTANCE;
            }
            case 3: {
                return null;
            }
            case 4: {
                return new TimedMessageBuilder();
            }
            case 5: {
                protolite.Visitor visitor = (protolite.Visitor) arg1;
                TimedMessage message = (TimedMessage) arg2;
                // The visitor receives both values with their presence flags; only the merge
                // visitor also ORs in the other message's presence bit.
                this.timeMillis_ = visitor.visitLong((this.bitField0_ & 1) == 1, this.timeMillis_, (message.bitField0_ & 1) == 1, message.timeMillis_);
                if (visitor == protolite.MergeVisitor.INSTANCE) {
                    this.bitField0_ |= message.bitField0_;
                }
                return this;
            }
            case 6: {
                protolite.ProtoReader input = (protolite.ProtoReader) arg1;
                while (true) {
                    try {
                        int num = input.readTag();
                        if (num == 0) break;
                        // Tag 8 is field 1 as a varint; any other tag goes to parseUnknownField,
                        // and a false return ends parsing.
                        if (num == 8) {
                            this.bitField0_ |= 1;
                            this.timeMillis_ = input.readInt64();
                        } else if (!parseUnknownField(num, input)) break;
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
                // Double-checked locking on the volatile PARSER ensures that only one parser is
                // ever created.
                if (PARSER == null) {
                    synchronized (TimedMessage.class) {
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
        // Cases 6 and 7 end up here and return the default instance.
        return DEFAULT_INSTANCE;
    }
}
