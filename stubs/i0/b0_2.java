// Stand-in for the protobuf-lite 3.0.x runtime (obfuscated names), written from its callers.
package i0;

/**
 * GeneratedMessageLite.Visitor, under its short names and the library names. Note visitInt / f
 * take both values first and both presence flags after them.
 */
public interface b0_2 {
    /** visitMessage. */
    <T> T b(T mine, T other);

    /** visitLong. */
    long d(boolean minePresent, long mine, boolean otherPresent, long other);

    /** visitByteString. */
    l_2 e(boolean minePresent, l_2 mine, boolean otherPresent, l_2 other);

    /** visitInt. */
    int f(int mine, int other, boolean minePresent, boolean otherPresent);

    /** visitIntList. */
    <T extends g0_2> T h(T mine, T other);

    /** visitBoolean. */
    boolean j(boolean minePresent, boolean mine, boolean otherPresent, boolean other);

    /** visitList. */
    <T extends g0_2> T l(T mine, T other);

    /** visitFloat. */
    float m(boolean minePresent, float mine, boolean otherPresent, float other);

    /** visitString. */
    String n(boolean minePresent, String mine, boolean otherPresent, String other);

    <T> T visitMessage(T mine, T other);

    long visitLong(boolean minePresent, long mine, boolean otherPresent, long other);

    /**
     * Both values come before both presence flags, unlike protobuf-lite's visitInt(minePresent,
     * mine, otherPresent, other), so a call in the library's argument order does not match this
     * method.
     */
    int visitInt(int mine, int other, boolean minePresent, boolean otherPresent);

    double visitDouble(boolean minePresent, double mine, boolean otherPresent, double other);

    boolean visitBoolean(boolean minePresent, boolean mine, boolean otherPresent, boolean other);

    String visitString(boolean minePresent, String mine, boolean otherPresent, String other);

    <T extends g0_2> T visitList(T mine, T other);

    <T extends g0_2> T visitStringList(T mine, T other);

    <T extends g0_2> T visitIntList(T mine, T other);

    <T extends g0_2> T visitFloatList(T mine, T other);

    Object visitOneofMessage(boolean minePresent, Object mine, Object other);

    void visitOneofNotSet(boolean minePresent);
}
