/*
 * Passes Action.DEFAULT_INSTANCE to the ProtoBuilder constructor as its starting message.
 */
package app.proto;

/**
 * Builder that starts from the shared immutable Action default.
 */
public final class ActionBuilder extends protolite.ProtoBuilder {
    public ActionBuilder() {
        super(Action.DEFAULT_INSTANCE);
    }
}
