/*
 * Protocol-buffer message with five fields: an optional boolean (field 1), a repeated sub-message
 * list (field 2), a repeated float list (field 3), an optional int32 (field 4) and an optional
 * string (field 5). Presence bits 1, 2 and 4 flag the boolean, the int and the string, while the
 * lists write one record per element. writeTo emits fields in number order and writes each float
 * as its own fixed32 record. Parsing accepts floats both that way and in packed form.
 * dynamicMethod also handles instance creation, visitor merging and a lazily built shared parser.
 */
package ads.mediation;

import com.appbrain.html.InvalidProtocolException;
import protobuf.BannerViewState;
import protobuf.CodedInputStream;
import protobuf.CodedOutputStream;
import protobuf.DefaultVisitors;
import protobuf.DensityMetrics;
import protobuf.ExtensionRegistryLite;
import protobuf.FloatArrays;
import protobuf.FloatList;
import protobuf.MethodToInvoke;
import protobuf.ProtoList;
import protobuf.ProtoListBase;
import protobuf.ProtoLists;
import protobuf.ProtoParser;
import protobuf.Visitor;

import java.io.IOException;

public final class Settings2 extends ProtoParser {
    public static volatile BannerViewState PARSER;
    public static final Settings2 DEFAULT_INSTANCE = new Settings2();
    /**
     * Bit 1 marks rangeStart, bit 2 rangeNumber and bit 4 label. A field whose bit is clear is
     * neither sized nor written, even if it holds a non-default value.
     */
    public int presence;
    public boolean rangeStart;
    public int rangeNumber;
    public ProtoList values = ProtoLists.EMPTY_LIST;
    public FloatList floats = FloatArrays.EMPTY_LIST;
    public String label = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int hasRangeStart = this.presence & 1;
        int total = 0;
        if (hasRangeStart == 1) {
            // A bool's encoded size does not depend on its value, so only the presence bit decides
            // whether it counts.
            total = CodedOutputStream.computeBoolSize(1) + 0;
        }
        for (int index = 0; index < this.values.size(); index++) {
            total += CodedOutputStream.computeMessageSize(2, (DensityMetrics) this.values.get(index));
        }
        // Each float takes four data bytes plus a one-byte tag.
        int withFloats = this.floats.size() + (this.floats.size() * 4) + total;
        // For example, three floats add 3 + 12 = 15 bytes to withFloats. The int and string are
        // then added only when flagged.
        if ((this.presence & 2) == 2) {
            withFloats += CodedOutputStream.computeInt32Size(4, this.rangeNumber);
        }
        if ((this.presence & 4) == 4) {
            withFloats += CodedOutputStream.computeStringSize(5, this.label);
        }
        int result = this.unknownFields.getSerializedSize() + withFloats;
        this.memoizedSerializedSize = result;
        return result;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if ((this.presence & 1) == 1) {
            codedOutputStream.writeBool(1, this.rangeStart);
        }
        for (int index = 0; index < this.values.size(); index++) {
            codedOutputStream.writeMessage(2, (DensityMetrics) this.values.get(index));
        }
        // Each float is read straight from the backing array after the range check and written as
        // its own field-3 fixed32 record, the layout the size calculation assumes.
        for (int index = 0; index < this.floats.size(); index++) {
            FloatArrays floatArrays = (FloatArrays) this.floats;
            floatArrays.ensureIndexInRange(index);
            float value = floatArrays.array[index];
            codedOutputStream.writeFixed32(3, Float.floatToRawIntBits(value));
        }
        if ((this.presence & 2) == 2) {
            codedOutputStream.writeInt32(4, this.rangeNumber);
        }
        if ((this.presence & 4) == 4) {
            codedOutputStream.writeString(5, this.label);
        }
        this.unknownFields.writeTo(codedOutputStream);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Settings2();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // Only the two lists carry a mutable flag to clear; the scalar and string fields need
            // no step here.
            case MAKE_IMMUTABLE:
                ((ProtoListBase) this.values).isMutable = false;
                ((ProtoListBase) this.floats).isMutable = false;
                return null;
            case NEW_BUILDER:
                return new MultiTypeBuilder(1, 0);
            case VISIT: {
                Visitor visitor = (Visitor) obj;
                Settings2 settings2 = (Settings2) obj2;
                // Each scalar and the string pass both sides' presence bits to the visitor, while
                // the two lists are combined by visitList and visitFloatList.
                this.rangeStart = visitor.visitBoolean((this.presence & 1) == 1, this.rangeStart, (settings2.presence & 1) == 1, settings2.rangeStart);
                this.values = visitor.visitList(this.values, settings2.values);
                this.floats = visitor.visitFloatList(this.floats, settings2.floats);
                this.rangeNumber = visitor.visitInt(this.rangeNumber, settings2.rangeNumber, (this.presence & 2) == 2, (settings2.presence & 2) == 2);
                this.label = visitor.visitString((this.presence & 4) == 4, this.label, (settings2.presence & 4) == 4, settings2.label);
                if (visitor == DefaultVisitors.INSTANCE) {
                    this.presence |= settings2.presence;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream codedInputStream = (CodedInputStream) obj;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = codedInputStream.readTag();
                        if (tag != 0) {
                            // Tag 8 is field 1 as a varint; a later occurrence overwrites an
                            // earlier value.
                            if (tag == 8) {
                                this.presence |= 1;
                                this.rangeStart = codedInputStream.readBool();
                                continue;
                            }
                            if (tag == 18) {
                                ProtoList protoList = this.values;
                                // Tag 18 is field 2. A shared empty or frozen list is replaced by
                                // a mutable copy before the append.
                                if (!((ProtoListBase) protoList).isMutable) {
                                    this.values = ProtoParser.mutableCopy(protoList);
                                }
                                this.values.add((ProviderInfo) codedInputStream.readMessage(ProviderInfo.defaultInstance.getParserForType(), extensionRegistryLite));
                                continue;
                            }
                            // Tag 26 is field 3 in packed form: a byte length followed by
                            // back-to-back floats. pushLimit confines reads to those bytes, and
                            // popLimit restores the outer limit.
                            if (tag == 26) {
                                int length = codedInputStream.readRawVarint32();
                                int limit = codedInputStream.pushLimit(length);
                                // The copy is sized for the floats already held plus length/4 new
                                // ones. For example, 2 existing floats and a 12-byte run give
                                // capacity 5. An empty run skips the copy.
                                if (!((ProtoListBase) this.floats).isMutable && codedInputStream.getBytesUntilLimit() > 0) {
                                    FloatList floatList = this.floats;
                                    this.floats = ((FloatArrays) floatList).mutableCopyWithCapacity(floatList.size() + length / 4);
                                }
                                while (codedInputStream.getBytesUntilLimit() > 0) {
                                    FloatList floatList2 = this.floats;
                                    float readFloat = codedInputStream.readFloat();
                                    FloatArrays floatArrays = (FloatArrays) floatList2;
                                    floatArrays.addFloat(readFloat, floatArrays.size);
                                }
                                codedInputStream.popLimit(limit);
                                continue;
                            }
                            // Tag 29 is field 3 as a single fixed32 float. A frozen list is copied
                            // with room for 10 when empty, or double its size otherwise; for
                            // example, 4 floats give capacity 8.
                            if (tag == 29) {
                                FloatList floatList = this.floats;
                                if (!((ProtoListBase) floatList).isMutable) {
                                    int size = floatList.size();
                                    this.floats = ((FloatArrays) floatList).mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
                                }
                                FloatList floatList2 = this.floats;
                                float readFloat = codedInputStream.readFloat();
                                FloatArrays floatArrays = (FloatArrays) floatList2;
                                floatArrays.addFloat(readFloat, floatArrays.size);
                                continue;
                            }
                            // Tag 32 is field 4, read as a raw varint into an int.
                            if (tag == 32) {
                                this.presence |= 2;
                                this.rangeNumber = codedInputStream.readRawVarint32();
                                continue;
                            }
                            // Tag 42 is field 5, the length-delimited label string.
                            if (tag == 42) {
                                this.label = codedInputStream.readString();
                                this.presence |= 4;
                                continue;
                            }
                            if (parseUnknownField(tag, codedInputStream)) {
                                continue;
                            }
                        }
                        // Reached on tag 0 at end of input or when parseUnknownField returns
                        // false.
                        done = true;
                    } catch (InvalidProtocolException e) {
                        // Failures surface unchecked; an IOException is first wrapped in an
                        // InvalidProtocolException.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolException(e2.getMessage()));
                    }
                }
                // Falls through to return DEFAULT_INSTANCE; the parsed values live in this
                // instance.
                break;
            }
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // The unlocked check skips synchronization once the parser exists, and the locked
                // recheck keeps it to a single instance.
                if (PARSER == null) {
                    synchronized (Settings2.class) {
                        if (PARSER == null) {
                            PARSER = new BannerViewState(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }
}
