/*
 * Builder that passes ClientConfig.DEFAULT_INSTANCE to its u_2 base constructor.
 */
package app.proto;

import i0.u_2;

public final class ResponseBuilder extends u_2 {
    public ResponseBuilder() {
        super(ClientConfig.DEFAULT_INSTANCE);
    }
}
