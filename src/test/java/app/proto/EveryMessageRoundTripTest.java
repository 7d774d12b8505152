/*
 * Finds each listed class's default instance through its public static field of its own type, then
 * builds one instance per class with every public instance field set. Three checks follow on that
 * instance. Parsing its bytes and writing again must give the same bytes. A builder from the
 * default instance, given the parsed message through c, must build the same bytes. The bytes minus
 * their last byte must fail to parse with o_2. Nested fields take other classes' default
 * instances, so the defaults map is complete before any message is filled.
 */
package app.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.appbrain.e.o_2;
import i0.c0_2;
import i0.g0_2;
import i0.l_2;
import i0.u_2;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/**
 * Every message of the SDK, with each field set, survives bytes, parsing and a merge unchanged, and
 * rejects its bytes cut short.
 */
public class EveryMessageRoundTripTest {
    /**
     * Loaded by fully qualified name; a class without a public static field of its own type gets
     * no map entry and is not checked.
     */
    private static final String[] MESSAGES = {"ads.mediation.AdUnitConfig", "ads.mediation.AppRequest",
        "ads.mediation.NetworkConfig", "ads.mediation.Packet", "ads.mediation.Payload", "ads.mediation.ProviderInfo",
        "ads.mediation.Settings2", "app.proto.Action", "app.proto.ActionList", "app.proto.ActivityCondition",
        "app.proto.AppConfig", "app.proto.Attachment", "app.proto.ClientConfig", "app.proto.Event2", "app.proto.Event3",
        "app.proto.ItemList", "app.proto.KeyValue", "app.proto.Metric", "app.proto.ProfileMessage", "app.proto.Request2",
        "app.proto.RequestMessage", "app.proto.SettingsMessage", "app.proto.SettingsMessage2", "app.proto.StatusInfo",
        "app.proto.TimedMessage", "app.proto.WrapperMessage", "app.request.AdResultMessage"};

    @Test
    public void everyMessageRoundTripsMergesAndRejectsTruncation() throws Exception {
        // LinkedHashMap keeps the listed order, so classes are checked and reported in a fixed
        // sequence.
        Map<Class<?>, c0_2> defaults = new LinkedHashMap<>();
        for (String name : MESSAGES) {
            Class<?> type = Class.forName(name);
            // getFields sees only public fields, so only those are found and filled.
            for (Field field : type.getFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == type) defaults.put(type, (c0_2) field.get(null));
            }
        }
        for (Map.Entry<Class<?>, c0_2> entry : defaults.entrySet()) {
            c0_2 message = (c0_2) entry.getKey().getConstructor().newInstance();
            for (Field field : entry.getKey().getFields()) {
                Class<?> type = field.getType();
                // Static fields, the default-instance field among them, are skipped. Every other
                // field gets a non-default value so it is written: a fixed long, true, 0.5f, the
                // field's own name, two bytes, the type's default instance, or one list element
                // from fillList.
                if (Modifier.isStatic(field.getModifiers())) continue;
                // Presence bits all set; any other int keeps its default when it has one (enums).
                if (type == int.class) field.setInt(message, field.getName().matches("(?i).*(bit|presence|flags).*")
                        ? -1 : Math.max(1, field.getInt(entry.getValue())));
                else if (type == long.class) field.setLong(message, 1234567890123L);
                else if (type == boolean.class) field.setBoolean(message, true);
                else if (type == float.class) field.setFloat(message, 0.5f);
                else if (type == String.class) field.set(message, field.getName());
                else if (type == l_2.class) field.set(message, l_2.copyFrom(new byte[] {1, 2}));
                else if (defaults.containsKey(type)) field.set(message, defaults.get(type));
                else if (g0_2.class.isAssignableFrom(type)) fillList(message, field, defaults.values());
            }
            // Written once; every later check compares against these bytes.
            byte[] bytes = message.toByteArray();
            c0_2 parsed = c0_2.parseFrom(entry.getValue(), bytes);
            assertArrayEquals(entry.getKey().getName(), bytes, parsed.toByteArray());
            u_2 builder = entry.getValue().toBuilder();
            builder.c(parsed);
            assertArrayEquals(entry.getKey().getName(), bytes, builder.build().toByteArray());
            assertNotNull(entry.getValue().p());
            try {
                // Every field was set, so the bytes end inside a field's data and dropping the
                // last byte leaves that field incomplete.
                c0_2.parseFrom(entry.getValue(), Arrays.copyOf(bytes, bytes.length - 1));
                fail(entry.getKey().getName() + " parsed a truncated input");
            } catch (o_2 expected) {
                // the runtime's exception, whichever family the message belongs to
            }
        }
    }

    /** One element of the first kind the message can write. */
    @SuppressWarnings("unchecked")
    private static void fillList(c0_2 message, Field field, Iterable<c0_2> messages) throws Exception {
        // The list is copied into a mutable one and stored back on the field, so the message
        // writes this copy.
        g0_2<Object> list = c0_2.mutableCopy((g0_2<Object>) field.get(message));
        field.set(message, list);
        // Tried in order: a float, an int, a string, then each message default; the first one the
        // message writes without a ClassCastException stays as the only element.
        List<Object> candidates = new ArrayList<>(List.of(0.5f, 77, "item"));
        for (c0_2 each : messages) candidates.add(each);
        for (Object candidate : candidates) {
            // Cleared each round so only the current candidate is in the list when the message is
            // written.
            list.clear();
            try {
                list.add(candidate);
                message.toByteArray();
                return;
            } catch (ClassCastException e) {
                // not this kind
            }
        }
        // No candidate could be written, so the test fails with the field's name.
        assertTrue(field.getName(), false);
    }
}
