// Stand-in for protobuf-lite's DefaultInstanceBasedParser under the name these messages use; see i0.v_2.
package runtime;

public class ParserWrapper<M> extends i0.v_2<M> {
    public ParserWrapper(i0.c0_2 defaultInstance) {
        super(defaultInstance);
    }
}
