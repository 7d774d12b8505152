/*
 * Builder for Event2 that passes the shared Event2.DEFAULT_INSTANCE to its u_2 base constructor.
 */
package app.proto;

import i0.u_2;

public final class EventBuilder extends u_2 {
    public EventBuilder() {
        super(Event2.DEFAULT_INSTANCE);
    }
}
