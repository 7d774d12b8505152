/*
 * Builder for Request2 that passes the shared Request2.DEFAULT_INSTANCE to its u_2 base
 * constructor.
 */
package app.proto;

import i0.u_2;

public final class RequestBuilder extends u_2 {
    public RequestBuilder() {
        super(Request2.DEFAULT_INSTANCE);
    }
}
