// Stand-in for the JSON tokenizer of the Apollo runtime (BufferedSourceJsonReader). The app's
// response reader (app.util.MultiRoleWrapper kind 1) was compiled against that tokenizer's private
// state (peeked token, path stacks, buffer), which the real class keeps to itself; this one keeps
// the same state in public fields. It reads strict JSON (no comments, no unquoted strings as
// values except the keywords and numbers).
//
// Internal peeked codes: 1 begin object, 2 end object, 3 begin array, 4 end array, 5 true, 6 false,
// 7 null, 8 double-quoted string, 9 single-quoted string, 10 unquoted, 11 buffered in
// peekedString, 12 double-quoted name, 13 single-quoted name, 14 unquoted name, 15 long in
// peekedLong, 16 number of peekedNumberLength bytes, 17 end of input.
// peek() answers a JsonReader.Token as its ordinal plus one (1 BEGIN_ARRAY ... 10 NULL, 11 END_DOCUMENT).
package json;

import com.apollographql.apollo.api.internal.json.JsonDataException;
import com.apollographql.apollo.api.internal.json.JsonEncodingException;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.util.regex.Pattern;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class JsonUtf8Reader implements Closeable {
    public static final ByteString DOUBLE_QUOTE_OPTIONS = ByteString.encodeUtf8("\"\\");
    public static final ByteString SINGLE_QUOTE_OPTIONS = ByteString.encodeUtf8("'\\");
    public static final ByteString UNQUOTED_OPTIONS = ByteString.encodeUtf8("{}[]:, \n\t\r\f/\\;#=");

    private static final Pattern INTEGER = Pattern.compile("-?(0|[1-9][0-9]*)");
    private static final Pattern NUMBER = Pattern.compile("-?(0|[1-9][0-9]*)(\\.[0-9]+)?([eE][+-]?[0-9]+)?");

    // Scopes kept on the stack.
    private static final int EMPTY_ARRAY = 1;
    private static final int NONEMPTY_ARRAY = 2;
    private static final int EMPTY_OBJECT = 3;
    private static final int DANGLING_NAME = 4;
    private static final int NONEMPTY_OBJECT = 5;
    private static final int EMPTY_DOCUMENT = 6;
    private static final int NONEMPTY_DOCUMENT = 7;
    private static final int CLOSED = 8;

    public final BufferedSource source;
    public final Buffer buffer;
    public int peeked;
    public long peekedLong;
    public int peekedNumberLength;
    public String peekedString;
    public int stackSize;
    public int[] scopes = new int[32];
    public String[] pathNames = new String[32];
    public int[] pathIndices = new int[32];

    public JsonUtf8Reader(BufferedSource source) {
        this.source = source;
        this.buffer = source.getBuffer();
        pushScope(EMPTY_DOCUMENT);
    }

    public void pushScope(int newTop) {
        if (stackSize == scopes.length) {
            if (stackSize == 256) {
                throw new JsonDataException("Nesting too deep at " + getPath());
            }
            scopes = java.util.Arrays.copyOf(scopes, stackSize * 2);
            pathNames = java.util.Arrays.copyOf(pathNames, stackSize * 2);
            pathIndices = java.util.Arrays.copyOf(pathIndices, stackSize * 2);
        }
        scopes[stackSize++] = newTop;
    }

    private int peekedOrNext() throws IOException {
        return peeked == 0 ? doPeek() : peeked;
    }

    public void beginObject() throws IOException {
        if (peekedOrNext() != 1) {
            throw new JsonDataException("Expected BEGIN_OBJECT but was " + peek() + " at path " + getPath());
        }
        pushScope(EMPTY_OBJECT);
        peeked = 0;
    }

    public void endObject() throws IOException {
        if (peekedOrNext() != 2) {
            throw new JsonDataException("Expected END_OBJECT but was " + peek() + " at path " + getPath());
        }
        stackSize--;
        pathNames[stackSize] = null;
        pathIndices[stackSize - 1]++;
        peeked = 0;
    }

    public boolean hasNext() throws IOException {
        int p = peekedOrNext();
        return p != 2 && p != 4 && p != 17;
    }

    /** The next token as a JsonReader.Token ordinal plus one. */
    public int peek() throws IOException {
        switch (peekedOrNext()) {
            case 1: return 3;
            case 2: return 4;
            case 3: return 1;
            case 4: return 2;
            case 12: case 13: case 14: return 5;
            case 5: case 6: return 9;
            case 7: return 10;
            case 8: case 9: case 10: case 11: return 6;
            case 15: return 8;
            case 16: return 7;
            default: return 11;
        }
    }

    public Object nextNull() throws IOException {
        if (peekedOrNext() != 7) {
            throw new JsonDataException("Expected null but was " + peek() + " at path " + getPath());
        }
        peeked = 0;
        pathIndices[stackSize - 1]++;
        return null;
    }

    /**
     * Single-quoted names (13), unquoted names (14), single-quoted values (9) and unquoted values
     * (10) are all returned with no lenient check. The library reader, which is strict by default,
     * throws a syntax error for each of these. For example, the bare word abc comes back here as
     * 10, and so does 1.2.3, which fails both number patterns.
     */
    public int doPeek() throws IOException {
        int peekStack = scopes[stackSize - 1];
        if (peekStack == EMPTY_ARRAY) {
            scopes[stackSize - 1] = NONEMPTY_ARRAY;
        } else if (peekStack == NONEMPTY_ARRAY) {
            int c = nextNonWhitespace(true);
            buffer.readByte();
            if (c == ']') {
                return peeked = 4;
            }
            if (c != ',') {
                throw syntaxError("Unterminated array");
            }
        } else if (peekStack == EMPTY_OBJECT || peekStack == NONEMPTY_OBJECT) {
            scopes[stackSize - 1] = DANGLING_NAME;
            if (peekStack == NONEMPTY_OBJECT) {
                int c = nextNonWhitespace(true);
                buffer.readByte();
                if (c == '}') {
                    return peeked = 2;
                }
                if (c != ',') {
                    throw syntaxError("Unterminated object");
                }
            }
            int c = nextNonWhitespace(true);
            if (c == '"') {
                buffer.readByte();
                return peeked = 12;
            } else if (c == '\'') {
                buffer.readByte();
                return peeked = 13;
            } else if (c == '}' && peekStack != NONEMPTY_OBJECT) {
                buffer.readByte();
                return peeked = 2;
            } else if (c != '}' && isLiteral(c)) {
                return peeked = 14;
            }
            throw syntaxError("Expected name");
        } else if (peekStack == DANGLING_NAME) {
            scopes[stackSize - 1] = NONEMPTY_OBJECT;
            int c = nextNonWhitespace(true);
            buffer.readByte();
            if (c != ':') {
                throw syntaxError("Expected ':'");
            }
        } else if (peekStack == EMPTY_DOCUMENT) {
            scopes[stackSize - 1] = NONEMPTY_DOCUMENT;
        } else if (peekStack == NONEMPTY_DOCUMENT) {
            if (nextNonWhitespace(false) == -1) {
                return peeked = 17;
            }
            throw syntaxError("Expected end of input");
        } else if (peekStack == CLOSED) {
            throw new IllegalStateException("JsonReader is closed");
        }

        int c = nextNonWhitespace(true);
        switch (c) {
            case ']':
                if (peekStack == EMPTY_ARRAY) {
                    buffer.readByte();
                    return peeked = 4;
                }
                throw syntaxError("Unexpected value");
            case ';':
            case ',':
                throw syntaxError("Unexpected value");
            case '\'':
                buffer.readByte();
                return peeked = 9;
            case '"':
                buffer.readByte();
                return peeked = 8;
            case '[':
                buffer.readByte();
                return peeked = 3;
            case '{':
                buffer.readByte();
                return peeked = 1;
            default:
                break;
        }

        int result = peekKeyword();
        if (result != 0) {
            return result;
        }
        result = peekNumber();
        if (result != 0) {
            return result;
        }
        if (!isLiteral(buffer.getByte(0))) {
            throw syntaxError("Expected value");
        }
        return peeked = 10;
    }

    /**
     * Matches only lower-case keywords, unlike the library reader, which also accepts upper-case
     * letters in them. Here TRUE fails this check and is not a number either, so doPeek returns it
     * as unquoted value 10.
     */
    private int peekKeyword() throws IOException {
        byte c = buffer.getByte(0);
        String keyword;
        int value;
        if (c == 't') {
            keyword = "true";
            value = 5;
        } else if (c == 'f') {
            keyword = "false";
            value = 6;
        } else if (c == 'n') {
            keyword = "null";
            value = 7;
        } else {
            return 0;
        }
        int length = keyword.length();
        for (int i = 1; i < length; i++) {
            if (!source.request(i + 1) || buffer.getByte(i) != keyword.charAt(i)) {
                return 0;
            }
        }
        if (source.request(length + 1) && isLiteral(buffer.getByte(length))) {
            return 0;
        }
        buffer.skip(length);
        return peeked = value;
    }

    private int peekNumber() throws IOException {
        StringBuilder text = new StringBuilder();
        int i = 0;
        while (source.request(i + 1)) {
            byte b = buffer.getByte(i);
            if ((b >= '0' && b <= '9') || b == '-' || b == '+' || b == '.' || b == 'e' || b == 'E') {
                text.append((char) b);
                i++;
                continue;
            }
            if (isLiteral(b)) {
                return 0;
            }
            break;
        }
        if (i == 0) {
            return 0;
        }
        String number = text.toString();
        if (INTEGER.matcher(number).matches() && !number.equals("-0")) {
            try {
                peekedLong = Long.parseLong(number);
                buffer.skip(i);
                return peeked = 15;
            } catch (NumberFormatException tooLong) {
                // read as text below
            }
        }
        if (NUMBER.matcher(number).matches()) {
            peekedNumberLength = i;
            return peeked = 16;
        }
        return 0;
    }

    private static boolean isLiteral(int c) {
        switch (c) {
            case '/': case '\\': case ';': case '#': case '=':
            case '{': case '}': case '[': case ']': case ':': case ',':
            case ' ': case '\t': case '\f': case '\r': case '\n':
                return false;
            default:
                return true;
        }
    }

    private int nextNonWhitespace(boolean throwOnEof) throws IOException {
        int p = 0;
        while (source.request(p + 1)) {
            int c = buffer.getByte(p++);
            if (c == '\n' || c == ' ' || c == '\r' || c == '\t') {
                continue;
            }
            buffer.skip(p - 1);
            return c;
        }
        if (throwOnEof) {
            throw new EOFException("End of input");
        }
        return -1;
    }

    /** Reads up to the closing quote (already past the opening one), unescaping as it goes. */
    public String nextQuotedValue(ByteString runTerminator) throws IOException {
        StringBuilder builder = null;
        while (true) {
            long index = source.indexOfElement(runTerminator);
            if (index == -1L) {
                throw syntaxError("Unterminated string");
            }
            if (buffer.getByte(index) == '\\') {
                if (builder == null) {
                    builder = new StringBuilder();
                }
                builder.append(buffer.readUtf8(index));
                buffer.readByte();
                builder.append(readEscapeCharacter());
                continue;
            }
            String run = buffer.readUtf8(index);
            buffer.readByte();
            if (builder == null) {
                return run;
            }
            return builder.append(run).toString();
        }
    }

    public void skipQuotedValue(ByteString runTerminator) throws IOException {
        while (true) {
            long index = source.indexOfElement(runTerminator);
            if (index == -1L) {
                throw syntaxError("Unterminated string");
            }
            if (buffer.getByte(index) == '\\') {
                buffer.skip(index + 1);
                readEscapeCharacter();
            } else {
                buffer.skip(index + 1);
                return;
            }
        }
    }

    private char readEscapeCharacter() throws IOException {
        if (!source.request(1)) {
            throw syntaxError("Unterminated escape sequence");
        }
        byte escaped = buffer.readByte();
        switch (escaped) {
            case 'u': {
                if (!source.request(4)) {
                    throw new EOFException("Unterminated escape sequence at path " + getPath());
                }
                char result = 0;
                for (int i = 0; i < 4; i++) {
                    byte c = buffer.getByte(i);
                    result <<= 4;
                    if (c >= '0' && c <= '9') {
                        result += (char) (c - '0');
                    } else if (c >= 'a' && c <= 'f') {
                        result += (char) (c - 'a' + 10);
                    } else if (c >= 'A' && c <= 'F') {
                        result += (char) (c - 'A' + 10);
                    } else {
                        throw syntaxError("\\u" + buffer.readUtf8(4));
                    }
                }
                buffer.skip(4);
                return result;
            }
            case 't': return '\t';
            case 'b': return '\b';
            case 'n': return '\n';
            case 'r': return '\r';
            case 'f': return '\f';
            case '\n': case '\'': case '"': case '\\': case '/':
                return (char) escaped;
            default:
                throw syntaxError("Invalid escape sequence: \\" + (char) escaped);
        }
    }

    public String getPath() {
        StringBuilder result = new StringBuilder().append('$');
        for (int i = 0; i < stackSize; i++) {
            switch (scopes[i]) {
                case EMPTY_ARRAY:
                case NONEMPTY_ARRAY:
                    result.append('[').append(pathIndices[i]).append(']');
                    break;
                case EMPTY_OBJECT:
                case DANGLING_NAME:
                case NONEMPTY_OBJECT:
                    result.append('.');
                    if (pathNames[i] != null) {
                        result.append(pathNames[i]);
                    }
                    break;
                default:
                    break;
            }
        }
        return result.toString();
    }

    private JsonEncodingException syntaxError(String message) {
        return new JsonEncodingException(message + " at path " + getPath());
    }

    @Override
    public void close() throws IOException {
        peeked = 0;
        scopes[0] = CLOSED;
        stackSize = 1;
        buffer.clear();
        source.close();
    }
}
