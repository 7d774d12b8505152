/*
 * Forwards asset-pack state updates into a producer channel and records, in a shared
 * insertion-ordered set, the name of every pack an update has been seen for.
 */
package app.playcore;

import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener;
import com.google.android.play.core.ktx.TaskUtilsKt;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlinx.coroutines.channels.ProducerScope;

public final class AssetPackStateListener implements AssetPackStateUpdateListener {
    public final ProducerScope $this_assetPackStateFlow;
    public final Set<String> $seenPackNames;

    public AssetPackStateListener(ProducerScope scope, LinkedHashSet linkedHashSet) {
        $this_assetPackStateFlow = scope;
        $seenPackNames = linkedHashSet;
    }

    @Override
    public final void onStateUpdate(AssetPackState assetPackState) {
        com.bumptech.glide.c.p(assetPackState, "state");
        String name = assetPackState.name();
        com.bumptech.glide.c.k(name, "name()");
        // The name is added before the state is offered, so anything reading the set after the
        // offer sees this pack. A repeated name is stored once.
        $seenPackNames.add(name);
        // The result of tryOffer is ignored; the name stays recorded even if the offer does not go
        // through.
        TaskUtilsKt.tryOffer($this_assetPackStateFlow, assetPackState);
    }
}
