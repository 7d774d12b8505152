/*
 * Runs one config request in the background for a cache key and delivers the outcome.
 * doInBackground builds a request message from the key's format, priority and tag, sends it, and
 * parses the reply into an AppConfig or null. onPostExecute may store a timed entry under the key,
 * then removes the callbacks queued for that key and hands each the same offer. Because that list
 * is removed, a later lookup for the key needs a new queue of callbacks.
 */
package app.ads;

import android.text.TextUtils;

import app.core.BackgroundTask;
import app.core.ResultCallback;
import app.proto.AdFormat;
import app.proto.AppConfig;
import app.proto.RequestMessage;
import app.proto.RequestMessageBuilder;
import i0.v_2;
import adapter.AdapterBase;

import java.util.List;

public final class FetchConfigTask extends BackgroundTask {
    public final AdStore cache;
    public final CacheKey request;

    public FetchConfigTask(AdStore cache, CacheKey request) {
        this.cache = cache;
        this.request = request;
    }

    @Override
    public Object doInBackground() {
        RequestMessageBuilder msgBuilder = RequestMessage.newBuilder();
        AdFormat format = request.type;
        if (format != null) {
            // Each direct field write comes after copyOnWrite and sets its own presence bit: 2 for
            // mode, 0x40 for priority.
            msgBuilder.copyOnWrite();
            RequestMessage message = (RequestMessage) msgBuilder.instance;
            message.bitField |= 2;
            message.mode = format.value;
        }
        Integer priority = request.priority;
        if (priority != null) {
            int priorityValue = priority;
            msgBuilder.copyOnWrite();
            RequestMessage message = (RequestMessage) msgBuilder.instance;
            message.bitField |= 0x40;
            message.priority = priorityValue;
        }
        String label = request.tag;
        // A null or empty tag leaves the label unset.
        if (!TextUtils.isEmpty(label)) {
            msgBuilder.setLabel(label);
        }
        AppConfig config = null;
        try {
            AdapterBase client = InterstitialAdapter.getInstance();
            RequestMessage message = (RequestMessage) msgBuilder.build();
            v_2 parser = AppConfig.DEFAULT_INSTANCE.getParserForType();
            byte[] bytes = client.sendMessage(message, "ba");
            // A null reply, or any exception while sending or parsing, ends with a null config.
            config = (AppConfig) (bytes == null ? null : ((v_2) parser).parseFrom(bytes));
        } catch (Exception e) {
            // a failed request yields no config
        }
        return config;
    }

    @Override
    public void onPostExecute(Object result) {
        AppConfig config = (AppConfig) result;
        OfferRequest offer = config == null ? null
                : new OfferRequest(this.cache, config);
        CacheKey request2 = request;
        // Failures are cached as well; responses with flag 4 set are not cached.
        if (offer == null || (offer.request.presenceBits & 4) != 4) {
            cache.entriesById.put(request2,
                    new TimedOffer(offer));
        }
        // Every queued callback gets the same offer, which is null when the fetch failed.
        List<ResultCallback> queuedCallbacks2 = (List<ResultCallback>) cache.entriesByKey.remove(request2);
        for (ResultCallback callback : queuedCallbacks2) {
            callback.onResult(offer);
        }
    }
}
