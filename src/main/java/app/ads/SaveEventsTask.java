/*
 * Sends the queued events one by one in the background while holding the queue's lock, and removes
 * each event that gets a parsed reply. Afterwards it sets the next send interval from the outcome
 * and runs the completion callback.
 */
package app.ads;

import app.core.BackgroundTask;
import app.core.ClientFactory;
import app.proto.Event2;
import app.proto.WrapperMessage;
import i0.v_2;
import adapter.AdapterBase;

import java.util.List;

public final class SaveEventsTask extends BackgroundTask {
    public final long delayMs;
    public final Runnable onDone;
    public final EventLogger2 eventQueue;

    public SaveEventsTask(EventLogger2 events, long delayMs, Runnable onDone) {
        eventQueue = events;
        this.delayMs = delayMs;
        this.onDone = onDone;
    }

    @Override
    public Object doInBackground() {
        boolean allEventsSaved = true;
        EventLogger2 sendQueue = eventQueue;
		synchronized (sendQueue) {
            List<Event2> events = sendQueue.events;
            // The loop walks an array copy, so removing events from the live list inside it is
            // allowed.
            Event2[] eventArray = events.toArray(new Event2[0]);
            for (Event2 event : eventArray) {
                WrapperMessage resp;
                try {
                    AdapterBase client = InterstitialAdapter.getInstance();
                    v_2 parser = WrapperMessage.DEFAULT_INSTANCE.getParserForType();
                    byte[] bytes = client.sendMessage(event, "ev");
                    resp = (WrapperMessage) (bytes == null ? null : ((v_2) parser).parseFrom(bytes));
                } catch (Exception e) {
                    // The first exception stops the batch and leaves the rest queued. A null reply
                    // keeps its event but does not count as a failure.
                    allEventsSaved = false;
                    break;
                }
                if (resp != null) {
                    sendQueue.events.remove(event);
                } else {
                    com.bumptech.glide.c.c("Empty response saving SendAppEvent");
                }
            }
        }
        return allEventsSaved;
    }

    @Override
    public void onPostExecute(Object result) {
        boolean saved = (Boolean) result;
        long interval = delayMs;
        // After a failure, a negative delay or one above 450000 ms becomes 450000 ms: -1 gives
        // 450000, 600000 gives 450000, and 60000 stays. On success the delay is used as given.
        if (!saved && (interval < 0 || interval > 450000L)) {
            interval = 450000L;
        }
        ClientFactory.setInterval(interval);
        // Runs only after the new interval is set.
        onDone.run();
    }
}
