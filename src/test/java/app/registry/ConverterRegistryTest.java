/*
 * Registering three classes with a null value must store DEFAULT_FACTORY under the MultiClassKey
 * of those classes, in that order.
 */
package app.registry;

import static org.junit.Assert.assertSame;

import com.bumptech.glide.util.MultiClassKey;
import org.junit.Test;

public class ConverterRegistryTest {

    @Test
    public void aMissingPathIsStoredAsTheDefault() {
        ConverterRegistry registry = new ConverterRegistry();
        registry.register(String.class, Integer.class, Long.class, null);
        assertSame(ConverterRegistry.DEFAULT_FACTORY, registry.entries.get(new MultiClassKey(String.class, Integer.class, Long.class)));
    }
}
