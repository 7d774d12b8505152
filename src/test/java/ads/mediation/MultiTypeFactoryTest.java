/*
 * Checks that MultiTypeFactory's kind selects its behaviour. Kinds 21 and 22 build a
 * ByteArrayLoader, kind 24 builds a UnitModelLoader, and kind 20 acts as an encoder that writes a
 * ByteBuffer to a file.
 */
package ads.mediation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ByteArrayLoader;
import com.bumptech.glide.load.model.UnitModelLoader;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import org.junit.Test;

public class MultiTypeFactoryTest {

    @Test
    public void kindPicksTheLoaderAndTheEncoderWritesTheBuffer() throws Exception {
        // build accepts a null argument for these kinds without throwing.
        assertTrue(new MultiTypeFactory(21).build(null) instanceof ByteArrayLoader);
        assertTrue(new MultiTypeFactory(22).build(null) instanceof ByteArrayLoader);
        assertTrue(new MultiTypeFactory(24).build(null) instanceof UnitModelLoader);

        // A temporary file that the JVM removes on exit receives the encoded bytes.
        File file = File.createTempFile("encoded", ".bin");
        file.deleteOnExit();
        byte[] bytes = {1, 2, 3, 4};
        // encode must return true and leave the file holding exactly the four buffer bytes.
        assertTrue(new MultiTypeFactory(20).encode(ByteBuffer.wrap(bytes), file, new Options()));
        assertArrayEquals(bytes, Files.readAllBytes(file.toPath()));
    }
}
