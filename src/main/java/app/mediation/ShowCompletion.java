/*
 * Goes back into the request through handle(3), so the move from OPENING to SHOWN and onOpened
 * happen just as for an adapter report. A request the adapter has already moved on is left alone.
 */
package app.mediation;

/**
 * Posted when a mediated interstitial was shown, once the request's timeout has passed (kind 1):
 * a request still OPENING is reported as opened, for adapters that do not report the opening
 * themselves.
 */
public final class ShowCompletion implements Runnable {
    public final LoadRequest request;
    public final int kind;

    public ShowCompletion(LoadRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (request.state == LoadState.OPENING) {
            request.handle(3);
        }
    }
}
