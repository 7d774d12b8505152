/*
 * Protocol-buffer lite message for an action with these fields: an enum kind, a oneof payload
 * holding either a TimedMessage or an ActivityCondition, primary and secondary ActionTarget
 * sub-messages, a double weight, a title and a priority. Presence of each plain field is tracked
 * in bitField0_, while payloadCase_ records which oneof member is set. getSerializedSize and
 * writeTo walk the same fields in field-number order. dynamicMethod, routed through
 * OperationSwitchMap, supplies instances and builders, merges, parses the wire format and lazily
 * creates the shared parser.
 */
package app.proto;

import java.io.IOException;

public final class Action extends protolite.ProtoParser {
    public static volatile protolite.InstanceParser PARSER;
    public static final Action DEFAULT_INSTANCE = new Action();
    /**
     * Presence bits are 1 for kind, 2 for primary, 4 for secondary, 8 for weight, 16 for title and
     * 128 for priority; a plain field is sized and written only when its bit is set.
     */
    public int bitField0_;
    /**
     * Holds a TimedMessage when payloadCase_ is 2 or an ActivityCondition when it is 7; every cast
     * of this field relies on that pairing.
     */
    public Object payload_;
    public ActionTarget primary_;
    public ActionTarget secondary_;
    public double weight_;
    public int priority_;
    /**
     * 0 means no payload is set; otherwise it holds the field number of the oneof member in
     * payload_.
     */
    public int payloadCase_;
    public int kind_;
    public String title_;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public Action() {
        this.payloadCase_ = 0;
        // kind starts at 1, the same value getMode falls back to.
        this.kind_ = 1;
        this.title_ = "";
    }

