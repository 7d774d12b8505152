/*
 * Holds a message with a nested header, a list of strings and five scalar fields, and knows how to
 * size, write, merge and parse itself. j() is the single entry point for these operations and
 * picks a case through ProtoSwitchMaps.stateMap. a() and b() walk the fields in the same order and
 * test the same presence bits, so the size a() reports matches what b() writes. Presence of each
 * single-valued field is kept in bitField0, which is set while parsing or combined during a merge
 * with i0.z_2.a.
 */
package app.proto;

import java.io.IOException;

public final class ClientConfig extends i0.c0_2<ClientConfig, ResponseBuilder> {
    /**
     * Created and passed to q() in the static block, then returned by cases 2 and 7 of j() and at
     * the end of parsing.
     */
    public static final ClientConfig DEFAULT_INSTANCE;
    /**
     * Built lazily in case 8 under a lock on the class; it is volatile so a thread that reads it
     * as non-null sees the finished parser.
     */
    public static volatile i0.v_2<ClientConfig> PARSER;
    /**
     * Presence bits: 1 header, 2 name, 4 timestamp, 8 retries, 16 enabled, 32 limit. The tags list
     * has no bit, and an empty list writes nothing.
     */
    public int bitField0;
    public SettingsMessage2 header;
    public i0.g0_2<String> tags = i0.k0_2.f;
    public String name = "";
    public long timestamp;
    public int retries;
    public boolean enabled;
    public int limit;

    static {
        ClientConfig clientConfig = new ClientConfig();
        DEFAULT_INSTANCE = clientConfig;
        clientConfig.q();
    }

    @Override
    public final int a() {
        // c_2 caches the computed size, and -1 means it has not been computed yet; any other value
        // is returned without walking the fields again.
        int size = this.c_2;
        if (size != -1) {
            return size;
        }
        // When the header bit is set but the header is null, it is sized as the default instance,
        // which matches what b() writes.
        int size2 = (this.bitField0 & 1) == 1 ? i0.q_2.j(1, this.header == null ? SettingsMessage2.defaultInstance : this.header) + 0 : 0;
        int size3 = 0;
        int size4 = 0;
        while (size3 < this.tags.size()) {
            size4 += i0.q_2.m(this.tags.get(size3));
            size3++;
        }
        // Each tag also needs one key byte for field 2, so three tags add 3 bytes on top of their
        // encoded strings.
        int size5 = size2 + size4 + (this.tags.size() * 1);
        if ((this.bitField0 & 2) == 2) {
            size5 += i0.q_2.k(4, this.name);
        }
        if ((this.bitField0 & 4) == 4) {
            size5 += i0.q_2.q(5, this.timestamp);
        }
        if ((this.bitField0 & 8) == 8) {
            size5 += i0.q_2.s(6, this.retries);
        }
        if ((this.bitField0 & 16) == 16) {
            // The size of the boolean depends only on its field number, so the value is not
            // passed.
            size5 += i0.q_2.u(7);
        }
        if ((this.bitField0 & 32) == 32) {
            size5 += i0.q_2.s(8, this.limit);
        }
        // The size from b.e() is added before the total is stored in c_2.
        int total = this.b.e() + size5;
        this.c_2 = total;
        return total;
    }

    @Override
    public final void b(i0.q_2 output) throws IOException {
        // Fields are written in ascending field number (1, 2 for each tag, 4, 5, 6, 7, 8), and
        // b.b(output) is called after all of them.
        if ((this.bitField0 & 1) == 1) {
            SettingsMessage2 settingsMessage2 = this.header;
            if (settingsMessage2 == null) {
                settingsMessage2 = SettingsMessage2.defaultInstance;
            }
            output.e(1, settingsMessage2);
        }
        int i = 0;
        while (true) {
            i0.g0_2<String> currentTags = this.tags;
            if (i >= currentTags.size()) {
                break;
            }
            output.f(2, currentTags.get(i));
            i++;
        }
        if ((this.bitField0 & 2) == 2) {
            output.f(4, this.name);
        }
        if ((this.bitField0 & 4) == 4) {
            output.c(5, this.timestamp);
        }
        if ((this.bitField0 & 8) == 8) {
            output.o(6, this.retries);
        }
        if ((this.bitField0 & 16) == 16) {
            output.g(7, this.enabled);
        }
        if ((this.bitField0 & 32) == 32) {
            output.o(8, this.limit);
        }
        this.b.b(output);
    }

