// Stand-in for the protobuf-lite 3.0.x runtime (obfuscated names), written from its callers.
package i0;

/** IntArrayList: f(i) is getInt, g(v) is addInt; static g is the shared empty list. */
public class d0_2 extends j_2<Integer> implements f0_2 {
    public static final d0_2 g = new d0_2(0);

    static {
        g.b();
    }

    public d0_2(int capacity) {
        super(capacity);
    }

    public int f(int index) {
        return get(index);
    }

    public void g(int value) {
        add(value);
    }

    @Override
    protected j_2<Integer> newList(int capacity) {
        return new d0_2(capacity);
    }
}
