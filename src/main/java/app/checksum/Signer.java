/*
 * Stamps a payload with a checksum and marks it as signed. sign rejects payloads that carry both
 * the 0x10 and 0x20 flags. It then checksums the built payload bytes through the ChecksumPool held
 * in checksumSource. Finally it sets flag 0x10 with the checksum and flag 0x20 with version 1.
 * Only the first constructor stores a ChecksumPool there, and kind records which constructor ran.
 */
package app.checksum;

import message.AdResult;
import message.Mode;
import message.Payload;

public final class Signer {
    public final int kind;
    public final Object checksumSource;
    public final Object digest;

    public Signer(Sha1ChecksumPool checksumSource) {
        this.kind = 0;
        this.checksumSource = checksumSource;
        this.digest = new Sha1ChecksumPool();
    }

    public Signer(String digest, byte[] checksumSource) {
        this.kind = 1;
        this.checksumSource = checksumSource;
        this.digest = digest;
    }

    public void sign(AdResult adResult) {
        final ChecksumPool checksumPool = (ChecksumPool) checksumSource;
        final Payload payload = (Payload) adResult.payload;
        final boolean signed = (payload.flags & 0x10) == 0x10;
        final boolean hasMode = (payload.flags & 0x20) == 0x20;
        // A payload with only one of the two flags set still passes; for example, flags 0x10 gives
        // signed true and hasMode false, so it is signed again.
        if (signed && hasMode) {
            throw new IllegalArgumentException("Already signed");
        }
        // The checksum is taken before this call sets its flags and checksum, so it covers the
        // payload as it stood on entry.
        final long checksum = checksumPool.checksum(
                ((Payload) adResult.build()).toBytes()
        );

        adResult.prepare();
        ((Payload) adResult.payload).flags |= 0x10;
        ((Payload) adResult.payload).checksum = checksum;

        final Mode mode = ((Mode) checksumPool.pool);
        adResult.prepare();
        ((Payload) adResult.payload).flags |= 0x20;
        ((Payload) adResult.payload).version = 1;
    }
    @Override
    public String toString() {
        // Only kind 0 is known to hold a ChecksumPool, so only that case casts checksumSource to
        // name its class.
        switch (kind) {
            case 0: {
                return ((ChecksumPool) checksumSource).getClass().getName();
            }
            default: {
                return super.toString();
            }
        }
    }
}
