/*
 * Holds a key string, a value string and a boolean flag, each present only when its bit in
 * bitField is set. Bits 1, 2 and 4 mark fields 1, 2 and 4, and field number 3 is unused. a()
 * totals a size for the set fields and caches it in c_2. b() writes those same fields in the same
 * order. j() creates instances, merges another KeyValue in and reads fields from a reader.
 */
package app.proto;

import i0.a0_2;
import i0.b0_2;
import i0.c0_2;
import i0.n_2;
import i0.q_2;
import i0.v_2;
import i0.z_2;
import ads.mediation.MultiTypeBuilder;
import com.appbrain.e.o_2;
import java.io.IOException;

public final class KeyValue extends c0_2 {
    public int bitField;
    public String key_ = "";
    public String value_ = "";
    /**
     * Written as field 4, with presence bit 4.
     */
    public boolean flag_;
    public static final KeyValue DEFAULT_INSTANCE = new KeyValue();
    public static volatile v_2 PARSER;

    public KeyValue() {
    }

    @Override
    public final int a() {
        int memoized = this.c_2;
        if (memoized != -1) {
            return memoized;
        }
        // Starts from the key's amount when bit 1 is set, otherwise 0. For example, with only bit
        // 2 set the total is the value's amount plus this.b.e().
        int size = (this.bitField & 1) == 1 ? 0 + q_2.k(1, this.key_) : 0;
        if ((this.bitField & 2) == 2) {
            size += q_2.k(2, this.value_);
        }
        if ((this.bitField & 4) == 4) {
            size += q_2.u(4);
        }
        int total = size + this.b.e();
        this.c_2 = total;
        return total;
    }

    @Override
    public final void b(q_2 protoWriter) throws IOException {
        // Writes in the order a() counts: key, value, flag, then this.b.b().
        if ((this.bitField & 1) == 1) {
            protoWriter.f(1, this.key_);
        }
        if ((this.bitField & 2) == 2) {
            protoWriter.f(2, this.value_);
        }
        if ((this.bitField & 4) == 4) {
            protoWriter.g(4, this.flag_);
        }
        this.b.b(protoWriter);
    }

    @Override
    public final Object j(a0_2 methodToInvoke, Object visitorOrInput, Object otherOrRegistry) {
        switch (ProtoSwitchMaps.stateMap[methodToInvoke.ordinal()]) {
            case 1:
                return new KeyValue();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new MultiTypeBuilder(3, 0);
            case 5:
                // merge the other message's fields through the visitor
                b0_2 protoVisitor = (b0_2) visitorOrInput;
                KeyValue keyValue = (KeyValue) otherOrRegistry;
                // Both messages' presence bits go to the visitor along with both values.
                this.key_ = protoVisitor.n((this.bitField & 1) == 1, this.key_, (keyValue.bitField & 1) == 1, keyValue.key_);
                this.value_ = protoVisitor.n((this.bitField & 2) == 2, this.value_, (keyValue.bitField & 2) == 2, keyValue.value_);
                this.flag_ = protoVisitor.j((this.bitField & 4) == 4, this.flag_, (keyValue.bitField & 4) == 4, keyValue.flag_);
                // Only the z_2.a visitor widens bitField to the union of both masks, for example 1
                // OR 6 gives 7.
                if (protoVisitor == z_2.a) {
                    this.bitField = keyValue.bitField | this.bitField;
                }
                return this;
            case 6:
                // read fields from the stream until the end tag or an unparsable tag
                n_2 protoReader = (n_2) visitorOrInput;
                // otherOrRegistry is not read in this case, because no field here is a nested
                // message.
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int readTag = protoReader.a();
                            if (readTag == 0) {
                                done = true;
                            } else if (readTag == 10) {
                                // A later key overwrites an earlier one, and bit 1 stays set.
                                String readString = protoReader.p();
                                this.bitField |= 1;
                                this.key_ = readString;
                            } else if (readTag == 18) {
                                String readString2 = protoReader.p();
                                this.bitField |= 2;
                                this.value_ = readString2;
                            } else if (readTag == 32) {
                                // Tag 32 is field 4 times 8 plus wire type 0.
                                this.bitField |= 4;
                                this.flag_ = protoReader.o();
                            } else if (!n(readTag, protoReader)) {
                                done = true;
                            }
                        } catch (o_2 e) {
                            throw new RuntimeException(e);
                        } catch (IOException ioException) {
                            throw new RuntimeException(new o_2(ioException.getMessage()));
                        }
                    } catch (Throwable throwable) {
                        throw throwable;
                    }
                }
                // The parsed values stay in this instance, and the shared default instance is
                // returned.
                return DEFAULT_INSTANCE;
            case 7:
                return DEFAULT_INSTANCE;
            case 8:
                // Double-checked lazy creation on the class lock. The volatile PARSER makes the
                // unlocked test reliable.
                if (PARSER == null) {
                    synchronized (KeyValue.class) {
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
        // Runs once at class load, after DEFAULT_INSTANCE exists.
        DEFAULT_INSTANCE.q();
    }
}
