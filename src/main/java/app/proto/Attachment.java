/*
 * Protocol-buffer lite message with an int start as field 2, an int end as field 3 and a string
 * label as field 4, whose presence is tracked by bits 1, 2 and 4 of bitField0_. getSerializedSize
 * and writeTo emit only the set fields, in field order, followed by the unknown fields.
 * dynamicMethod creates instances and AttachmentBuilder builders, merges field by field, parses
 * the wire format and lazily builds the shared parser.
 */
package app.proto;

import java.io.IOException;

public final class Attachment extends protolite.ProtoParser {
    public static volatile protolite.InstanceParser PARSER;
    public static final Attachment DEFAULT_INSTANCE = new Attachment();
    public int bitField0_;
    public int start_;
    public int end_;
    public String label_;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public Attachment() {
        this.label_ = "";
    }

    @Override
    public final int getSerializedSize() {
        // A cached size other than -1 is reused, so the fields must not change after the first
        // call.
        int cached = this.memoizedSize;
        if (cached != -1) {
            return cached;
        }
        int size = 0;
        // No field 1 exists here; numbering starts at 2.
        if ((this.bitField0_ & 1) == 1) {
            size += protolite.ProtoWriter.computeInt32Size(2, this.start_);
        }
        if ((this.bitField0_ & 2) == 2) {
            size += protolite.ProtoWriter.computeInt32Size(3, this.end_);
        }
        if ((this.bitField0_ & 4) == 4) {
            size += protolite.ProtoWriter.computeStringSize(4, this.label_);
        }
        int serializedSize = size + unknownFields.getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public final void writeTo(protolite.ProtoWriter output) throws IOException {
        if ((this.bitField0_ & 1) == 1) {
            output.writeInt32(2, this.start_);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeInt32(3, this.end_);
        }
        if ((this.bitField0_ & 4) == 4) {
            output.writeString(4, this.label_);
        }
        unknownFields.writeTo(output);
    }

    @Override
    public final Object dynamicMethod(protolite.Operation method, Object arg1, Object arg2) {
        switch (OperationSwitchMap.$SwitchMap$protolite$Operation[method.ordinal()]) {
            case 1:
                return new Attachment();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new AttachmentBuilder();
            case 5: {
                protolite.Visitor x = (protolite.Visitor) arg1;
                Attachment other = (Attachment) arg2;
                {
                    boolean z10 = (this.bitField0_ & 1) == 1;
                    int i2 = this.start_;
                    boolean z11 = (other.bitField0_ & 1) == 1;
                    this.start_ = x.visitInt(i2, other.start_, z10, z11);
                    z10 = (this.bitField0_ & 2) == 2;
                    int i3 = this.end_;
                    z11 = (other.bitField0_ & 2) == 2;
                    this.end_ = x.visitInt(i3, other.end_, z10, z11);
                    String s = this.label_;
                    boolean f10 = (this.bitField0_ & 4) == 4;
                    String str = other.label_;
                    boolean z12 = (other.bitField0_ & 4) == 4;
                    this.label_ = x.visitString(f10, s, z12, str);
                    // Only the merge visitor ORs in the other message's presence bits, so a field
                    // set on either side stays set after a merge.
                    if (x == protolite.MergeVisitor.INSTANCE) {
                        int bits = other.bitField0_;
                        this.bitField0_ |= bits;
                    }
                }
                return this;
            }
            case 6: {
                protolite.ProtoReader input = (protolite.ProtoReader) arg1;
                while (true) {
                    try {
                        int i = input.readTag();
                        if (i == 0) break;
                        // Tags 16 and 24 are fields 2 and 3 as varints, and 34 is field 4
                        // length-delimited.
                        if (i == 16) {
                            this.bitField0_ |= 1;
                            this.start_ = input.readInt32();
                        } else if (i == 24) {
                            this.bitField0_ |= 2;
                            this.end_ = input.readInt32();
                        } else if (i == 34) {
                            // The string is read before the bit is set, so a failed read leaves
                            // the label's presence unchanged.
                            String p = input.readString();
                            this.bitField0_ |= 4;
                            this.label_ = p;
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
                // Double-checked locking on the volatile PARSER ensures that only one parser is
                // created and that it is seen fully built.
                if (PARSER == null) {
                    synchronized (Attachment.class) {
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
        // Reached by cases 6 and 7, which break out of the switch.
        return DEFAULT_INSTANCE;
    }
}
