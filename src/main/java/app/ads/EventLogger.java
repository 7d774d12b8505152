package app.ads;

import android.os.Handler;
import android.os.HandlerThread;

import app.proto.ErrorReportBuilder;
import app.proto.Request2;
import app.proto.RequestBuilder;
import app.proto.SettingsMessage;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * Sends the SDK's stats and error reports (Request2) to the stats server. The tasks of its queue
 * run one at a time on a background thread; a task that sent something sets through scheduleNext
 * how long the queue waits before the next one.
 */
public final class EventLogger {
    public static EventLogger instance;
    /**
     * Remaining reports allowed per category; a category missing here has no limit.
     */
    public final HashMap<Object, Integer> counts = new HashMap<>();
    public final SendQueue queue = new SendQueue();

    public static synchronized EventLogger getInstance() {
        if (instance == null) {
            instance = new EventLogger();
        }
        return instance;
    }

    public static ErrorReportBuilder newReport(int level) {
        ErrorReportBuilder builder = new ErrorReportBuilder();
        builder.copyOnWrite();
        SettingsMessage report = (SettingsMessage) builder.instance;
        // Bit 8 is the level, by which reports are rate limited; bit 4 the time.
        report.bitField |= 8;
        report.level = level;
        report.bitField |= 4;
        report.timestamp = System.currentTimeMillis();
        return builder;
    }

    public static ErrorReportBuilder newEvent(int level) {
        return newReport(level);
    }

    public static ErrorReportBuilder createEvent(int level) {
        return newReport(level);
    }

    public final void report(ErrorReportBuilder builder) {
        log(builder);
    }

    /**
     * Queues the report; it is sent with the next request, at most one every 10 seconds.
     */
    public final void log(ErrorReportBuilder builder) {
        queue.post(new DelayedTask(this, builder.build(), 10000L, 0));
    }

    /**
     * A request carrying the client header.
     */
    public static RequestBuilder newRequest() {
        return new RequestBuilder();
    }

    /**
     * Sends the request; a failed send is logged and dropped.
     */
    public static void send(Request2 request) {
        try {
            SessionProvider client;
            synchronized (EventLogger.class) {
                if (SessionProvider.instance == null) {
                    SessionProvider.instance = new SessionProvider();
                }
                client = SessionProvider.instance;
            }
            client.sendMessage(request, "stats");
        } catch (Exception e) {
            com.bumptech.glide.c.d("Sending stats failed", e);
        }
    }

    /**
     * Called by the running task: the next task waits this long.
     */
    public final void scheduleNext(long delayMs) {
        queue.nextDelay = delayMs;
    }

    public static final class SendQueue {
        public final LinkedList<Runnable> tasks = new LinkedList<>();
        public Handler handler;
        public boolean running;
        public long nextDelay;

        public final synchronized void post(Runnable task) {
            tasks.add(task);
            if (handler == null) {
                HandlerThread thread = new HandlerThread("AppBrainEvents");
                thread.start();
                handler = new Handler(thread.getLooper());
            }
            if (!running) {
                running = true;
                handler.post(this::runNext);
            }
        }

        public final void enqueue(Runnable task) {
            post(task);
        }

        private void runNext() {
            Runnable task;
            synchronized (this) {
                task = tasks.poll();
                if (task == null) {
                    running = false;
                    return;
                }
            }
            nextDelay = 0;
            try {
                task.run();
            } catch (RuntimeException e) {
                com.bumptech.glide.c.d("Event task failed", e);
            }
            handler.postDelayed(this::runNext, nextDelay);
        }
    }
}