    @Override
    public final int getSerializedSize() {
        // A cached size other than -1 is returned as is, and the cache is filled at the end of
        // this method, so the fields must not change once the size has been computed.
        int cached = this.memoizedSize;
        if (cached != -1) {
            return cached;
        }
        int size = 0;
        if ((this.bitField0_ & 1) == 1) {
            size += protolite.ProtoWriter.computeEnumSize(1, this.kind_);
        }
        if (this.payloadCase_ == 2) {
            size += protolite.ProtoWriter.computeMessageSize(2, (TimedMessage) this.payload_);
        }
        if ((this.bitField0_ & 2) == 2) {
            // When the presence bit is set but the reference is null, the field is sized as the
            // empty ActionTarget default, which matches what writeTo emits.
            size += protolite.ProtoWriter.computeMessageSize(3, (this.primary_ == null ? ActionTarget.DEFAULT_INSTANCE : this.primary_));
        }
        if ((this.bitField0_ & 4) == 4) {
            size += protolite.ProtoWriter.computeMessageSize(4, (this.secondary_ == null ? ActionTarget.DEFAULT_INSTANCE : this.secondary_));
        }
        if ((this.bitField0_ & 8) == 8) {
            // A double always takes 8 bytes on the wire, so only the tag size varies.
            size += protolite.ProtoWriter.computeTagSize(5) + 8;
        }
        if ((this.bitField0_ & 16) == 16) {
            size += protolite.ProtoWriter.computeStringSize(6, this.title_);
        }
        if (this.payloadCase_ == 7) {
            size += protolite.ProtoWriter.computeMessageSize(7, (ActivityCondition) this.payload_);
        }
        if ((this.bitField0_ & 128) == 128) {
            size += protolite.ProtoWriter.computeInt32Size(8, this.priority_);
        }
        // Unknown fields kept from parsing are counted so that they survive a round trip.
        int serializedSize = unknownFields.getSerializedSize() + size;
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public final void writeTo(protolite.ProtoWriter output) throws IOException {
        // Fields are written in ascending field-number order, with oneof members 2 and 7 placed
        // among the plain fields.
        if ((this.bitField0_ & 1) == 1) {
            output.writeInt32(1, this.kind_);
        }
        if (this.payloadCase_ == 2) {
            output.writeMessage(2, (TimedMessage) this.payload_);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeMessage(3, (this.primary_ == null ? ActionTarget.DEFAULT_INSTANCE : this.primary_));
        }
        if ((this.bitField0_ & 4) == 4) {
            output.writeMessage(4, (this.secondary_ == null ? ActionTarget.DEFAULT_INSTANCE : this.secondary_));
        }
        if ((this.bitField0_ & 8) == 8) {
            double weight = this.weight_;
            {
                // The raw IEEE bit pattern is written, so NaN bit patterns and negative zero are
                // preserved exactly.
                output.writeFixed64(5, Double.doubleToRawLongBits(weight));
            }
        }
        if ((this.bitField0_ & 16) == 16) {
            output.writeString(6, this.title_);
        }
        if (this.payloadCase_ == 7) {
            output.writeMessage(7, (ActivityCondition) this.payload_);
        }
        if ((this.bitField0_ & 128) == 128) {
            output.writeInt32(8, this.priority_);
        }
        unknownFields.writeTo(output);
    }

    @Override
    public final Object dynamicMethod(protolite.Operation method, Object arg1, Object arg2) {
        // The operation's ordinal is translated into a case label from 1 to 8; an ordinal with no
        // entry gives 0 and reaches the default throw.
        switch (OperationSwitchMap.$SwitchMap$protolite$Operation[method.ordinal()]) {
            case 1:
                return new Action();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                // ActionList marks its list non-mutable at this point, but Action has no list
                // field to adjust.
                return null;
            case 4:
                return new ActionBuilder();
            case 5: {
                protolite.Visitor x = (protolite.Visitor) arg1;
                Action other = (Action) arg2;
                {
                    boolean z10 = (this.bitField0_ & 1) == 1;
                    int m = this.kind_;
                    boolean z11 = (other.bitField0_ & 1) == 1;
                    this.kind_ = x.visitInt(m, other.kind_, z10, z11);
                    // Sub-messages are visited without presence flags, so the visitor receives the
                    // references directly, and either may be null.
                    this.primary_ = (ActionTarget) x.visitMessage(this.primary_, other.primary_);
                    this.secondary_ = (ActionTarget) x.visitMessage(this.secondary_, other.secondary_);
                    this.weight_ = x.visitDouble((this.bitField0_ & 8) == 8, this.weight_, (other.bitField0_ & 8) == 8, other.weight_);
                    String s = this.title_;
                    boolean f10 = (this.bitField0_ & 16) == 16;
                    String str = other.title_;
                    boolean z12 = (other.bitField0_ & 16) == 16;
                    this.title_ = x.visitString(f10, s, z12, str);
                    boolean z13 = (this.bitField0_ & 128) == 128;
                    int m3 = this.priority_;
                    z11 = (other.bitField0_ & 128) == 128;
                    this.priority_ = x.visitInt(m3, other.priority_, z13, z11);
                    int[] payloadCases = ProtoSwitchMaps.ordinalMap;
                    int v = other.payloadCase_;
                    // The other message's payload case selects how the oneof is merged.
                    switch (payloadCases[util.IntArrays.ordinal(v != 0 ? v != 2 ? v != 7 ? 0 : 2 : 1 : 3)]) {
                        case 1:
                            // The flag tells the visitor whether this message currently holds a
                            // TimedMessage in the oneof.
                            boolean z14 = this.payloadCase_ == 2;
                            this.payload_ = x.visitOneofMessage(z14, this.payload_, other.payload_);
                            break;
                        case 2:
                            boolean z15 = this.payloadCase_ == 7;
                            this.payload_ = x.visitOneofMessage(z15, this.payload_, other.payload_);
                            break;
                        case 3:
                            x.visitOneofNotSet(this.payloadCase_ != 0);
                            break;
                        default:
                            break;
                    }
                    // Only the merge visitor copies the other message's non-zero oneof case and
                    // ORs in its presence bits; other visitors leave both unchanged.
                    if (x == protolite.MergeVisitor.INSTANCE) {
                        int otherCase = other.payloadCase_;
                        if (otherCase != 0) {
                            this.payloadCase_ = otherCase;
                        }
                        int bits = other.bitField0_;
                        this.bitField0_ |= bits;
                    }
                }
                return this;
            }
            case 6: {
                protolite.ProtoReader input = (protolite.ProtoReader) arg1;
                protolite.ExtensionRegistry registry = (protolite.ExtensionRegistry) arg2;
                while (true) {
                    try {
                        // A tag is the field number times 8 plus the wire type: 8 is field 1 as a
                        // varint, 18, 26, 34, 50 and 58 are fields 2, 3, 4, 6 and 7
                        // length-delimited, 41 is field 5 as fixed64, and 64 is field 8 as a
                        // varint. A tag of 0 ends the input.
                        int i = input.readTag();
                        if (i == 0) break;
                        if (i == 8) {
                            int num = input.readInt32();
                            {
                                // The nested ternary gives 1 or 2 for those kind values and 0 for
                                // anything else; for example, num 3 gives 0 and is never stored in
                                // kind_.
                                if ((num != 1 ? num != 2 ? 0 : 2 : 1) == 0) {
                                    // Unrecognized values are kept as unknown fields.
                                    mergeVarintField(1, num);
                                } else {
                                    this.bitField0_ |= 1;
                                    this.kind_ = num;
                                }
                            }
                        } else if (i == 18) {
                            protolite.ProtoBuilder builderT = null;
                            // If field 2 repeats while the payload is already a TimedMessage, the
                            // new message is merged into the existing one; an ActivityCondition
                            // payload is simply replaced.
                            if (this.payloadCase_ == 2) {
                                builderT = (TimedMessageBuilder) ((TimedMessage) this.payload_).toBuilder();
                            }
                            protolite.Message messageLite = (protolite.Message) (this.payload_ = input.readMessage(TimedMessage.DEFAULT_INSTANCE.getParserForType(), registry));
                            if (builderT != null) {
                                builderT.mergeFrom((TimedMessage) messageLite);
                                this.payload_ = builderT.buildPartial();
                            }
                            this.payloadCase_ = 2;
                        } else if (i == 26) {
                            protolite.ProtoBuilder builderT2 = null;
                            // Primary follows the same rule: a second occurrence is merged into
                            // the first rather than overwriting it.
                            if ((this.bitField0_ & 2) == 2) {
                                builderT2 = (ActionTargetBuilder) this.primary_.toBuilder();
                            }
                            this.primary_ = (ActionTarget) input.readMessage(ActionTarget.DEFAULT_INSTANCE.getParserForType(), registry);
                            if (builderT2 != null) {
                                builderT2.mergeFrom(this.primary_);
                                this.primary_ = (ActionTarget) builderT2.buildPartial();
                            }
                            this.bitField0_ |= 2;
                        } else if (i == 34) {
                            protolite.ProtoBuilder secondaryBuilder = null;
                            if ((this.bitField0_ & 4) == 4) {
                                secondaryBuilder = (ActionTargetBuilder) this.secondary_.toBuilder();
                            }
                            this.secondary_ = (ActionTarget) input.readMessage(ActionTarget.DEFAULT_INSTANCE.getParserForType(), registry);
                            if (secondaryBuilder != null) {
                                secondaryBuilder.mergeFrom(this.secondary_);
                                this.secondary_ = (ActionTarget) secondaryBuilder.buildPartial();
                            }
                            this.bitField0_ |= 4;
                        } else if (i == 41) {
                            this.bitField0_ |= 8;
                            // The 8 raw bytes are reinterpreted as a double, mirroring
                            // doubleToRawLongBits in writeTo.
                            this.weight_ = Double.longBitsToDouble(input.readFixed64());
                        } else if (i == 50) {
                            // The string is read before the bit is set, so a failed read leaves
                            // the title's presence bit unchanged.
                            String p = input.readString();
                            this.bitField0_ |= 16;
                            this.title_ = p;
                        } else if (i == 58) {
                            // Same merge-on-repeat handling as field 2, for the ActivityCondition member
                            // of the oneof.
                            i0.u_2 builderT3 = null;
                            if (this.payloadCase_ == 7) {
                                builderT3 = (AltMetric) ((ActivityCondition) this.payload_).toBuilder();
                            }
                            protolite.Message p2 = (protolite.Message) (this.payload_ = input.readMessage(ActivityCondition.DEFAULT_INSTANCE.getParserForType(), registry));
                            if (builderT3 != null) {
                                builderT3.mergeFrom((ActivityCondition) p2);
                                this.payload_ = builderT3.buildPartial();
                            }
                            this.payloadCase_ = 7;
                        } else if (i == 64) {
                            this.bitField0_ |= 128;
                            this.priority_ = input.readInt32();
                        } else if (!parseUnknownField(i, input)) break;
                    } catch (com.appbrain.e.o_2 e) {
                        // Parse failures leave as an unchecked RuntimeException; an IOException's
                        // message is first rewrapped in o_2.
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
                // Double-checked locking: because PARSER is volatile, the unsynchronized first
                // check sees a fully built parser, and the lock ensures only one is created.
                if (PARSER == null) {
                    synchronized (Action.class) {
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
        // Cases 6 and 7 break out of the switch and reach this return of the default instance.
        return DEFAULT_INSTANCE;
    }

    /**
     * Maps kind_ to 1 or 2; any other value, such as a 5 written directly into the field, falls
     * back to 1.
     */
    public final int getMode() {
        int result = this.kind_;
        switch (result) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return 1;
        }
    }
}
