package app.proto;

/**
 * Builder that starts from the shared immutable ActionTarget default.
 */
public final class ActionTargetBuilder extends protolite.ProtoBuilder {
    public ActionTargetBuilder() {
        super(ActionTarget.DEFAULT_INSTANCE);
    }
}
