/*
 * Reads free storage in the background, then hands the callback a Boolean sampling decision on
 * completion.
 */
package app.ads;

import app.core.BackgroundTask;
import app.core.ClientFactory;
import app.core.ResultCallback;

public final class SampleGateTask extends BackgroundTask {
    public final BannerController owner;
    public final ResultCallback callback;

    public SampleGateTask(BannerController owner, ResultSink callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final Object doInBackground() {
        return ClientFactory.getInstance().getFreeStorageKb();
    }

    @Override
    public final void onPostExecute(Object obj) {
        // True only when getFreeStorageKb gave at least 5000 and a draw falls under the rate
        // clamped to 0..1; for example, 4000 always gives false.
        boolean flag = ((Integer) obj).intValue() >= 5000 && Math.random() < Math.max(0.0, Math.min(1.0, ConfigHolder.config.getDouble(owner.bannerSpec.isTest ? "bmedsample" : "bsample", 1.0)));
        Boolean result = flag;
        callback.onResult(result);
    }
}
