/*
 * Builds KeyValue and ItemList messages by writing fields straight into a builder's instance and
 * setting the matching presence bits, then checks what the wire format keeps. Unknown fields must
 * survive a parse and rewrite. A merge must append repeated items and take set scalars. Packed
 * repeated ints and floats must be read and written back.
 */
package app.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import i0.c0_2;
import i0.u_2;
import java.util.Arrays;
import org.junit.Test;

public class MessageWireFormatTest {

    private static KeyValue keyValue(String key, String value) {
        u_2 builder = KeyValue.DEFAULT_INSTANCE.toBuilder();
        // copyOnWrite comes first so the fields are written into the builder's own instance rather
        // than the shared default.
        builder.copyOnWrite();
        KeyValue message = (KeyValue) builder.instance;
        message.key_ = key;
        message.value_ = value;
        // 3 sets bits 0 and 1, marking both key and value present.
        message.bitField |= 3;
        return (KeyValue) builder.build();
    }

    private static ItemList itemList(boolean active, KeyValue... items) {
        InnerMessageBuilder builder = new InnerMessageBuilder();
        builder.copyOnWrite();
        ItemList message = (ItemList) builder.instance;
        message.items = c0_2.h(message.items);
        message.items.addAll(Arrays.asList(items));
        message.active_ = active;
        // Bit value 1 marks active_ present, so the merge test can tell a set false from an unset
        // field.
        message.bitField |= 1;
        return (ItemList) builder.build();
    }

    @Test
    public void roundTripKeepsNestedRepeatedAndUnknownFields() throws Exception {
        byte[] known = itemList(true, keyValue("bsample", "0.5"), keyValue("ping_interval", "86400")).toByteArray();
        // Field 101 as a varint (tag 808 = 0xA8 0x06) with value 5, unknown to ItemList.
        byte[] bytes = Arrays.copyOf(known, known.length + 3);
        bytes[known.length] = (byte) 0xA8;
        bytes[known.length + 1] = 0x06;
        bytes[known.length + 2] = 0x05;

        ItemList parsed = (ItemList) ItemList.DEFAULT_INSTANCE.p().parseFrom(bytes);

        assertEquals(2, parsed.items.size());
        assertEquals("ping_interval", ((KeyValue) parsed.items.get(1)).key_);
        assertEquals("86400", ((KeyValue) parsed.items.get(1)).value_);
        assertTrue(parsed.active_);
        // Identical bytes show the unknown field was kept and written after the known ones, as the
        // input had it.
        assertArrayEquals(bytes, parsed.toByteArray());
    }

    @Test
    public void mergeAppendsRepeatedFieldsAndTakesSetScalars() {
        u_2 builder = itemList(false, keyValue("a", "1")).toBuilder();
        // The merged-in message adds key b after a and carries active_ true.
        builder.c(itemList(true, keyValue("b", "2")));
        ItemList merged = (ItemList) builder.build();

        assertEquals(2, merged.items.size());
        assertEquals("b", ((KeyValue) merged.items.get(1)).key_);
        // true comes from the merged message, whose active_ presence bit was set.
        assertTrue(merged.active_);
    }

    @Test
    public void packedRepeatedFieldsAreReadAndWrittenBack() throws Exception {
        // AppConfig field 7 packed (tag 58): 3 and 300; field 15 packed floats (tag 122): 0.5.
        byte[] bytes = {58, 3, 3, (byte) 0xAC, 0x02, 122, 4, 0, 0, 0, 0x3F};

        AppConfig parsed = c0_2.parseFrom(AppConfig.DEFAULT_INSTANCE, bytes);

        assertEquals(Arrays.asList(3, 300), parsed.codes_);
        assertEquals(Arrays.asList(0.5f), parsed.weights_);
        // Parsed again from its own output, so the written form must read back to the same lists.
        AppConfig again = c0_2.parseFrom(AppConfig.DEFAULT_INSTANCE, parsed.toByteArray());
        assertEquals(Arrays.asList(3, 300), again.codes_);
        assertEquals(Arrays.asList(0.5f), again.weights_);
    }
}
