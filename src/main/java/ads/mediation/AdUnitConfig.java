/*
 * A message type with six optional fields tracked by bits in flags, a repeated list of
 * NetworkConfig entries and a nested StatusInfo. a() computes the encoded size and b() writes the
 * fields. Both handle only fields whose bit is set, plus every list element and the contents of b,
 * and they must walk the same fields in the same order so that size and output agree. j() is the
 * single entry point, selected through SwitchMapHolder, for creating instances and builders,
 * merging through a visitor, parsing from an n_2 input, and handing out the shared parser.
 */
package ads.mediation;

import app.proto.StatusInfo;
import app.proto.StatusInfoBuilder;

import i0.a0_2;
import i0.b0_2;
import i0.c0_2;
import i0.g0_2;
import i0.i0_2;
import i0.j_2;
import i0.k0_2;
import i0.n_2;
import i0.q_2;
import i0.s_2;
import i0.v_2;
import i0.z_2;

import java.io.IOException;

public final class AdUnitConfig extends c0_2 {
    /**
     * Created on first request in case 8 of j, under a class lock with a second null check;
     * volatile makes the published v_2 visible to threads that skip the lock.
     */
    public static volatile v_2 parser;
    /**
     * Returned by cases 2, 6 and 7 of j and passed to AdUnitConfigBuilder and the parser; the
     * static block calls q() on it once during class initialization.
     */
    public static final AdUnitConfig defaultInstance = new AdUnitConfig();

    static {
        defaultInstance.q();
    }

    /**
     * Presence bits are 1 adUnitId_, 2 timestamp_, 4 retryCount_, 8 timeoutSeconds_, 16 priority_
     * and 32 settings_. networks_ has no bit, so its elements are always sized and written.
     */
    public int flags;

    public String adUnitId_ = "";

    public long timestamp_;

    /**
     * Starts as the shared k0_2.f. When the list's a flag is false, parsing replaces it with
     * c0_2.h(list) before adding, so new elements go to the copy.
     */
    public g0_2 networks_ = k0_2.f;

    public int retryCount_;

    public int timeoutSeconds_;

    public int priority_;

    public StatusInfo settings_;

    @Override
    public final int a() {
        // A c_2 value other than -1 is a cached size and is returned as is. Nothing in this class
        // resets c_2, so fields changed after the first call do not change later results.
        int l = this.c_2;
        if (l != -1) {
            return l;
        }
        l = 0;
        if ((this.flags & 1) == 1) {
            l = 0 + q_2.k(2, this.adUnitId_);
        }
        int i = l;
        if ((this.flags & 2) == 2) {
            i = l + q_2.q(3, this.timestamp_);
        }
        int j = 0;
        while (j < this.networks_.size()) {
            i += q_2.j(4, (i0_2) this.networks_.get(j));
            j++;
        }
        l = i;
        if ((this.flags & 4) == 4) {
            l = i + q_2.s(5, this.retryCount_);
        }
        i = l;
        if ((this.flags & 8) == 8) {
            i = l + q_2.s(6, this.timeoutSeconds_);
        }
        l = i;
        if ((this.flags & 16) == 16) {
            l = i + q_2.s(8, this.priority_);
        }
        i = l;
        if ((this.flags & 32) == 32) {
            // When bit 32 is set but settings_ is null, StatusInfo.DEFAULT_INSTANCE is sized,
            // which matches what b() writes in that case.
            i = l + q_2.j(9, this.settings_ == null ? StatusInfo.DEFAULT_INSTANCE : this.settings_);
        }
        // b.e() adds the size of whatever b holds, and b() writes that content last through b.b.
        l = i + this.b.e();
        this.c_2 = l;
        return l;
    }

    @Override
    public final void b(q_2 codedOutput) throws IOException {
        if ((this.flags & 1) == 1) {
            codedOutput.f(2, this.adUnitId_);
        }
        if ((this.flags & 2) == 2) {
            codedOutput.c(3, this.timestamp_);
        }
        for (int i = 0; i < this.networks_.size(); i++) {
            codedOutput.e(4, (i0_2) this.networks_.get(i));
        }
        if ((this.flags & 4) == 4) {
            codedOutput.o(5, this.retryCount_);
        }
        if ((this.flags & 8) == 8) {
            codedOutput.o(6, this.timeoutSeconds_);
        }
        if ((this.flags & 16) == 16) {
            codedOutput.o(8, this.priority_);
        }
        if ((this.flags & 32) == 32) {
            StatusInfo statusInfo = this.settings_;
            if (statusInfo == null) {
                statusInfo = StatusInfo.DEFAULT_INSTANCE;
            }
            codedOutput.e(9, statusInfo);
        }
        this.b.b(codedOutput);
    }

