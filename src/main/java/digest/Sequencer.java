/*
 * Keeps the owner passed at construction in a final field and has no other state or behaviour.
 */
package digest;

/**
 * Companion object created with the no-argument app.util.MultiRoleWrapper (kind 22); the code keeps
 * only the reference to its owner, and nothing in the tree reads it.
 */
public final class Sequencer {
    public final Object owner;

    public Sequencer(Object owner) {
        this.owner = owner;
    }
}
