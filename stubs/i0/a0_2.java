// Stand-in for the protobuf-lite 3.0.x runtime (obfuscated names), written from its callers.
package i0;

/** GeneratedMessageLite.MethodToInvoke, in the 3.0.x order the switch maps expect. */
public enum a0_2 {
    IS_INITIALIZED,
    VISIT,
    MERGE_FROM_STREAM,
    MAKE_IMMUTABLE,
    NEW_MUTABLE_INSTANCE,
    NEW_BUILDER,
    GET_DEFAULT_INSTANCE,
    GET_PARSER
}
