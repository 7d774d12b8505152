/*
 * Holds a request made of an optional nested SettingsMessage2, two optional booleans, a list of
 * Attachment messages and a list of SettingsMessage messages. a(), b() and j() move it to and from
 * a stream. bitField bits 1, 2 and 4 mark config_, force_ and urgent_ as fields 1, 2 and 4.
 * targets (field 3) and annotations (field 5) are handled one element at a time with no bit.
 * Because fields go in number order, single values and lists alternate in a() and b(). Case 3 of
 * j() clears the j_2 flag on both lists, and the reader checks it before each append.
 */
package app.proto;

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
import i0.u_2;
import i0.v_2;
import i0.z_2;
import com.appbrain.e.o_2;
import java.io.IOException;

public final class Request2 extends c0_2 {
    public int bitField;
    /**
     * When this is null and bit 1 is set, a() and b() use SettingsMessage2.defaultInstance in its
     * place.
     */
    public SettingsMessage2 config_;
    public boolean force_;
    /**
     * Holds Attachment elements, read as field 3, tag 26.
     */
    public g0_2 targets = k0_2.f;
    public boolean urgent_;
    /**
     * Holds SettingsMessage elements, not SettingsMessage2, read as field 5, tag 42.
     */
    public g0_2 annotations = k0_2.f;
    public static final Request2 DEFAULT_INSTANCE = new Request2();
    public static volatile v_2 PARSER;

    public Request2() {
    }

    @Override
    public final int a() {
        // A value other than -1 in c_2 is returned as is, and nothing here resets it.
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
            size = 0 + q_2.j(1, config);
        }
        if ((this.bitField & 2) == 2) {
            size += q_2.u(2);
        }
        // The targets loop sits between fields 2 and 4 so that counting follows field-number
        // order, as b() does. An empty list adds nothing.
        for (int index = 0; index < this.targets.size(); index++) {
            size += q_2.j(3, (i0_2) this.targets.get(index));
        }
        if ((this.bitField & 4) == 4) {
            size += q_2.u(4);
        }
        for (int annotationIndex = 0; annotationIndex < this.annotations.size(); annotationIndex++) {
            size += q_2.j(5, (i0_2) this.annotations.get(annotationIndex));
        }
        // this.b.e() is added last, and the total is cached in c_2.
        int total = size + this.b.e();
        this.c_2 = total;
        return total;
    }

    @Override
    public final void b(q_2 protoWriter) throws IOException {
        // Writes the same fields, in the same order, that a() counted. Any change must be made in
        // both methods.
        if ((this.bitField & 1) == 1) {
            SettingsMessage2 config = this.config_;
            if (config == null) {
                config = SettingsMessage2.defaultInstance;
            }
            protoWriter.e(1, config);
        }
        if ((this.bitField & 2) == 2) {
            protoWriter.g(2, this.force_);
        }
        for (int index = 0; index < this.targets.size(); index++) {
            protoWriter.e(3, (i0_2) this.targets.get(index));
        }
        if ((this.bitField & 4) == 4) {
            protoWriter.g(4, this.urgent_);
        }
        for (int annotationIndex = 0; annotationIndex < this.annotations.size(); annotationIndex++) {
            protoWriter.e(5, (i0_2) this.annotations.get(annotationIndex));
        }
        this.b.b(protoWriter);
    }

    @Override
    public final Object j(a0_2 methodToInvoke, Object visitorOrInput, Object otherOrRegistry) {
        switch (ProtoSwitchMaps.stateMap[methodToInvoke.ordinal()]) {
            case 1:
                return new Request2();
            case 2:
                return DEFAULT_INSTANCE;
            // Sets the j_2 flag a to false on both lists. The reader's next append to either list
            // then first replaces it through c0_2.h.
            case 3:
                ((j_2) this.targets).a = false;
                ((j_2) this.annotations).a = false;
                return null;
            case 4:
                return new RequestBuilder();
            case 5:
                // merge the other message's fields through the visitor
                b0_2 protoVisitor = (b0_2) visitorOrInput;
                Request2 request2 = (Request2) otherOrRegistry;
                // config_ is merged without presence flags, and bit 1 is updated only through the
                // z_2.a union below.
                this.config_ = (SettingsMessage2) protoVisitor.b(this.config_, request2.config_);
                this.force_ = protoVisitor.j((this.bitField & 2) == 2, this.force_, (request2.bitField & 2) == 2, request2.force_);
                // Both lists go to protoVisitor.l with no presence bits.
                this.targets = protoVisitor.l(this.targets, request2.targets);
                this.urgent_ = protoVisitor.j((this.bitField & 4) == 4, this.urgent_, (request2.bitField & 4) == 4, request2.urgent_);
                this.annotations = protoVisitor.l(this.annotations, request2.annotations);
                // Only the z_2.a visitor ORs the other message's bits in, for example 1 OR 4 gives
                // 5.
                if (protoVisitor == z_2.a) {
                    this.bitField = request2.bitField | this.bitField;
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
                            int readTag = protoReader.a();
                            if (readTag == 0) {
                                done = true;
                            } else if (readTag == 10) {
                                // If field 1 was already set, a builder taken from the old config_
                                // receives the newly read message through c(), and its e() result
                                // becomes config_. Otherwise the read message is stored directly.
                                u_2 configBuilder = (this.bitField & 1) == 1 ? (SettingsMessage2Builder) this.config_.r() : null;
                                this.config_ = (SettingsMessage2) protoReader.c(SettingsMessage2.defaultInstance.p(), extensionRegistry);
                                if (configBuilder != null) {
                                    configBuilder.c(this.config_);
                                    this.config_ = (SettingsMessage2) configBuilder.e();
                                }
                                this.bitField |= 1;
                            } else if (readTag == 16) {
                                this.bitField |= 2;
                                this.force_ = protoReader.o();
                            } else if (readTag == 26) {
                                // The flag is checked before every append. While it is false, the
                                // list is first replaced through c0_2.h.
                                if (!((j_2) this.targets).a) {
                                    this.targets = c0_2.h(this.targets);
                                }
                                this.targets.add((Attachment) protoReader.c(Attachment.DEFAULT_INSTANCE.p(), extensionRegistry));
                            } else if (readTag == 32) {
                                this.bitField |= 4;
                                this.urgent_ = protoReader.o();
                            } else if (readTag == 42) {
                                if (!((j_2) this.annotations).a) {
                                    this.annotations = c0_2.h(this.annotations);
                                }
                                // Each tag-42 occurrence appends one SettingsMessage, read with
                                // the same registry as the other nested fields.
                                this.annotations.add((SettingsMessage) protoReader.c(SettingsMessage.DEFAULT_INSTANCE.p(), extensionRegistry));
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
                // The parsed values live in this instance, and the shared default instance is
                // returned.
                return DEFAULT_INSTANCE;
            case 7:
                return DEFAULT_INSTANCE;
            case 8:
                // Double-checked lazy creation on the class lock, relying on the volatile PARSER.
                if (PARSER == null) {
                    synchronized (Request2.class) {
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
        // Runs once at class load, after DEFAULT_INSTANCE has been created.
        DEFAULT_INSTANCE.q();
    }
}
