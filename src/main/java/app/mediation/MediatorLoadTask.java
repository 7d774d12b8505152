package app.mediation;

/**
 * Starts the load loop of an interstitial mediator (kind 0) once the SDK's preferences are ready.
 */
public final class MediatorLoadTask implements Runnable {
    public final InterstitialMediator mediator;
    public final int kind;

    public MediatorLoadTask(InterstitialMediator mediator, int kind) {
        this.mediator = mediator;
        this.kind = kind;
    }

    @Override
    public final void run() {
        InterstitialMediator.loadNextAd(mediator);
    }
}
