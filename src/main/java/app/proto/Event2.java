/*
 * Holds one event record with nine optional fields and moves it to and from a stream. a() totals a
 * size, b() writes the fields, and j() dispatches on ProtoSwitchMaps.stateMap for creating,
 * merging, reading and parser access. bitField is the state all three share: bit 1 marks config_,
 * bit 2 name_, and so on up to bit 256 for sequence_. A field whose bit is clear is skipped by a()
 * and b() even if it holds a value. a() caches its result in c_2, so it must count exactly the
 * fields that b() writes.
 */
package app.proto;

import i0.a0_2;
import i0.b0_2;
import i0.c0_2;
import i0.n_2;
import i0.q_2;
import i0.s_2;
import i0.u_2;
import i0.v_2;
import i0.z_2;
import com.appbrain.e.o_2;
import java.io.IOException;

public final class Event2 extends c0_2 {
    /**
     * Presence mask. Each reader branch ORs in one power of two, for example 256 when sequence_ is
     * read, and no code shown here clears a bit.
     */
    public int bitField;
    /**
     * When this is null and bit 1 is set, a() and b() use SettingsMessage2.defaultInstance in its
     * place, so field 1 is still emitted.
     */
    public SettingsMessage2 config_;
    public String name_ = "";
    /**
     * Starts at 3, the bottom of the range the reader admits for field 4.
     */
    public int level_ = 3;
    public long timestamp_;
    public long duration_;
    public String tag_ = "";
    public String detail_ = "";
    public boolean sticky_;
    public long sequence_;
    /**
     * Shared instance returned by j() in cases 2, 6 and 7. The parser and EventBuilder are both
     * built from it.
     */
    public static final Event2 DEFAULT_INSTANCE = new Event2();
    /**
     * Created lazily in case 8. It is volatile so that a thread which sees it non-null also sees
     * it fully built.
     */
    public static volatile v_2 PARSER;

    public Event2() {
    }

    @Override
    public final int a() {
        // c_2 holds -1 until the first call. Any other value is returned unchanged, and nothing
        // here resets it when fields change later.
        int memoized = this.c_2;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        if ((this.bitField & 1) == 1) {
            SettingsMessage2 config = this.config_;
            if (config == null) {
                config = SettingsMessage2.defaultInstance;
            }
            // Fields are counted in ascending number order, the same order b() writes them.
            // Numbers 3 and 10 belong to no member here.
            size = 0 + q_2.j(1, config);
        }
        if ((this.bitField & 2) == 2) {
            size += q_2.k(2, this.name_);
        }
        if ((this.bitField & 4) == 4) {
            size += q_2.t(4, this.level_);
        }
        if ((this.bitField & 8) == 8) {
            size += q_2.q(5, this.timestamp_);
        }
        if ((this.bitField & 16) == 16) {
            size += q_2.q(6, this.duration_);
        }
        if ((this.bitField & 32) == 32) {
            size += q_2.k(7, this.tag_);
        }
        if ((this.bitField & 64) == 64) {
            size += q_2.k(8, this.detail_);
        }
        if ((this.bitField & 128) == 128) {
            // Only the field number is passed, so the amount added for sticky_ is the same whether
            // it is true or false.
            size += q_2.u(9);
        }
        if ((this.bitField & 256) == 256) {
            size += q_2.q(11, this.sequence_);
        }
        // this.b.e() is added last, matching the this.b.b() call that ends b(). The sum is then
        // stored in c_2 for later calls.
        int total = size + this.b.e();
        this.c_2 = total;
        return total;
    }

    @Override
    public final void b(q_2 protoWriter) throws IOException {
        // Each field is written only when its bit is set, with the same numbers and in the same
        // order that a() counted. Changing one method without the other makes the cached size
        // disagree with what is written.
        if ((this.bitField & 1) == 1) {
            SettingsMessage2 config = this.config_;
            if (config == null) {
                config = SettingsMessage2.defaultInstance;
            }
            protoWriter.e(1, config);
        }
        if ((this.bitField & 2) == 2) {
            protoWriter.f(2, this.name_);
        }
        if ((this.bitField & 4) == 4) {
            protoWriter.o(4, this.level_);
        }
        if ((this.bitField & 8) == 8) {
            protoWriter.c(5, this.timestamp_);
        }
        if ((this.bitField & 16) == 16) {
            protoWriter.c(6, this.duration_);
        }
        if ((this.bitField & 32) == 32) {
            protoWriter.f(7, this.tag_);
        }
        if ((this.bitField & 64) == 64) {
            protoWriter.f(8, this.detail_);
        }
        if ((this.bitField & 128) == 128) {
            protoWriter.g(9, this.sticky_);
        }
        if ((this.bitField & 256) == 256) {
            protoWriter.c(11, this.sequence_);
        }
        this.b.b(protoWriter);
    }

