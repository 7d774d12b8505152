package ads.mediation;

import i0.u_2;

public final class NetworkConfigBuilder extends u_2 {
    public NetworkConfigBuilder() {
        // Starts from NetworkConfig's default instance.
        super(NetworkConfig.defaultInstance);
    }
}
