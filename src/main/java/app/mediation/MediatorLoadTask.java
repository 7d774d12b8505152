/*
 * One object acts first as the Runnable that asks the shared MediationCache for a config, then as
 * the ResultCallback that receives it, so the same mediator is carried through both steps.
 */
package app.mediation;

/**
 * Starts an interstitial mediator (kind 0) once the SDK's preferences are ready: fetches the
 * mediation config for its ad id (ad type 1, interstitial), queues the config's providers and
 * starts the load loop, which reports no fill when the queue is empty (also for a null config).
 */
public final class MediatorLoadTask implements Runnable, ResultCallback {
    public final InterstitialMediator mediator;
    public final int kind;

    public MediatorLoadTask(InterstitialMediator mediator, int kind) {
        this.mediator = mediator;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Creates the shared cache lazily on first use.
        if (MediationCache.instance == null) {
            MediationCache.instance = new MediationCache();
        }
        // Passes itself as the callback, so the result comes back to onResult below; 1 selects the
        // interstitial ad type.
        MediationCache.instance.getCachedOrFetch(mediator.getConfig(), 1, this);
    }

    @Override
    public void onResult(ads.mediation.Settings2 config) {
        if (config != null) {
            mediator.getAdQueue().addAll(config);
        }
        InterstitialMediator.loadNextAd(mediator);
    }
}
