/*
 * Checks that runOnMainThread runs a task at once when called on the main thread, and posts it to
 * the main looper when called from another thread.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.fenranex.birthdaypicturequotes.base.AppTestRunner;

@RunWith(AppTestRunner.class)
public class UiThreadUtilTest {

    @Test
    public void runOnMainThreadRunsAtOnceOnMainAndLaterFromAnotherThread() throws Exception {
        AtomicInteger runs = new AtomicInteger();
        UiThreadUtil.runOnMainThread(runs::incrementAndGet);
        assertEquals(1, runs.get());

        Thread worker = new Thread(() -> UiThreadUtil.runOnMainThread(runs::incrementAndGet));
        worker.start();
        worker.join();
        // The worker has finished, yet the count is still 1, because the task waits in the paused
        // main looper until idle runs it.
        assertEquals(1, runs.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, runs.get());
    }
}
