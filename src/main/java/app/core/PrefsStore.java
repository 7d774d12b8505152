/*
 * Keeps string and long preferences in two in-memory maps and persists them to one file.
 * importPrefs copies Android SharedPreferences into the maps, bumps a version counter and posts a
 * delayed task. saveTo writes a snapshot only when the version is newer than the last saved one,
 * going through a temp file and a rename. load reads the same two-section format back, each
 * section ended by SEPARATOR. Map access is guarded by the store's own monitor, while saves are
 * serialized on savedVersion.
 */
package app.core;

import android.content.SharedPreferences;

import com.bumptech.glide.c;
import com.bumptech.glide.d;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Logger;

import app.proto.CodedInput;
import app.proto.CodedOutput;
import app.proto.StreamCodedOutput;

/**
 * A simple key-value store that is persisted
 */
public final class PrefsStore {

  /**
   * Ends both the string section and the long section of the file; a key equal to it would end its
   * section early when loading.
   */
  public static final String SEPARATOR = "~~%%!!";

  public static final HashMap<String, PrefsStore> INSTANCES = new HashMap<String, PrefsStore>();

  /**
   * importPrefs posts its delayed task only when this flips from false to true, so imports made
   * while it is true post nothing more.
   */
  public final AtomicBoolean scheduled = new AtomicBoolean();

  /**
   * Bumped after each import; saveTo writes only when this exceeds savedVersion.
   */
  public final AtomicInteger version = new AtomicInteger(0);

  /**
   * Starts at -1 so a first save writes even at version 0; set to the version captured at the
   * start of a save that finished without an exception.
   */
  public final AtomicInteger savedVersion = new AtomicInteger(-1);

  public final File file;

  public final HashMap<String, String> strings = new HashMap<String, String>();
  public final HashMap<String, Long> longs = new HashMap<String, Long>();

  public final PrefRunnable flusher = new PrefRunnable(this, 0);

  public PrefsStore(File file) {
    this.file = file;
  }

  public final synchronized String getString(String key, String defaultValue) {
    String result = strings.get(key);
    return result != null ? result : defaultValue;
  }

  /**
   * The key comes second here, unlike the other getters; the stored long is truncated by intValue,
   * and imported booleans read back as 1 or 0.
   */
  public final synchronized int getInt(int defaultValue, String key) {
    Long result = longs.get(key);
    return result == null ? defaultValue : result.intValue();
  }

  public final synchronized long getLong(String key, long defaultValue) {
    Long result = longs.get(key);
    return result == null ? defaultValue : result;
  }

  /**
   * Imports the entries of an existing Android SharedPreferences instance.
   */
  public final synchronized void importPrefs(SharedPreferences prefs) {
    for (Map.Entry<String, ?> pair : prefs.getAll().entrySet()) {
      Object value = pair.getValue();
      if (value instanceof String) {
        String s = (String) value;
        strings.put(pair.getKey(), s);
      } else if (value instanceof Integer) {
        longs.put(pair.getKey(), (long) (Integer) value);
      } else if (value instanceof Long) {
        longs.put(pair.getKey(), (Long) value);
      } else if (value instanceof Boolean) {
        // Booleans become 1 or 0 so getInt and getLong can read them back.
        longs.put(pair.getKey(), ((Boolean) value).booleanValue() ? 1L : 0L);
      } else {
        // Other types, such as floats or string sets, are not stored.
        c.c("Unhandled value type:  " + pair.getKey() + " " + value + " "
            + value.getClass());
      }
    }

    version.incrementAndGet();
    // The delay is one tenth of a second, 100 ms.
    if (scheduled.compareAndSet(false, true)) {
      UiThreadUtil.postDelayed(TimeUnit.SECONDS.toMillis(1) / 10,
          new PrefRunnable(this, 1));
    }
  }

  public static void makeWritable(File file) {
    // Acts only on a file that exists and is read-only; the result of setWritable is not checked.
    if (file.exists() && !file.canWrite()) {
      c.c("making file " + file + " writable.");
      file.setWritable(true);
    }
  }

