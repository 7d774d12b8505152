/*
 * Connects the config fetch to a banner mediator's queue through ResultCallback. The result is
 * dropped if the mediator was destroyed before it arrived.
 */
package app.mediation;

/**
 * Receives the mediation config of a banner mediator (kind 0): queues its providers and starts the
 * load loop, which reports "no banner" when the queue is empty (also for a null config). A mediator
 * destroyed meanwhile (pendingLoad set by BannerAdController.destroyBanner) is left alone.
 */
public final class AdLoadTask implements ResultCallback {
    public final BannerMediator mediator;
    public final int kind;

    public AdLoadTask(BannerMediator mediator, int kind) {
        this.mediator = mediator;
        this.kind = kind;
    }

    @Override
    public void onResult(ads.mediation.Settings2 config) {
        // Checked first, so a destroyed mediator neither gets providers queued nor starts loading.
        if (mediator.getPendingLoad()) {
            return;
        }
        if (config != null) {
            mediator.getAdQueue().addAll(config);
        }
        mediator.loadNext();
    }
}
