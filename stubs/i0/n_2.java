// Stand-in for the protobuf-lite 3.0.x runtime (obfuscated names), written from its callers.
package i0;

import java.io.IOException;

/**
 * CodedInputStream. The generated messages call it under short names (left) and under the library
 * names (right); app.proto.CodedInput does the decoding.
 */
public interface n_2 {
    /** readTag: 0 at the end of the input or of the current limit. */
    int a() throws IOException;

    /** readMessage. */
    Object c(v_2 parser, s_2 registry) throws IOException;

    /** pushLimit. */
    int e(int byteLimit) throws IOException;

    /** readFloat. */
    float f() throws IOException;

    /** popLimit. */
    void g(int oldLimit);

    /** readInt64. */
    long h() throws IOException;

    /** readInt32. */
    int j() throws IOException;

    /** readFixed64. */
    long l() throws IOException;

    /** readBool. */
    boolean o() throws IOException;

    /** readString. */
    String p() throws IOException;

    /** readBytes. */
    l_2 q() throws IOException;

    /** readEnum / readUInt32. */
    int r() throws IOException;

    /** getBytesUntilLimit. */
    int s();

    /** readUInt64. */
    long t() throws IOException;

    int readTag() throws IOException;

    <T> T readMessage(protobuf.Parser parser, s_2 registry) throws IOException;

    int pushLimit(int byteLimit) throws IOException;

    void popLimit(int oldLimit);

    int getBytesUntilLimit();

    int bytesUntilLimit();

    float readFloat() throws IOException;

    long readInt64() throws IOException;

    int readInt32() throws IOException;

    long readFixed64() throws IOException;

    boolean readBool() throws IOException;

    String readString() throws IOException;

    int readRawVarint32() throws IOException;

    /** Skips the field whose tag was just read; false for an end-group tag. */
    boolean skipField(int tag) throws IOException;
}
