/*
 * Checks that NamedThreadFactory names its threads glide-<name>-thread-<n>, with n counting up
 * from 0 across calls, and that an exception thrown by the task never reaches the thread's
 * uncaught-exception handler.
 */
package executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.fenranex.birthdaypicturequotes.base.AppTestRunner;
import threading.BaseThreadFactory;

@RunWith(AppTestRunner.class)
public class NamedThreadFactoryTest {

    @Test
    public void numbersThreadNamesAndLogsWhatTheTaskThrows() throws Exception {
        NamedThreadFactory factory = new NamedThreadFactory(new BaseThreadFactory(), "source", false);
        AtomicReference<Throwable> uncaught = new AtomicReference<>();
        Thread first = factory.newThread(() -> { throw new IllegalStateException("task failed"); });
        first.setUncaughtExceptionHandler((thread, error) -> uncaught.set(error));
        first.start();
        // join() makes sure the task has thrown and the thread has ended before the handler's
        // reference is read.
        first.join();

        assertEquals("glide-source-thread-0", first.getName());
        assertEquals("glide-source-thread-1", factory.newThread(() -> { }).getName());
        assertNull(uncaught.get());
    }
}