  public static void saveTo(PrefsStore store, File file) throws IOException {
    synchronized (store.savedVersion) {
      // Captured before the maps are copied, so an import that lands during the save leaves
      // version above savedVersion and a later save writes again; e.g. version 3 with savedVersion
      // 2 writes, then savedVersion becomes 3.
      int requestedWrite = store.version.get();
      if (requestedWrite <= store.savedVersion.get()) {
        // Nothing to do
        return;
      }
      ByteArrayOutputStream os = new ByteArrayOutputStream(32 * 1024);
      Logger logger = CodedOutput.logger;
      StreamCodedOutput objectStream = new StreamCodedOutput(os, 128);
      final HashMap<String, String> outStrings = new HashMap<String, String>();
      final HashMap<String, Long> outLongs = new HashMap<String, Long>();
      // Copies under the store lock so that encoding and file writing below run without blocking
      // getters and imports.
      synchronized (store) {
        outStrings.putAll(store.strings);
        outLongs.putAll(store.longs);
      }

      for (Map.Entry<String, String> e : outStrings.entrySet()) {
        objectStream.writeString(e.getKey());
        objectStream.writeString(e.getValue());
      }
      objectStream.writeString(SEPARATOR);
      for (Map.Entry<String, Long> e : outLongs.entrySet()) {
        objectStream.writeString(e.getKey());
        long value = e.getValue();
        // A 64-bit varint takes at most 10 bytes, so this reserves room before the value goes
        // straight into the buffer.
        objectStream.ensureSpace(10);
        objectStream.bufferVarint64(value);
      }
      objectStream.writeString(SEPARATOR);
      // Flush what is still buffered
      if (objectStream.position > 0) {
        objectStream.flushBuffer();
      }
      os.close();

      byte[] result = os.toByteArray();
      // Write to a temp file first, then rename that file.
      File tempFile = new File(file.getPath() + ".tmp");
      makeWritable(tempFile);
      FileOutputStream tempStream = null;
      try {
        tempStream = new FileOutputStream(tempFile);
        tempStream.write(result);
      } finally {
        d.c(tempStream);
      }
      makeWritable(file);
      // Three attempts in order: a plain rename, a rename after deleting the target, then writing
      // the bytes directly to the target.
      if (!tempFile.renameTo(file)) {
        c.c("rename " + tempFile + " to " + file + " failed.");
        // Rename did not succeed; try again after deleting the original file.
        if (!file.delete()) {
          c.c("unable to delete file " + file);
        }
        boolean success = false;
        if (!tempFile.exists()) {
          c.c("temp file is gone after failed rename " + tempFile);
        } else {
          success = tempFile.renameTo(file);
          if (success) {
            c.c("rename succeeded after deleting target file");
          }
        }
        if (!success) {
          // Fall back to writing directly to the final location.
          c.c("writing file directly");
          makeWritable(file);
          FileOutputStream directStream = null;
          try {
            directStream = new FileOutputStream(file);
            directStream.write(result);
          } finally {
            d.c(directStream);
          }
        }
      }
      // Reached only when no IOException was thrown, so a failed write leaves savedVersion
      // unchanged and the next call writes again.
      store.savedVersion.set(requestedWrite);
    }
  }

  public final void load() {
    try {
      InputStream is = new BufferedInputStream(new FileInputStream(file),
          32768);
      CodedInput objectStream = new CodedInput(is);
      // Entries go into the existing maps without clearing them, so loaded values replace
      // same-named keys and other keys stay.
      synchronized (this) {
        // String section
        while (true) {
          String key = objectStream.readString();
          if (SEPARATOR.equals(key)) {
            break;
          }
          String value = objectStream.readString();
          strings.put(key, value);
        }
        // Long section
        while (true) {
          String key = objectStream.readString();
          if (SEPARATOR.equals(key)) {
            break;
          }
          long value = objectStream.readLong();
          longs.put(key, value);
        }
      }
      is.close();
    } catch (Exception e) {
      // We ignore these errors
      c.d("Error reading from " + file, e);
      // On this kind of read failure, delete the file.
      if (e instanceof com.appbrain.e.o_2) {
        try {
          file.delete();
        } catch (Exception e1) {
          // Ignore failure to delete
        }
      }
    }
  }
}
