/*
 * Two optional fields guarded by presence bits. getSerializedSize and writeTo visit them in field
 * order, followed by unknownFields, so the computed size matches the bytes written. dynamicMethod
 * dispatches through OperationSwitchMap to create instances, merge another message through a
 * Visitor, read fields from a ProtoReader, or build the parser lazily.
 */
package app.proto;

import java.io.IOException;

/**
 * Condition of an event-triggered offer (Action oneof case 7): strict (field 1) and classPattern
 * (field 2), a regular expression on the activity class name. Bits 1 and 2 of bitField0_ track
 * their presence.
 */
public final class ActivityCondition extends protolite.ProtoParser {
    public static volatile protolite.InstanceParser PARSER;
    public static final ActivityCondition DEFAULT_INSTANCE = new ActivityCondition();
    /**
     * A field is written only when its bit is set. So a strict value of false is still sent if it
     * was read or merged in, and an unset classPattern is skipped entirely.
     */
    public int bitField0_;
    public boolean strict;
    public String classPattern = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    @Override
    public final int getSerializedSize() {
        int cached = this.memoizedSize;
        if (cached != -1) {
            return cached;
        }
        int size = 0;
        if ((this.bitField0_ & 1) == 1) {
            // A bool is one varint byte, so field 1 costs its tag size plus 1; with only strict
            // set, the size is 2 bytes plus the unknown fields.
            size += protolite.ProtoWriter.computeTagSize(1) + 1;
        }
        if ((this.bitField0_ & 2) == 2) {
            // This covers the tag, the length varint and the UTF-8 bytes: "Main" takes 1 + 1 + 4 =
            // 6 bytes.
            size += protolite.ProtoWriter.computeStringSize(2, this.classPattern);
        }
        int serializedSize = size + unknownFields.getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public final void writeTo(protolite.ProtoWriter output) throws IOException {
        if ((this.bitField0_ & 1) == 1) {
            output.writeBool(1, this.strict);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeString(2, this.classPattern);
        }
        unknownFields.writeTo(output);
    }

    @Override
    public final Object dynamicMethod(protolite.Operation method, Object arg1, Object arg2) {
        switch (OperationSwitchMap.$SwitchMap$protolite$Operation[method.ordinal()]) {
            case 1:
                return new ActivityCondition();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new AltMetric();
            case 5: {
                protolite.Visitor x = (protolite.Visitor) arg1;
                ActivityCondition other = (ActivityCondition) arg2;
                // For each field, the visitor gets both messages' presence bits and values and
                // returns the value to keep.
                this.strict = x.visitBoolean((this.bitField0_ & 1) == 1, this.strict, (other.bitField0_ & 1) == 1, other.strict);
                this.classPattern = x.visitString((this.bitField0_ & 2) == 2, this.classPattern, (other.bitField0_ & 2) == 2, other.classPattern);
                // Presence bits are combined only when merging, so after a merge a field set on
                // either message counts as set.
                if (x == protolite.MergeVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            }
            case 6: {
                protolite.ProtoReader input = (protolite.ProtoReader) arg1;
                while (true) {
                    try {
                        int i = input.readTag();
                        if (i == 0) break;
                        // Tag 8 is field 1 as a varint (1 << 3 | 0), and tag 18 is field 2 as
                        // length-delimited (2 << 3 | 2). Any other tag goes to parseUnknownField,
                        // and a false return ends the read.
                        if (i == 8) {
                            this.bitField0_ |= 1;
                            this.strict = input.readBool();
                        } else if (i == 18) {
                            String p = input.readString();
                            this.bitField0_ |= 2;
                            this.classPattern = p;
                        } else if (!parseUnknownField(i, input)) break;
                    } catch (com.appbrain.e.o_2 e) {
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
                // The parser is created once, on first request; the repeated check under the class
                // lock covers threads that race here.
                if (PARSER == null) {
                    synchronized (ActivityCondition.class) {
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
        // Cases that break, including a finished parse, end here and return the shared default.
        return DEFAULT_INSTANCE;
    }
}
