// Stand-in for protobuf-lite's DefaultInstanceBasedParser under the name these messages use; see i0.v_2.
package protobuf;

public class BannerViewState<M> extends i0.v_2<M> {
    public BannerViewState(i0.c0_2 defaultInstance) {
        super(defaultInstance);
    }
}
