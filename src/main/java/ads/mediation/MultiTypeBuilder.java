/*
 * Picks the default message handed to the u_2 superclass from an int code. Codes 1 to 7 select
 * Settings2, WrapperMessage, KeyValue, AppConfig, Event3, ActionList and ProfileMessage in turn,
 * and every other code selects ProviderInfo.
 */
package ads.mediation;

import i0.u_2;

import app.proto.AppConfig;
import app.proto.Event3;
import app.proto.ActionList;
import app.proto.KeyValue;
import app.proto.ProfileMessage;
import app.proto.WrapperMessage;

public final class MultiTypeBuilder extends u_2 {
    public MultiTypeBuilder(int type) {
        super((
                type == 1 ? Settings2.DEFAULT_INSTANCE
                : type == 2 ? WrapperMessage.DEFAULT_INSTANCE
                : type == 3 ? KeyValue.DEFAULT_INSTANCE
                : type == 4 ? AppConfig.DEFAULT_INSTANCE
                : type == 5 ? Event3.DEFAULT_INSTANCE
                : type == 6 ? ActionList.DEFAULT_INSTANCE
                : type == 7 ? ProfileMessage.DEFAULT_INSTANCE
                : ProviderInfo.defaultInstance
        ));
    }

    /**
     * Out-of-range codes become 0, which also selects ProviderInfo. For example, (9, 0) gives
     * ProviderInfo.defaultInstance, and ProviderInfo's case 4 calls this constructor with (0, 0).
     */
    public MultiTypeBuilder(int type, int ignored) {
        this(type >= 1 && type <= 7 ? type : 0);
    }
}
