// Stand-in for protobuf-lite's GeneratedMessageLite.MethodToInvoke under the name these messages use; see i0.a0_2.
package runtime;

/** Same constants in the same order as i0.a0_2. */
public enum MethodToInvoke {
    IS_INITIALIZED,
    VISIT,
    MERGE_FROM_STREAM,
    MAKE_IMMUTABLE,
    NEW_MUTABLE_INSTANCE,
    NEW_BUILDER,
    GET_DEFAULT_INSTANCE,
    GET_PARSER
}
