/*
 * Checks that Sha1ChecksumPool's checksum matches a known SHA-1 digest. It also checks that Signer
 * stamps flags, checksum and version on a result's payload and refuses to sign the same result
 * twice.
 */
package app.checksum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;
import message.AdResult;
import message.Payload;
import org.junit.Test;

public class SignerTest {

    @Test
    public void checksumIsTheFirstEightSha1BytesBigEndian() {
        // SHA-1("abc") = a9993e364706816aba3e25717850c26c9cd0d89d
        assertEquals(0xa9993e364706816aL, new Sha1ChecksumPool().checksum("abc".getBytes(StandardCharsets.US_ASCII)));
    }

    @Test
    public void signStampsChecksumAndVersionOnceOnly() {
        Sha1ChecksumPool pool = new Sha1ChecksumPool();
        AdResult result = new AdResult();
        // The expected checksum is taken over the payload bytes before signing, so the stamped
        // value must cover the unsigned payload.
        long expected = pool.checksum(((Payload) result.build()).toBytes());

        Signer signer = new Signer(pool);
        signer.sign(result);

        Payload payload = (Payload) result.payload;
        assertEquals(0x30, payload.flags);
        assertEquals(expected, payload.checksum);
        assertEquals(1, payload.version);
        // The signer's toString is the class name of the pool it was given.
        assertEquals(Sha1ChecksumPool.class.getName(), signer.toString());
        // Signing a result that is already signed throws instead of stamping it again.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> signer.sign(result));
        assertEquals("Already signed", e.getMessage());
    }
}
