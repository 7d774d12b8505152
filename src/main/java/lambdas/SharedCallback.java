/*
 * A boolean result callback. invoke(Object) unboxes its argument and delegates to invoke(boolean),
 * which on false advances the banner controller's index and asks it to load again in the same
 * layout.
 */
package lambdas;

import android.widget.RelativeLayout;

import ads3.BannerAdController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Result callback of the app's ad controllers; kind selects the role. Kind 2: the banner
 * waterfall's result for one network - on failure the next network in adsOrder is tried in the
 * same layout.
 */
public final class SharedCallback implements Function1<Object, Object> {
    public final int kind;
    public final Object target;
    public final Object arg;

    public SharedCallback(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    public final void invoke(boolean loaded) {
        // kind is never checked: every instance treats target as a BannerAdController and arg as a
        // RelativeLayout. A true result does nothing.
        if (!loaded) {
            BannerAdController controller = (BannerAdController) target;
            controller.index++;
            controller.loadBanner((RelativeLayout) arg);
        }
    }

    @Override
    public Object invoke(Object value) {
        // A null or non-Boolean argument throws before the callback runs.
        invoke(((Boolean) value).booleanValue());
        return Unit.INSTANCE;
    }
}
