/*
 * Creates named threads: each task is wrapped, handed to another factory, and the resulting thread
 * is renamed.
 */
package executor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import ads.mediation.MultiTypeFactory;
import app.fetch.DispatchTask;
import threading.BaseThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
  public final boolean daemon;
  public final ThreadFactory delegateFactory;
  public final String namePrefix;
  public final MultiTypeFactory uncaughtThrowableStrategy;
  /**
   * getAndIncrement is atomic, so threads created concurrently still get distinct numbers starting
   * at 0.
   */
  public final AtomicInteger threadCounter = new AtomicInteger();

  public NamedThreadFactory(BaseThreadFactory delegateFactory, String namePrefix, boolean daemon) {
    MultiTypeFactory defaultConfig = ThreadDefaults.defaultConfig;
    this.delegateFactory = delegateFactory;
    this.namePrefix = namePrefix;
    // Always the shared ThreadDefaults value rather than a constructor argument.
    this.uncaughtThrowableStrategy = defaultConfig;
    this.daemon = daemon;
  }

  @Override
  public Thread newThread(final Runnable runnable) {
    // DispatchTask receives this factory along with the task, so the wrapped runnable can reach
    // the factory's fields.
    Runnable wrapped = new DispatchTask(21, this, runnable);
    Thread result = delegateFactory.newThread(wrapped);
    // With the prefix source, the first two threads are named glide-source-thread-0 and
    // glide-source-thread-1.
    result.setName("glide-" + namePrefix + "-thread-" + threadCounter.getAndIncrement());
    return result;
  }
}
