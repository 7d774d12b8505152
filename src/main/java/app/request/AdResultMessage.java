/*
 * A protocol buffer message with two optional length-delimited fields, whose presence is tracked
 * in bitField. a computes and caches the wire size, b writes the set fields in field order, and j
 * dispatches the generated operations: creation, merge, parse and the lazily made parser. a and b
 * test the same bits, so a computed size always matches what is written.
 */
package app.request;

import i0.a0_2;
import i0.b0_2;
import i0.c0_2;
import i0.l_2;
import i0.n_2;
import i0.q_2;
import i0.v_2;
import i0.z_2;
import app.proto.ProtoSwitchMaps;
import com.appbrain.e.o_2;
import java.io.IOException;

/**
 * Request envelope POSTed to the ad server: the action (appId, field 2, bit 2) and the serialized
 * request (payload, field 3, bit 4).
 */
public final class AdResultMessage extends c0_2 {
    /**
     * Bit 2 marks appId as set and bit 4 marks payload. An unset field is skipped by both a and b,
     * whatever value it holds.
     */
    public int bitField;
    public String appId = "";
    public l_2 payload = l_2.b;
    public static final AdResultMessage DEFAULT_INSTANCE = new AdResultMessage();
    public static volatile v_2 PARSER;

    @Override
    public final int a() {
        // c_2 holds the cached size, and -1 means it has not been computed, so the size is worked
        // out once per instance.
        int memoized = this.c_2;
        if (memoized != -1) {
            return memoized;
        }
        // Example: bitField 6 has both bits set, so the size is the appId entry plus the payload
        // entry plus this.b.e().
        int size = (this.bitField & 2) == 2 ? q_2.k(2, this.appId) : 0;
        if ((this.bitField & 4) == 4) {
            size += q_2.i(3, this.payload);
        }
        int total = size + this.b.e();
        this.c_2 = total;
        return total;
    }

    @Override
    public final void b(q_2 protoWriter) throws IOException {
        if ((this.bitField & 2) == 2) {
            protoWriter.f(2, this.appId);
        }
        if ((this.bitField & 4) == 4) {
            protoWriter.d(3, this.payload);
        }
        this.b.b(protoWriter);
    }

    @Override
    public final Object j(a0_2 methodToInvoke, Object visitorOrInput, Object otherOrRegistry) {
        switch (ProtoSwitchMaps.stateMap[methodToInvoke.ordinal()]) {
            case 1:
                return new AdResultMessage();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new AdResult();
            case 5:
                b0_2 protoVisitor = (b0_2) visitorOrInput;
                AdResultMessage other = (AdResultMessage) otherOrRegistry;
                this.appId = protoVisitor.n((this.bitField & 2) == 2, this.appId, (other.bitField & 2) == 2, other.appId);
                this.payload = protoVisitor.e((this.bitField & 4) == 4, this.payload, (other.bitField & 4) == 4, other.payload);
                // Only for the visitor z_2.a are the other message's presence bits added to this
                // one's.
                if (protoVisitor == z_2.a) {
                    this.bitField = other.bitField | this.bitField;
                }
                return this;
            case 6:
                n_2 protoReader = (n_2) visitorOrInput;
                boolean done = false;
                while (!done) {
                    try {
                        int readTag = protoReader.a();
                        if (readTag == 0) {
                            done = true;
                        } else if (readTag == 18) {
                            String readString = protoReader.p();
                            this.bitField |= 2;
                            this.appId = readString;
                        } else if (readTag == 26) {
                            this.bitField |= 4;
                            this.payload = protoReader.q();
                        } else if (!n(readTag, protoReader)) {
                            done = true;
                        }
                    } catch (o_2 e) {
                        // Parse errors come out as unchecked exceptions. An IOException is first
                        // wrapped in an o_2 that keeps its message.
                        throw new RuntimeException(e);
                    } catch (IOException ioException) {
                        throw new RuntimeException(new o_2(ioException.getMessage()));
                    }
                }
                // The fields were read into this instance, and the value returned is the shared
                // default.
                return DEFAULT_INSTANCE;
            case 7:
                return DEFAULT_INSTANCE;
            case 8:
                // Double-checked locking on the volatile PARSER makes racing threads share one
                // parser instance.
                if (PARSER == null) {
                    synchronized (AdResultMessage.class) {
                        if (PARSER == null) {
                            PARSER = new v_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        DEFAULT_INSTANCE.q();
    }
}