    @Override
    public final Object j(a0_2 methodToInvoke, Object visitorOrInput, Object otherOrRegistry) {
        // The enum ordinal is mapped through ProtoSwitchMaps.stateMap to a case number from 1 to
        // 8. Any other result throws UnsupportedOperationException.
        switch (ProtoSwitchMaps.stateMap[methodToInvoke.ordinal()]) {
            case 1:
                return new Event2();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                // Returns null without touching any state, since this message has no list fields.
                return null;
            case 4:
                return new EventBuilder();
            case 5:
                // merge the other message's fields through the visitor
                b0_2 protoVisitor = (b0_2) visitorOrInput;
                Event2 event2 = (Event2) otherOrRegistry;
                // config_ goes to protoVisitor.b with no presence flags. The scalar and string
                // fields instead pass both messages' bits along with both values.
                this.config_ = (SettingsMessage2) protoVisitor.b(this.config_, event2.config_);
                this.name_ = protoVisitor.n((this.bitField & 2) == 2, this.name_, (event2.bitField & 2) == 2, event2.name_);
                this.level_ = protoVisitor.f(this.level_, event2.level_, (this.bitField & 4) == 4, (event2.bitField & 4) == 4);
                this.timestamp_ = protoVisitor.d((this.bitField & 8) == 8, this.timestamp_, (event2.bitField & 8) == 8, event2.timestamp_);
                this.duration_ = protoVisitor.d((this.bitField & 16) == 16, this.duration_, (event2.bitField & 16) == 16, event2.duration_);
                this.tag_ = protoVisitor.n((this.bitField & 32) == 32, this.tag_, (event2.bitField & 32) == 32, event2.tag_);
                this.detail_ = protoVisitor.n((this.bitField & 64) == 64, this.detail_, (event2.bitField & 64) == 64, event2.detail_);
                this.sticky_ = protoVisitor.j((this.bitField & 128) == 128, this.sticky_, (event2.bitField & 128) == 128, event2.sticky_);
                this.sequence_ = protoVisitor.d((this.bitField & 256) == 256, this.sequence_, (event2.bitField & 256) == 256, event2.sequence_);
                // Only for the z_2.a visitor is bitField widened to the union of both masks, for
                // example 3 OR 256 gives 259. With any other visitor the mask is left as it was.
                if (protoVisitor == z_2.a) {
                    this.bitField = event2.bitField | this.bitField;
                }
                return this;
            case 6:
                // read fields from the stream until the end tag or an unparsable tag
                n_2 protoReader = (n_2) visitorOrInput;
                s_2 extensionRegistry = (s_2) otherOrRegistry;
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            // Each tag is the field number times 8 plus a wire type. So 10 is
                            // field 1 with type 2, 32 is field 4 with type 0, and 88 is field 11
                            // with type 0, matching the numbers b() writes.
                            int readTag = protoReader.a();
                            if (readTag == 0) {
                                done = true;
                            } else if (readTag == 10) {
                                // If field 1 was already set, a builder is taken from the old
                                // config_ before it is overwritten. The newly read message is
                                // passed to that builder's c(), and the builder's e() result
                                // becomes config_. On a first occurrence the read message is
                                // stored directly.
                                u_2 configBuilder = (this.bitField & 1) == 1 ? (SettingsMessage2Builder) this.config_.r() : null;
                                this.config_ = (SettingsMessage2) protoReader.c(SettingsMessage2.defaultInstance.p(), extensionRegistry);
                                if (configBuilder != null) {
                                    configBuilder.c(this.config_);
                                    this.config_ = (SettingsMessage2) configBuilder.e();
                                }
                                this.bitField |= 1;
                            } else if (readTag == 18) {
                                // A repeated string field overwrites the earlier value, so the
                                // last one read wins.
                                String readString = protoReader.p();
                                this.bitField |= 2;
                                this.name_ = readString;
                            } else if (readTag == 32) {
                                int readEnum = protoReader.r();
                                // only levels 3 to 10 are known; other values are kept as unknown fields
                                if (readEnum < 3 || readEnum > 10) {
                                    l(4, readEnum);
                                } else {
                                    this.bitField |= 4;
                                    // The bit is set only for accepted values, so a rejected level
                                    // leaves level_ and its presence bit as they were.
                                    this.level_ = readEnum;
                                }
                            } else if (readTag == 40) {
                                this.bitField |= 8;
                                this.timestamp_ = protoReader.t();
                            } else if (readTag == 48) {
                                this.bitField |= 16;
                                this.duration_ = protoReader.t();
                            } else if (readTag == 58) {
                                String readString2 = protoReader.p();
                                this.bitField |= 32;
                                this.tag_ = readString2;
                            } else if (readTag == 66) {
                                String readString3 = protoReader.p();
                                this.bitField |= 64;
                                this.detail_ = readString3;
                            } else if (readTag == 72) {
                                this.bitField |= 128;
                                this.sticky_ = protoReader.o();
                            } else if (readTag == 88) {
                                this.bitField |= 256;
                                this.sequence_ = protoReader.t();
                            } else if (!n(readTag, protoReader)) {
                                done = true;
                            }
                        } catch (o_2 e) {
                            // Both failure paths surface as RuntimeException. An IOException is
                            // first wrapped in an o_2 that carries its message.
                            throw new RuntimeException(e);
                        } catch (IOException ioException) {
                            throw new RuntimeException(new o_2(ioException.getMessage()));
                        }
                    } catch (Throwable throwable) {
                        throw throwable;
                    }
                }
                // The parsed values live in this instance. The value returned is the shared
                // default instance, not this.
                return DEFAULT_INSTANCE;
            case 7:
                return DEFAULT_INSTANCE;
            case 8:
                // Double-checked creation. The unlocked test skips the lock once PARSER exists,
                // and the inner test stops two threads that both saw null from each building a
                // parser.
                if (PARSER == null) {
                    synchronized (Event2.class) {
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
        // Runs once at class load, after the field initializer has created DEFAULT_INSTANCE.
        DEFAULT_INSTANCE.q();
    }
}
