// Stand-in for protobuf-lite's DefaultInstanceBasedParser under the name these messages use; see i0.v_2.
package app.proto.lite;

public class DefaultParser<M> extends i0.v_2<M> {
    public DefaultParser(i0.c0_2 defaultInstance) {
        super(defaultInstance);
    }
}
