// Stand-in for the protobuf-lite 3.0.x runtime (obfuscated names), written from its callers.
package i0;

import com.appbrain.e.o_2;

/** DefaultInstanceBasedParser: makes messages of the default instance's type. */
public class v_2<M> implements protobuf.Parser<M> {
    private final c0_2 defaultInstance;

    public v_2(c0_2 defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    @SuppressWarnings("unchecked")
    @Override
    public M parsePartialFrom(n_2 input, s_2 registry) throws o_2 {
        return (M) c0_2.parsePartialFrom(defaultInstance, input, registry);
    }

    @SuppressWarnings("unchecked")
    @Override
    public M parseFrom(byte[] data) throws o_2 {
        // No isInitialized check, unlike protobuf-lite's parser parseFrom.
        return (M) c0_2.parseFrom(defaultInstance, data);
    }

    public M parse(byte[] data) throws o_2 {
        return parseFrom(data);
    }
}
