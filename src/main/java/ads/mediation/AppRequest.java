/*
 * Protocol-buffer message holding up to four optional fields: a Payload (field 1), a title string
 * (field 2), an author string (field 3) and a StatusInfo (field 4). Bit flags in presence record
 * which fields are set. getSerializedSize and writeTo both walk the set fields in field-number
 * order, so the cached size matches the bytes written. dynamicMethod handles the runtime's generic
 * operations: creating instances and builders, merging through a Visitor, parsing from a
 * CodedInputStream, and handing out a lazily built shared parser.
 */
package ads.mediation;

import app.proto.StatusInfo;
import app.proto.StatusInfoBuilder;
import com.appbrain.html.InvalidProtocolException;
import protobuf.BannerViewState;
import protobuf.CodedInputStream;
import protobuf.CodedOutputStream;
import protobuf.DefaultVisitors;
import protobuf.ExtensionRegistryLite;
import protobuf.MethodToInvoke;
import protobuf.ProtoBuilder;
import protobuf.ProtoParser;
import protobuf.Visitor;

import java.io.IOException;

public final class AppRequest extends ProtoParser {
    /**
     * Created on the first GET_PARSER request. It is volatile so the double-checked lock in
     * dynamicMethod makes the finished parser visible to threads that skip the lock.
     */
    public static volatile BannerViewState PARSER;
    public static final AppRequest DEFAULT_INSTANCE = new AppRequest();
    /**
     * Set-field flags: 1 payload, 2 title, 4 author, 8 extras. Writing and sizing test these bits,
     * not whether a field is null or empty.
     */
    public int presence;
    public Payload payload;
    public StatusInfo extras;
    public String title = "";
    public String author = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    @Override
    public final int getSerializedSize() {
        // A value of -1 means the size has not been computed yet; any other value is returned
        // without walking the fields again.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int hasPayload = this.presence & 1;
        int total = 0;
        if (hasPayload == 1) {
            Payload payload = this.payload;
            if (payload == null) {
                payload = Payload.DEFAULT_INSTANCE;
            }
            // A set flag with a null payload is sized as the empty default message, matching what
            // writeTo emits in the same case.
            total = 0 + CodedOutputStream.computeMessageSize(1, payload);
        }
        if ((this.presence & 2) == 2) {
            total += CodedOutputStream.computeStringSize(2, this.title);
        }
        if ((this.presence & 4) == 4) {
            total += CodedOutputStream.computeStringSize(3, this.author);
        }
        if ((this.presence & 8) == 8) {
            StatusInfo statusInfo = this.extras;
            if (statusInfo == null) {
                statusInfo = StatusInfo.DEFAULT_INSTANCE;
            }
            total += CodedOutputStream.computeMessageSize(4, statusInfo);
        }
        // Unknown fields kept from parsing are counted too, because writeTo emits them after the
        // known fields.
        int result = this.unknownFields.getSerializedSize() + total;
        this.memoizedSerializedSize = result;
        return result;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if ((this.presence & 1) == 1) {
            Payload payload = this.payload;
            if (payload == null) {
                payload = Payload.DEFAULT_INSTANCE;
            }
            codedOutputStream.writeMessage(1, payload);
        }
        if ((this.presence & 2) == 2) {
            codedOutputStream.writeString(2, this.title);
        }
        if ((this.presence & 4) == 4) {
            codedOutputStream.writeString(3, this.author);
        }
        if ((this.presence & 8) == 8) {
            StatusInfo statusInfo = this.extras;
            if (statusInfo == null) {
                statusInfo = StatusInfo.DEFAULT_INSTANCE;
            }
            codedOutputStream.writeMessage(4, statusInfo);
        }
        this.unknownFields.writeTo(codedOutputStream);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new AppRequest();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new ConfigBuilder();
            case VISIT: {
                Visitor visitor = (Visitor) obj;
                AppRequest appRequest = (AppRequest) obj2;
                // Sub-messages merge through the visitor without presence bits, while the string
                // fields pass both sides' bits so the visitor can choose the value.
                this.payload = (Payload) visitor.visitMessage(this.payload, appRequest.payload);
                this.title = visitor.visitString((this.presence & 2) == 2, this.title, (appRequest.presence & 2) == 2, appRequest.title);
                this.author = visitor.visitString((this.presence & 4) == 4, this.author, (appRequest.presence & 4) == 4, appRequest.author);
                this.extras = (StatusInfo) visitor.visitMessage(this.extras, appRequest.extras);
                // The other message's presence bits are ORed in only for DefaultVisitors.INSTANCE;
                // with any other visitor, this message's bits stay unchanged.
                if (visitor == DefaultVisitors.INSTANCE) {
                    this.presence |= appRequest.presence;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream codedInputStream = (CodedInputStream) obj;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                boolean done = false;
                // The loop runs until the stream returns tag 0 at end of input, or until
                // parseUnknownField returns false.
                while (!done) {
                    try {
                        int tag = codedInputStream.readTag();
                        if (tag != 0) {
                            // Tags use the protobuf wire format, which is the field number shifted
                            // left three bits plus the wire type. So 10 is field 1
                            // length-delimited, 18 is field 2, 26 is field 3 and 34 is field 4.
                            if (tag == 10) {
                                ProtoBuilder builder = null;
                                // If a payload was already read, its builder is taken before the
                                // field is overwritten, so the new occurrence merges into the old
                                // one. For example, two field-1 records in one stream yield one
                                // combined Payload.
                                if ((this.presence & 1) == 1) {
                                    builder = (PayloadBuilder) this.payload.toBuilder();
                                }
                                Payload payload = this.payload = (Payload) codedInputStream.readMessage(Payload.parser(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(payload);
                                    this.payload = (Payload) builder.buildPartial();
                                }
                                this.presence |= 1;
                                continue;
                            }
                            if (tag == 18) {
                                this.title = codedInputStream.readString();
                                this.presence |= 2;
                                continue;
                            }
                            if (tag == 26) {
                                this.author = codedInputStream.readString();
                                this.presence |= 4;
                                continue;
                            }
                            if (tag == 34) {
                                i0.u_2 builder = null;
                                if ((this.presence & 8) == 8) {
                                    builder = (StatusInfoBuilder) this.extras.toBuilder();
                                }
                                StatusInfo statusInfo = this.extras = (StatusInfo) codedInputStream.readMessage(StatusInfo.DEFAULT_INSTANCE.getParserForType(), extensionRegistryLite);
                                if (builder != null) {
                                    builder.mergeFrom(statusInfo);
                                    this.extras = (StatusInfo) builder.buildPartial();
                                }
                                this.presence |= 8;
                                continue;
                            }
                            if (parseUnknownField(tag, codedInputStream)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolException e) {
                        // dynamicMethod declares no checked exceptions, so failures leave as
                        // RuntimeException. A plain IOException is first wrapped in an
                        // InvalidProtocolException.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolException(e2.getMessage()));
                    }
                }
                // Parsing fills this instance, and the break leads to returning DEFAULT_INSTANCE
                // rather than this.
                break;
            }
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // The unlocked check avoids locking once the parser exists. The second check
                // inside the lock stops two threads from each creating one.
                if (PARSER == null) {
                    synchronized (AppRequest.class) {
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
