/*
 * Runnable whose kind selects one of two behaviors. Kind 0 sends one SettingsMessage as an
 * annotation in a new EventLogger request, subject to a per-level quota, and then has the logger
 * schedule its next run after delay. Any other kind reposts a task on a SerialExecutor's handler
 * after delay, replacing any pending post of that task. target and payload must have the types
 * their kind casts to.
 */
package app.ads;

import android.os.Handler;

import app.core.QueueRunnable;
import app.core.SerialExecutor;
import app.proto.Request2;
import app.proto.SettingsMessage;
import i0.j_2;
import i0.u_2;
import i0.g0_2;
import i0.c0_2;

public final class DelayedTask implements Runnable {
  public final int kind;
  public final Object target;
  public final Object payload;
  public final long delay;

  public DelayedTask(Object target, Object payload, long delay, int kind) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
    this.delay = delay;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0: {
        SettingsMessage entry = (SettingsMessage) payload;
        // The quota applies only when bit 8 is set and counts has an entry for the level: a count
        // of 0 or less drops the message without rescheduling, and any other count is decremented,
        // so 3 becomes 2. Levels with no entry are unlimited.
        if ((entry.bitField & 8) == 8) {
          EventLogger factory = (EventLogger) target;
          Integer limit = (Integer) factory.counts.get(entry.level);
          if (limit != null) {
            if (limit <= 0) {
              return;
            }
            factory.counts.put(entry.level, limit - 1);
          }
        }
        u_2 builder = EventLogger.newRequest();
        builder.copyOnWrite();
        Request2 request = (Request2) builder.instance;
        g0_2 annotations = request.annotations;
        // The annotations list is replaced by a mutable copy only when its flag shows it is not
        // already mutable, and this happens before the add.
        if (!((j_2) annotations).a) {
          request.annotations = c0_2.mutableCopy(annotations);
        }
        request.annotations.add(entry);
        EventLogger.send((Request2) builder.build());
        ((EventLogger) target).scheduleNext(delay);
        return;
      }
      default: {
        SerialExecutor registry = (SerialExecutor) target;
        Runnable task = (Runnable) payload;
        // Dropping the old pending runnable and its handler callback first keeps at most one
        // delayed post per task.
        Runnable prevPending = (Runnable) registry.pending.remove(task);
        Handler handler = registry.handler;
        if (prevPending != null) {
          handler.removeCallbacks(prevPending);
        }
        QueueRunnable postponedRunnable = new QueueRunnable(registry, task, 1);
        registry.pending.put(task, postponedRunnable);
        handler.postDelayed(postponedRunnable, delay);
        return;
      }
    }
  }
}
