/*
 * Protocol-buffer message with a single optional sub-message, metadata, as field 1, flagged by bit
 * 1 of presence. AppRequest and Packet embed it and parse it through the static parser() helper.
 * getSerializedSize and writeTo emit the field only when its bit is set, substituting the empty
 * default for a null value. dynamicMethod covers instance creation, visitor merging, stream
 * parsing and a lazily created shared parser.
 */
package ads.mediation;

import app.proto.SettingsMessage2;
import app.proto.SettingsMessage2Builder;
import com.appbrain.html.InvalidProtocolException;
import protobuf.BannerViewState;
import protobuf.CodedInputStream;
import protobuf.CodedOutputStream;
import protobuf.DefaultVisitors;
import protobuf.ExtensionRegistryLite;
import protobuf.MethodToInvoke;
import protobuf.Parser;
import protobuf.ProtoBuilder;
import protobuf.ProtoParser;
import protobuf.Visitor;

import java.io.IOException;

public final class Payload extends ProtoParser {
    public static volatile BannerViewState PARSER;
    public static final Payload DEFAULT_INSTANCE = new Payload();
    public int presence;
    public SettingsMessage2 metadata;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Lets embedding messages parse a Payload without naming DEFAULT_INSTANCE; AppRequest and
     * Packet pass it to readMessage for their field 1.
     */
    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final int getSerializedSize() {
        // A value of -1 means not yet computed. Later calls reuse the cached total, which includes
        // unknown fields kept from parsing.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int total = (this.presence & 1) == 1 ? 0 + CodedOutputStream.computeMessageSize(1, this.metadata == null ? SettingsMessage2.defaultInstance : this.metadata) : 0;
        int result = this.unknownFields.getSerializedSize() + total;
        this.memoizedSerializedSize = result;
        return result;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if ((this.presence & 1) == 1) {
            codedOutputStream.writeMessage(1, this.metadata == null ? SettingsMessage2.defaultInstance : this.metadata);
        }
        this.unknownFields.writeTo(codedOutputStream);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Payload();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new PayloadBuilder();
            case VISIT: {
                Visitor visitor = (Visitor) obj;
                Payload payload = (Payload) obj2;
                // metadata merges through the visitor, and the other side's presence bit is ORed
                // in only under DefaultVisitors.INSTANCE.
                this.metadata = (SettingsMessage2) visitor.visitMessage(this.metadata, payload.metadata);
                if (visitor == DefaultVisitors.INSTANCE) {
                    this.presence |= payload.presence;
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
                            // Tag 10 is field 1 with the length-delimited wire type. If metadata
                            // was already set, its builder merges the newly read message, so
                            // repeated occurrences combine.
                            if (tag == 10) {
                                i0.u_2 builder = (this.presence & 1) == 1 ? (SettingsMessage2Builder) this.metadata.toBuilder() : null;
                                SettingsMessage2 settingsMessage2 = this.metadata = (SettingsMessage2) codedInputStream.readMessage(SettingsMessage2.defaultInstance.getParserForType(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(settingsMessage2);
                                    this.metadata = (SettingsMessage2) builder.buildPartial();
                                }
                                this.presence |= 1;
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
                        // Failures leave dynamicMethod unchecked; an IOException first becomes the
                        // cause of a new InvalidProtocolException.
                        throw new RuntimeException(e2);
                    } catch (IOException e3) {
                        throw new RuntimeException(new InvalidProtocolException(e3.getMessage()));
                    }
                }
                // As with GET_DEFAULT_INSTANCE, this falls through to return DEFAULT_INSTANCE; the
                // parsed data stays in this instance.
                break;
            }
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking on the class creates the shared parser once; PARSER being
                // volatile lets threads that skip the lock see it fully built.
                if (PARSER == null) {
                    synchronized (Payload.class) {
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