    @Override
    public final Object j(i0.a0_2 operation, Object arg0, Object arg1) {
        boolean done = false;
        // The operation's ordinal is looked up in ProtoSwitchMaps.stateMap; an ordinal left at 0
        // there falls to the default and throws UnsupportedOperationException.
        switch (ProtoSwitchMaps.stateMap[operation.ordinal()]) {
            case 1:
                return new ClientConfig();
            case 2:
                return DEFAULT_INSTANCE;
            // Clears the a flag on the tags list. Parsing checks this flag and replaces the list
            // with the result of i0.c0_2.h before adding, so a list whose flag is cleared is never
            // appended to directly.
            case 3:
                ((i0.j_2) this.tags).a = false;
                return null;
            case 4:
                return new ResponseBuilder();
            case 5:
                // arg0 is the merger and arg1 is the message being merged in. Each field call
                // receives both values and both presence bits; f takes them in the order this
                // value, other value, this bit, other bit.
                i0.b0_2 merger = (i0.b0_2) arg0;
                ClientConfig clientConfig = (ClientConfig) arg1;
                this.header = (SettingsMessage2) merger.b(this.header, clientConfig.header);
                this.tags = merger.l(this.tags, clientConfig.tags);
                this.name = merger.n((this.bitField0 & 2) == 2, this.name, (clientConfig.bitField0 & 2) == 2, clientConfig.name);
                this.timestamp = merger.d((this.bitField0 & 4) == 4, this.timestamp, (clientConfig.bitField0 & 4) == 4, clientConfig.timestamp);
                this.retries = merger.f(this.retries, clientConfig.retries, (this.bitField0 & 8) == 8, (clientConfig.bitField0 & 8) == 8);
                this.enabled = merger.j((this.bitField0 & 16) == 16, this.enabled, (clientConfig.bitField0 & 16) == 16, clientConfig.enabled);
                this.limit = merger.f(this.limit, clientConfig.limit, (this.bitField0 & 32) == 32, (clientConfig.bitField0 & 32) == 32);
                // Presence bits are combined only when the merger is i0.z_2.a; with any other
                // merger, bitField0 is left as it was.
                if (merger == i0.z_2.a) {
                    this.bitField0 = clientConfig.bitField0 | this.bitField0;
                }
                return this;
            case 6:
                // Reads tags from arg0 until it gets tag 0 or until n() returns false for an
                // unrecognised tag. Each tag is a field number times 8 plus a wire type, so 10 is
                // field 1 with type 2 and 40 is field 5 with type 0.
                while (!done) {
                    try {
                        int tag = ((i0.n_2) arg0).a();
                        if (tag != 0) {
                            if (tag == 10) {
                                i0.u_2 protoBuilder = null;
                                // When a header is already present, the new one is merged into a
                                // builder made from the existing header, so repeated header fields
                                // combine rather than replace.
                                if ((this.bitField0 & 1) == 1) {
                                    SettingsMessage2 settingsMessage2 = this.header;
                                    protoBuilder = (SettingsMessage2Builder) settingsMessage2.r();
                                }
                                SettingsMessage2 parsedHeader = (SettingsMessage2) ((i0.n_2) arg0).c(SettingsMessage2.defaultInstance.p(), (i0.s_2) arg1);
                                this.header = parsedHeader;
                                if (protoBuilder != null) {
                                    protoBuilder.c(parsedHeader);
                                    this.header = (SettingsMessage2) protoBuilder.e();
                                }
                                this.bitField0 |= 1;
                            } else if (tag == 18) {
                                String value = ((i0.n_2) arg0).p();
                                i0.g0_2<String> currentTags = this.tags;
                                if (!((i0.j_2) currentTags).a) {
                                    this.tags = i0.c0_2.h(currentTags);
                                }
                                this.tags.add(value);
                            } else if (tag != 34) {
                                // Reached for any tag except 34; tag 34 (field 4) goes to the
                                // final else and sets name.
                                if (tag == 40) {
                                    this.bitField0 |= 4;
                                    this.timestamp = ((i0.n_2) arg0).t();
                                } else if (tag == 48) {
                                    this.bitField0 |= 8;
                                    this.retries = ((i0.n_2) arg0).r();
                                } else if (tag == 56) {
                                    this.bitField0 |= 16;
                                    this.enabled = ((i0.n_2) arg0).o();
                                } else if (tag == 64) {
                                    this.bitField0 |= 32;
                                    this.limit = ((i0.n_2) arg0).r();
                                } else if (!n(tag, (i0.n_2) arg0)) {
                                    done = true;
                                }
                            } else {
                                String value = ((i0.n_2) arg0).p();
                                this.bitField0 |= 2;
                                this.name = value;
                            }
                        } else {
                            done = true;
                        }
                    } catch (com.appbrain.e.o_2 e) {
                        // Both failure types leave the loop as RuntimeException; an IOException is
                        // first rewrapped as an o_2 built from its message.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new com.appbrain.e.o_2(e.getMessage()));
                    }
                }
                // Parsing fills this instance in place, and the value returned here is
                // DEFAULT_INSTANCE.
                return DEFAULT_INSTANCE;
            case 7:
                return DEFAULT_INSTANCE;
            case 8:
                // Double-checked: the unlocked test skips locking once PARSER is set, and the
                // locked test stops two threads from each creating one.
                if (PARSER == null) {
                    synchronized (ClientConfig.class) {
                        if (PARSER == null) {
                            PARSER = new i0.v_2(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
