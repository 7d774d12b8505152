// Stand-in for the protobuf-lite 3.0.x runtime (obfuscated names), written from its callers.
package i0;

import app.proto.CodedInput;
import app.proto.StreamCodedOutput;
import com.appbrain.e.o_2;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * GeneratedMessageLite (3.0.x, visitor style). Subclasses implement a() (getSerializedSize), b(q_2)
 * (writeTo) and j(a0_2, ...) (dynamicMethod); b holds the unknown fields and c_2 the memoized size.
 * The message bases of the other families extend it and forward these under the library names.
 */
public abstract class c0_2<M, B> implements i0_2, protolite.Message, protobuf.DensityMetrics,
        app.proto.lite.MessageLite {
    public final UnknownFieldSetLite b = new UnknownFieldSetLite();
    public int c_2 = -1;

    @Override
    public abstract int a();

    @Override
    public abstract void b(q_2 output) throws IOException;

    public abstract Object j(a0_2 method, Object arg0, Object arg1);

    /** makeImmutable. */
    public final void q() {
        // The unknown fields in b stay open to changes, unlike protobuf-lite's makeImmutable,
        // which also makes the unknown field set immutable.
        j(a0_2.MAKE_IMMUTABLE, null, null);
    }

    public final void makeImmutable() {
        q();
    }

    /** getParserForType. */
    public final v_2 p() {
        return (v_2) j(a0_2.GET_PARSER, null, null);
    }

    public v_2 getParserForType() {
        return p();
    }

    public final u_2 newBuilderForType() {
        return (u_2) j(a0_2.NEW_BUILDER, null, null);
    }

    public final u_2 createBuilder() {
        return newBuilderForType();
    }

    /** toBuilder: a new builder holding a copy of this message. */
    public final u_2 r() {
        u_2 builder = newBuilderForType();
        builder.c(this);
        return builder;
    }

    public u_2 toBuilder() {
        return r();
    }

    /** Merges the other message's fields into this mutable instance. */
    final void mergeFromMessage(c0_2 other) {
        j(a0_2.VISIT, z_2.a, other);
        b.mergeFrom(other.b);
    }

    public final byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(a());
        StreamCodedOutput output = new StreamCodedOutput(bytes, 4096);
        try {
            b(output);
            output.flush();
        } catch (IOException e) {
            throw new RuntimeException("Serializing to a byte array threw an IOException (should never happen).", e);
        }
        return bytes.toByteArray();
    }

    /** parseUnknownField: keeps the field; false for an end-group tag. */
    protected final boolean n(int tag, n_2 input) throws IOException {
        return b.mergeFieldFrom(tag, input);
    }

    protected final boolean parseUnknownField(int tag, n_2 input) throws IOException {
        return n(tag, input);
    }

    /** mergeVarintField: keeps an enum number this message does not know. */
    protected final void l(int field, int value) {
        b.mergeVarintField(field, value);
    }

    protected final void mergeVarintField(int field, int value) {
        l(field, value);
    }

    /** mutableCopy of a repeated field: room for twice as many elements. */
    public static <T extends g0_2> T h(T list) {
        return mutableCopy(list);
    }

    /** mutableCopy of an int list. */
    public static <T extends g0_2> T g(T list) {
        return mutableCopy(list);
    }

    @SuppressWarnings("unchecked")
    public static <T extends g0_2> T mutableCopy(T list) {
        int size = list.size();
        return (T) list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
    }

    /** Reads one message from the input; a stream failure comes out as o_2. */
    @SuppressWarnings("unchecked")
    public static <T extends c0_2> T parsePartialFrom(T defaultInstance, n_2 input, s_2 registry) throws o_2 {
        T result = (T) defaultInstance.j(a0_2.NEW_MUTABLE_INSTANCE, null, null);
        try {
            result.j(a0_2.MERGE_FROM_STREAM, input, registry);
        } catch (RuntimeException e) {
            if (e.getCause() instanceof o_2) {
                throw (o_2) e.getCause();
            }
            throw e;
        }
        result.q();
        return result;
    }

    public static <T extends c0_2> T parse(T defaultInstance, n_2 input, s_2 registry) throws o_2 {
        // No isInitialized check is made, unlike protobuf-lite's parseFrom with a stream and
        // registry, which throws InvalidProtocolBufferException for a message with unset required
        // fields.
        return parsePartialFrom(defaultInstance, input, registry);
    }

    public static <T extends c0_2> T parseFrom(T defaultInstance, byte[] data) throws o_2 {
        CodedInput input = new CodedInput(data);
        // Only the last tag is checked after parsing; protobuf-lite's parseFrom also checks
        // isInitialized and throws when required fields are unset.
        T message = parsePartialFrom(defaultInstance, input, s_2.EMPTY);
        input.checkLastTagWas(0);
        return message;
    }

    public static <T extends c0_2> T parse(T defaultInstance, byte[] data) throws o_2 {
        return parseFrom(defaultInstance, data);
    }
}
