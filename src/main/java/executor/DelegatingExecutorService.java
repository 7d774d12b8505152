/*
 * Wraps a thread pool behind the ExecutorService interface and forwards every call straight to it
 * without adding behavior, including shutdown and bulk invocation.
 */
package executor;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingExecutorService implements ExecutorService {
  public static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(10);

  /**
   * Typed as the interface but always holds the ThreadPoolExecutor given to the constructor. Tasks
   * sent through this wrapper and tasks sent to that pool directly share its queue and workers.
   */
  public final ExecutorService delegate;

  public static volatile int activeCount;

  public DelegatingExecutorService(ThreadPoolExecutor wrapped) {
    this.delegate = wrapped;
  }

  @Override
  public void execute(final Runnable runnable) {
    // Nothing here is caught, so any exception the pool throws, such as a rejection, reaches the
    // caller unchanged.
    delegate.execute(runnable);
  }

  @Override
  public Future<?> submit(final Runnable runnable) {
    return delegate.submit(runnable);
  }

  @Override
  public String toString() {
    // Returns the pool's own description, so logs show the pool's state rather than this
    // wrapper's.
    return delegate.toString();
  }

  @Override
  public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks)
      throws InterruptedException {
    return delegate.invokeAll(tasks);
  }

  @Override
  public <T> List<Future<T>> invokeAll(
      Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
      throws InterruptedException {
    return delegate.invokeAll(tasks, timeout, unit);
  }

  @Override
  public <T> T invokeAny(Collection<? extends Callable<T>> tasks)
      throws InterruptedException, ExecutionException {
    // Blocks just as the pool does; completion, failure and interruption all come straight from
    // it.
    return delegate.invokeAny(tasks);
  }

  @Override
  public <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException {
    return delegate.invokeAny(tasks, timeout, unit);
  }

  @Override
  public boolean isShutdown() {
    return delegate.isShutdown();
  }

  @Override
  public boolean isTerminated() {
    return delegate.isTerminated();
  }

  @Override
  public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
    return delegate.awaitTermination(timeout, unit);
  }

  @Override
  public <T> Future<T> submit(Callable<T> callable) {
    return delegate.submit(callable);
  }

  @Override
  public <V> Future<V> submit(Runnable runnable, V result) {
    return delegate.submit(runnable, result);
  }

  @Override
  public void shutdown() {
    // Shutting down here shuts down the shared pool itself, which affects every other holder of
    // that pool.
    delegate.shutdown();
  }

  @Override
  public List<Runnable> shutdownNow() {
    return delegate.shutdownNow();
  }
}
