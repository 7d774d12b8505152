/*
 * Protocol-buffer message with an optional Payload header as field 1 and a repeated list of
 * sub-messages as field 2. Only the header uses a presence bit; an empty list simply writes
 * nothing. getSerializedSize and writeTo handle the header first, then each list element in order.
 * Parsing replaces the shared immutable list with a mutable copy before its first append, and
 * MAKE_IMMUTABLE freezes it again.
 */
package ads.mediation;

import com.appbrain.html.InvalidProtocolException;
import protobuf.BannerViewState;
import protobuf.CodedInputStream;
import protobuf.CodedOutputStream;
import protobuf.DefaultVisitors;
import protobuf.DensityMetrics;
import protobuf.ExtensionRegistryLite;
import protobuf.MethodToInvoke;
import protobuf.ProtoBuilder;
import protobuf.ProtoList;
import protobuf.ProtoListBase;
import protobuf.ProtoLists;
import protobuf.ProtoParser;
import protobuf.Visitor;

import java.io.IOException;

public final class Packet extends ProtoParser {
    public static volatile BannerViewState PARSER;
    public static final Packet DEFAULT_INSTANCE = new Packet();
    public int presence;
    public Payload header;
    /**
     * Starts as the shared empty list, which cannot be appended to until parsing copies it.
     */
    public ProtoList items = ProtoLists.EMPTY_LIST;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // The header counts only when bit 1 is set, falling back to the empty default if it is
        // null. Each list element then adds its own tag, length prefix and body.
        int total = (this.presence & 1) == 1 ? CodedOutputStream.computeMessageSize(1, this.header == null ? Payload.DEFAULT_INSTANCE : this.header) + 0 : 0;
        for (int index = 0; index < this.items.size(); index++) {
            total += CodedOutputStream.computeMessageSize(2, (DensityMetrics) this.items.get(index));
        }
        int result = this.unknownFields.getSerializedSize() + total;
        this.memoizedSerializedSize = result;
        return result;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if ((this.presence & 1) == 1) {
            codedOutputStream.writeMessage(1, this.header == null ? Payload.DEFAULT_INSTANCE : this.header);
        }
        for (int index = 0; index < this.items.size(); index++) {
            codedOutputStream.writeMessage(2, (DensityMetrics) this.items.get(index));
        }
        this.unknownFields.writeTo(codedOutputStream);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Packet();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // The list's mutable flag is the only state to freeze; the header message has its own.
            case MAKE_IMMUTABLE:
                ((ProtoListBase) this.items).isMutable = false;
                return null;
            case NEW_BUILDER:
                return new PacketBuilder();
            case VISIT: {
                Visitor visitor = (Visitor) obj;
                Packet packet = (Packet) obj2;
                this.header = (Payload) visitor.visitMessage(this.header, packet.header);
                // Lists are combined by visitList, while presence bits are ORed only under
                // DefaultVisitors.INSTANCE.
                this.items = visitor.visitList(this.items, packet.items);
                if (visitor == DefaultVisitors.INSTANCE) {
                    this.presence |= packet.presence;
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
                            if (tag == 10) {
                                // An existing header's builder absorbs a later field-1 record, so
                                // repeated headers in the stream merge rather than the last one
                                // replacing the rest.
                                ProtoBuilder builder = (this.presence & 1) == 1 ? (PayloadBuilder) this.header.toBuilder() : null;
                                Payload payload = this.header = (Payload) codedInputStream.readMessage(Payload.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(payload);
                                    this.header = (Payload) builder.buildPartial();
                                }
                                this.presence |= 1;
                                continue;
                            }
                            if (tag == 18) {
                                ProtoList protoList = this.items;
                                // Tag 18 is field 2, with one record per element. A list that is
                                // still immutable, whether the empty default or one frozen by
                                // MAKE_IMMUTABLE, is copied before the append.
                                if (!((ProtoListBase) protoList).isMutable) {
                                    this.items = ProtoParser.mutableCopy(protoList);
                                }
                                this.items.add((AdUnitConfig) codedInputStream.readMessage(AdUnitConfig.defaultInstance.getParserForType(), extensionRegistryLite));
                                continue;
                            }
                            if (parseUnknownField(tag, codedInputStream)) {
                                continue;
                            }
                        }
                        // Reached on tag 0 at end of input or when parseUnknownField returns
                        // false.
                        done = true;
                    } catch (InvalidProtocolException e2) {
                        throw new RuntimeException(e2);
                    } catch (IOException e3) {
                        throw new RuntimeException(new InvalidProtocolException(e3.getMessage()));
                    }
                }
                break;
            }
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Built once, lazily, under the class lock; the second null check keeps racing
                // threads from creating two parsers.
                if (PARSER == null) {
                    synchronized (Packet.class) {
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
