package app.cache;

import java.security.MessageDigest;

import app.pool.Image;
import app.pool.Scheduler;

/**
 * Pairs a pooled MessageDigest with its own Scheduler, which getVerifier returns.
 */
public final class DigestWrapper
implements Image {
    public final Scheduler verifier;
    public final MessageDigest digest;

    public DigestWrapper(MessageDigest messageDigest) {
        Scheduler scheduler = new Scheduler();
        this.verifier = scheduler;
        this.digest = messageDigest;
    }

    @Override
    public final Scheduler getVerifier() {
        return this.verifier;
    }
}