    @Override
    public final Object j(a0_2 methodToInvoke, Object arg0, Object arg1) {
        boolean z = false;
        // SwitchMapHolder turns the a0_2 ordinal into a case number; ordinals it leaves at 0 reach
        // the default branch.
        switch (SwitchMapHolder.SWITCH_MAP[methodToInvoke.ordinal()]) {
            case 1:
                return new AdUnitConfig();
            case 2:
                return AdUnitConfig.defaultInstance;
            case 3:
                ((j_2) this.networks_).a = false;
                return null;
            case 4:
                return new AdUnitConfigBuilder();
            case 5:
                b0_2 visitor = (b0_2) arg0;
                AdUnitConfig other = (AdUnitConfig) arg1;
                boolean z2 = false;
                // n and d take (this has, this value, other has, other value), while f takes (this
                // value, other value, this has, other has); keep each call in its method's order.
                this.adUnitId_ = visitor.n((this.flags & 1) == 1, this.adUnitId_, (other.flags & 1) == 1, other.adUnitId_);
                this.timestamp_ = visitor.d((this.flags & 2) == 2, this.timestamp_, (other.flags & 2) == 2, other.timestamp_);
                this.networks_ = visitor.l(this.networks_, other.networks_);
                int i = this.retryCount_;
                if ((this.flags & 4) == 4) {
                    z2 = true;
                }
                this.retryCount_ = visitor.f(i, other.retryCount_, z2, (other.flags & 4) == 4);
                int i2 = this.timeoutSeconds_;
                boolean z3 = false;
                if ((this.flags & 8) == 8) {
                    z3 = true;
                }
                this.timeoutSeconds_ = visitor.f(i2, other.timeoutSeconds_, z3, (other.flags & 8) == 8);
                int i3 = this.priority_;
                boolean z4 = false;
                if ((this.flags & 16) == 16) {
                    z4 = true;
                }
                this.priority_ = visitor.f(i3, other.priority_, z4, (other.flags & 16) == 16);
                // settings_ and networks_ are merged without presence bits; the visitor receives
                // only the two values.
                this.settings_ = (StatusInfo) visitor.b(this.settings_, other.settings_);
                // Bits are combined only for z_2.a. For example, flags 1 merged with other.flags
                // 36 gives 37; any other visitor leaves flags unchanged.
                if (visitor == z_2.a) {
                    this.flags |= other.flags;
                }
                return this;
            case 6:
                n_2 input = (n_2) arg0;
                s_2 extensionRegistry = (s_2) arg1;
                // Reads until tag 0, or until n returns false for a tag that no branch handles.
                // Each tag is the field number times 8 plus a wire type, as in the protocol-buffer
                // encoding: 18 is field 2 with type 2, 24 is field 3 with type 0, and 74 is field
                // 9 with type 2.
                while (!z) {
                    try {
                        int tag = input.a();
                        if (tag == 0) {
                            z = true;
                        } else if (tag == 18) {
                            String readStringRequireUtf8 = input.p();
                            this.flags |= 1;
                            this.adUnitId_ = readStringRequireUtf8;
                        } else if (tag == 24) {
                            this.flags |= 2;
                            this.timestamp_ = input.t();
                        } else if (tag == 34) {
                            g0_2 list = this.networks_;
                            j_2 mutableList = (j_2) list;
                            if (!mutableList.a) {
                                this.networks_ = c0_2.h(list);
                            }
                            // Each tag-34 record is read by input.c using
                            // NetworkConfig.defaultInstance.p() and appended, so repeated records
                            // accumulate in arrival order.
                            this.networks_.add((NetworkConfig) input.c(NetworkConfig.defaultInstance.p(), extensionRegistry));
                        } else if (tag == 40) {
                            this.flags |= 4;
                            this.retryCount_ = input.r();
                        } else if (tag == 48) {
                            this.flags |= 8;
                            this.timeoutSeconds_ = input.r();
                        } else if (tag == 64) {
                            this.flags |= 16;
                            this.priority_ = input.r();
                        } else if (tag == 74) {
                            // If settings_ is already present, the new value is passed through c
                            // into the earlier value's r() builder, and e()'s result replaces
                            // settings_. On a first occurrence the parsed value is stored as read.
                            StatusInfoBuilder statusInfoBuilder = null;
                            if ((this.flags & 32) == 32) {
                                statusInfoBuilder = (StatusInfoBuilder) this.settings_.r();
                            }
                            this.settings_ = (StatusInfo) input.c(StatusInfo.DEFAULT_INSTANCE.p(), extensionRegistry);
                            if (statusInfoBuilder != null) {
                                statusInfoBuilder.c(this.settings_);
                                this.settings_ = (StatusInfo) statusInfoBuilder.e();
                            }
                            this.flags |= 32;
                        } else if (!n(tag, input)) {
                            z = true;
                        }
                    } catch (com.appbrain.e.o_2 e) {
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new com.appbrain.e.o_2(e2.getMessage()));
                    }
                }
                // Parsed values live in this; the returned defaultInstance does not carry them.
                return AdUnitConfig.defaultInstance;
            case 7:
                return AdUnitConfig.defaultInstance;
            case 8:
                // Double-checked locking means only the first caller builds the v_2, and every
                // later call returns that same instance.
                if (parser == null) {
                    synchronized (AdUnitConfig.class) {
                        if (parser == null) {
                            parser = new v_2(AdUnitConfig.defaultInstance);
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
