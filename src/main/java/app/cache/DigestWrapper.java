/*
 * Pairs a MessageDigest with a StateVerifier so it can live in a Glide FactoryPools pool. The pool
 * tracks the object's recycled state through getVerifier, and the same digest is reused each time
 * the object is acquired.
 */
package app.cache;

import java.security.MessageDigest;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

public final class DigestWrapper
implements FactoryPools.Poolable {
    public final StateVerifier verifier;
    public final MessageDigest digest;

    public DigestWrapper(MessageDigest messageDigest) {
        StateVerifier scheduler = StateVerifier.newInstance();
        this.verifier = scheduler;
        this.digest = messageDigest;
    }

    @Override
    public final StateVerifier getVerifier() {
        return this.verifier;
    }
}
