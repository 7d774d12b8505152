/*
 * Holds two lists of KeyValue messages and three optional booleans, and moves them to and from a
 * stream through a(), b() and j(). The lists carry no presence bit: a() and b() cover every
 * element, items as field 1 and extras as field 2. The booleans use bits 1, 2 and 4 of bitField
 * for fields 3, 4 and 5. Reading appends to the lists. Case 3 of j() clears the j_2 flag on both
 * lists, and the reader checks that flag before each append.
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
import i0.v_2;
import i0.z_2;
import com.appbrain.e.o_2;
import java.io.IOException;

public final class ItemList extends c0_2 {
    public int bitField;
    /**
     * Starts as k0_2.f. Whenever its j_2 flag a is false, the reader replaces it through c0_2.h
     * before adding. Elements read from the stream are KeyValue.
     */
    public g0_2 items = k0_2.f;
    /**
     * Handled like items, but under field 2.
     */
    public g0_2 extras = k0_2.f;
    public boolean active_;
    public boolean enabled_;
    public boolean verified_;
    public static final ItemList DEFAULT_INSTANCE = new ItemList();
    public static volatile v_2 PARSER;

    public ItemList() {
    }

    @Override
    public final int a() {
        int memoized = this.c_2;
        if (memoized != -1) {
            return memoized;
        }
        int itemsSize = 0;
        // Each element adds its own amount, so an empty list adds 0 and three items add three
        // separate q_2.j results for field 1.
        for (int index = 0; index < this.items.size(); index++) {
            itemsSize += q_2.j(1, (i0_2) this.items.get(index));
        }
        int size = itemsSize;
        int extraIndex = 0;
        while (extraIndex < this.extras.size()) {
            size += q_2.j(2, (i0_2) this.extras.get(extraIndex));
            extraIndex++;
        }
        if ((this.bitField & 1) == 1) {
            // A boolean's amount depends only on its field number, not on its value.
            size += q_2.u(3);
        }
        if ((this.bitField & 2) == 2) {
            size += q_2.u(4);
        }
        if ((this.bitField & 4) == 4) {
            size += q_2.u(5);
        }
        int total = size + this.b.e();
        this.c_2 = total;
        return total;
    }

    @Override
    public final void b(q_2 protoWriter) throws IOException {
        // Lists are written before the booleans, one element at a time in list order, matching the
        // order a() counted.
        int extraIndex = 0;
        for (int index = 0; index < this.items.size(); index++) {
            protoWriter.e(1, (i0_2) this.items.get(index));
        }
        while (extraIndex < this.extras.size()) {
            protoWriter.e(2, (i0_2) this.extras.get(extraIndex));
            extraIndex++;
        }
        if ((this.bitField & 1) == 1) {
            protoWriter.g(3, this.active_);
        }
        if ((this.bitField & 2) == 2) {
            protoWriter.g(4, this.enabled_);
        }
        if ((this.bitField & 4) == 4) {
            protoWriter.g(5, this.verified_);
        }
        this.b.b(protoWriter);
    }

    @Override
    public final Object j(a0_2 methodToInvoke, Object visitorOrInput, Object otherOrRegistry) {
        switch (ProtoSwitchMaps.stateMap[methodToInvoke.ordinal()]) {
            case 1:
                return new ItemList();
            case 2:
                return DEFAULT_INSTANCE;
            // Sets the j_2 flag a to false on both lists. The reader's next append to either list
            // then first replaces that list through c0_2.h.
            case 3:
                ((j_2) this.items).a = false;
                ((j_2) this.extras).a = false;
                return null;
            case 4:
                return new InnerMessageBuilder();
            case 5:
                // merge the other message's fields through the visitor
                b0_2 protoVisitor = (b0_2) visitorOrInput;
                ItemList itemList = (ItemList) otherOrRegistry;
                // Lists go to protoVisitor.l as two plain lists with no bits. The booleans pass
                // both messages' bits along with both values.
                this.items = protoVisitor.l(this.items, itemList.items);
                this.extras = protoVisitor.l(this.extras, itemList.extras);
                this.active_ = protoVisitor.j((this.bitField & 1) == 1, this.active_, (itemList.bitField & 1) == 1, itemList.active_);
                this.enabled_ = protoVisitor.j((this.bitField & 2) == 2, this.enabled_, (itemList.bitField & 2) == 2, itemList.enabled_);
                this.verified_ = protoVisitor.j((this.bitField & 4) == 4, this.verified_, (itemList.bitField & 4) == 4, itemList.verified_);
                // Only the z_2.a visitor ORs the other message's bits into bitField. Any other
                // visitor leaves the mask unchanged.
                if (protoVisitor == z_2.a) {
                    this.bitField = itemList.bitField | this.bitField;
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
                                // The flag is checked before every element, not once per message.
                                // While it is false, the list is replaced through c0_2.h before
                                // the add.
                                if (!((j_2) this.items).a) {
                                    this.items = c0_2.h(this.items);
                                }
                                // Each tag-10 occurrence appends one KeyValue in stream order and
                                // keeps duplicates. Unlike the booleans below, where the last
                                // value read wins, nothing here is overwritten.
                                this.items.add((KeyValue) protoReader.c(KeyValue.DEFAULT_INSTANCE.p(), extensionRegistry));
                            } else if (readTag == 18) {
                                if (!((j_2) this.extras).a) {
                                    this.extras = c0_2.h(this.extras);
                                }
                                this.extras.add((KeyValue) protoReader.c(KeyValue.DEFAULT_INSTANCE.p(), extensionRegistry));
                            } else if (readTag == 24) {
                                this.bitField |= 1;
                                this.active_ = protoReader.o();
                            } else if (readTag == 32) {
                                this.bitField |= 2;
                                this.enabled_ = protoReader.o();
                            } else if (readTag == 40) {
                                this.bitField |= 4;
                                this.verified_ = protoReader.o();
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
                // The parsed values live in this instance. The shared default instance is what
                // gets returned.
                return DEFAULT_INSTANCE;
            case 7:
                return DEFAULT_INSTANCE;
            case 8:
                // Double-checked lazy creation. The volatile PARSER makes the unlocked first test
                // see a fully built parser.
                if (PARSER == null) {
                    synchronized (ItemList.class) {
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
