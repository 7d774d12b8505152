// Stand-in for the protobuf-lite 3.0.x runtime (obfuscated names), written from its callers.
package i0;

/** Internal.IntList. */
public interface f0_2 extends g0_2<Integer> {
}
