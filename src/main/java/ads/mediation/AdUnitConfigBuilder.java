/*
 * Builder returned by AdUnitConfig's case 4 and seeded with its default instance; getTimestamp
 * casts the inherited b to AdUnitConfig to read timestamp_.
 */
package ads.mediation;

import i0.u_2;

public final class AdUnitConfigBuilder extends u_2 {
    public AdUnitConfigBuilder() {
        super(AdUnitConfig.defaultInstance);
    }
    public final long getTimestamp() {
        return ((AdUnitConfig)this.b).timestamp_;
    }
}
