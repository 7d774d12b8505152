/*
 * Its constructor passes AppRequest.DEFAULT_INSTANCE to the u_2 superclass and does nothing else.
 */
package ads.mediation;

import i0.u_2;

public final class ConfigBuilder extends u_2 {
    public ConfigBuilder() {
        super(AppRequest.DEFAULT_INSTANCE);
    }
}
