// Stand-in for protobuf-lite's GeneratedMessageLite under the name these messages use; see i0.c0_2.
package runtime;

import i0.UnknownFieldSetLite;
import i0.a0_2;
import i0.c0_2;
import i0.q_2;
import java.io.IOException;

/** The messages of this family implement the library names; the runtime calls the short ones. */
public abstract class ProtoParser<M, B> extends c0_2<M, B> {
    public int memoizedSize = -1;
    public final UnknownFieldSetLite unknownFields = b;

    public abstract int getSerializedSize();

    public abstract void writeTo(ProtoWriter output) throws IOException;

    public abstract Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1);

    /** mergeVarintField: keeps an enum number this message does not know. */
    protected final void storeUnknownEnumValue(int field, int value) {
        l(field, value);
    }

    @Override
    public final int a() {
        return getSerializedSize();
    }

    @Override
    public final void b(q_2 output) throws IOException {
        writeTo((ProtoWriter) output);
    }

    @Override
    public final Object j(a0_2 method, Object arg0, Object arg1) {
        return dynamicMethod(MethodToInvoke.values()[method.ordinal()], arg0, arg1);
    }
}
