/*
 * Holds a two-field message, an enumerated kind and a count, with the same size, write, merge and
 * parse operations as ClientConfig, dispatched in j() through ProtoSwitchMaps.stateMap. Presence
 * is kept in bitField0, with bit 1 for kind and bit 2 for count. a() and b() test the same bits,
 * so only fields that are present are sized and written.
 */
package app.proto;

import java.io.IOException;

public final class StatusInfo extends i0.c0_2<StatusInfo, StatusInfoBuilder> {
    public static final StatusInfo DEFAULT_INSTANCE;
    public static volatile i0.v_2<StatusInfo> PARSER;
    public int bitField0;
    /**
     * Starts at 1 and stays at 1 when field 1 is absent or holds a value that is not accepted.
     */
    public int kind = 1;
    public int count;

    static {
        StatusInfo statusInfo = new StatusInfo();
        DEFAULT_INSTANCE = statusInfo;
        statusInfo.q();
    }

    @Override
    public final int a() {
        // Cached in c_2, where -1 means the size has not been computed yet.
        int size = this.c_2;
        if (size != -1) {
            return size;
        }
        // Only fields whose presence bits are set add to the size; with neither bit set, the total
        // is just b.e().
        int size2 = (this.bitField0 & 1) == 1 ? i0.q_2.t(1, this.kind) + 0 : 0;
        if ((this.bitField0 & 2) == 2) {
            size2 += i0.q_2.s(2, this.count);
        }
        int total = this.b.e() + size2;
        this.c_2 = total;
        return total;
    }

    @Override
    public final void b(i0.q_2 output) throws IOException {
        if ((this.bitField0 & 1) == 1) {
            output.o(1, this.kind);
        }
        if ((this.bitField0 & 2) == 2) {
            output.o(2, this.count);
        }
        this.b.b(output);
    }

    @Override
    public final Object j(i0.a0_2 operation, Object arg0, Object arg1) {
        boolean done = false;
        switch (ProtoSwitchMaps.stateMap[operation.ordinal()]) {
            case 1:
                return new StatusInfo();
            case 2:
                return DEFAULT_INSTANCE;
            // There is no list here whose flag needs clearing, so this case only returns null.
            case 3:
                return null;
            case 4:
                return new StatusInfoBuilder();
            case 5:
                i0.b0_2 merger = (i0.b0_2) arg0;
                StatusInfo statusInfo = (StatusInfo) arg1;
                // Each value is chosen by the merger from both values and both presence bits; the
                // bits are ORed together only for i0.z_2.a.
                this.kind = merger.f(this.kind, statusInfo.kind, (this.bitField0 & 1) == 1, (statusInfo.bitField0 & 1) == 1);
                this.count = merger.f(this.count, statusInfo.count, (this.bitField0 & 2) == 2, (statusInfo.bitField0 & 2) == 2);
                if (merger == i0.z_2.a) {
                    this.bitField0 |= statusInfo.bitField0;
                }
                return this;
            case 6:
                while (!done) {
                    try {
                        // Tag 8 is field 1 (kind) and tag 16 is field 2 (count); tag 0, or a false
                        // from n(), stops the loop.
                        int tag = ((i0.n_2) arg0).a();
                        if (tag != 0) {
                            if (tag != 8) {
                                if (tag != 16) {
                                    if (!n(tag, (i0.n_2) arg0)) {
                                        done = true;
                                    }
                                } else {
                                    this.bitField0 |= 2;
                                    this.count = ((i0.n_2) arg0).r();
                                }
                            } else {
                                // The nested conditional yields 1 or 2 for those values and 0 for
                                // anything else; a value of 3 gives 0, so it is passed to l(1, 3)
                                // and neither kind nor bit 1 changes.
                                int value = ((i0.n_2) arg0).r();
                                // Only kinds 1 and 2 are known.
                                if ((value != 1 ? value != 2 ? 0 : 2 : 1) == 0) {
                                    l(1, value);
                                } else {
                                    this.bitField0 |= 1;
                                    this.kind = value;
                                }
                            }
                        } else {
                            done = true;
                        }
                    } catch (com.appbrain.e.o_2 e) {
                        // Failures are rethrown as RuntimeException; an IOException goes through
                        // an o_2 built from its message.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new com.appbrain.e.o_2(e.getMessage()));
                    }
                }
                // Returns DEFAULT_INSTANCE after this instance has been filled.
                return DEFAULT_INSTANCE;
            case 7:
                return DEFAULT_INSTANCE;
            case 8:
                // Lazily creates the shared parser with double-checked locking on
                // StatusInfo.class.
                if (PARSER == null) {
                    synchronized (StatusInfo.class) {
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
