/*
 * Checks that PrefsStore imports an old SharedPreferences file, saves its values and later edits
 * to its own file, and loads them back in a new instance. It also checks that load deletes a file
 * it cannot read whole. The first test waits on the store's version counters because the save
 * finishes after the edit call returns.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.fenranex.birthdaypicturequotes.base.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class PrefsStoreTest {

    @Test
    public void importedPrefsAreFlushedToTheFileAndLoadedBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences old = context.getSharedPreferences("old_prefs", 0);
        old.edit().putString("server", "loopback").putInt("count", 7).putBoolean("flag", true).commit();
        File file = new File(context.getFilesDir(), "store.dat");
        PrefsStore store = new PrefsStore(file);

        store.importPrefs(old);
        new MemoryEditor(store).putLong("big", 1L << 40).apply();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // This polls up to 100 × 20 ms = 2 s until savedVersion catches up with version, at which
        // point the latest change has been written.
        for (int i = 0; i < 100 && store.savedVersion.get() < store.version.get(); i++) {
            Thread.sleep(20);
        }
        PrefsStore loaded = new PrefsStore(file);
        loaded.load();

        assertEquals("loopback", loaded.getString("server", null));
        assertEquals(7, loaded.getInt(0, "count"));
        // The imported boolean true reads back through getLong as 1.
        assertEquals(1L, loaded.getLong("flag", 0));
        // 1L << 40 = 1099511627776 needs more than 32 bits, so this checks that a long value
        // survives whole.
        assertEquals(1L << 40, loaded.getLong("big", 0));
    }

    @Test
    public void aTruncatedFileIsDeleted() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "cut.dat");
        PrefsStore store = new PrefsStore(file);
        store.strings.put("server", "loopback");
        // saveTo writes a valid file, and then only its first 5 bytes are kept.
        PrefsStore.saveTo(store, file);
        byte[] bytes = Files.readAllBytes(file.toPath());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Arrays.copyOf(bytes, 5));
        }

        new PrefsStore(file).load();

        // A load that hits the cut data removes the file instead of leaving it in place.
        assertFalse(file.exists());
    }
}
