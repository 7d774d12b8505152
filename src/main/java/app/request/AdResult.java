/*
 * Each builder starts from AdResultMessage.DEFAULT_INSTANCE, the parent's shared template.
 */
package app.request;

import i0.u_2;

/**
 * Builder of the request envelope AdResultMessage.
 */
public final class AdResult extends u_2 {
    public AdResult() {
        super(AdResultMessage.DEFAULT_INSTANCE);
    }
}
