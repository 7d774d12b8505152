/*
 * Reads remote settings that are stored as strings in the int preferences, and applies server
 * updates to them. Each static getter parses the stored string and falls back to the given default
 * when it is missing or unparsable. applyUpdate() writes two key-value groups into two preference
 * stores, clearing each first when its flag is set. When the update is verified it then records
 * the sync time, and it always posts a follow-up task. lastSyncTime is loaded from "remsetlut" at
 * construction and kept in step with it.
 */
package app.ads;

import app.core.AbPrefs;
import app.core.PrefsHolder;
import app.core.MemoryEditor;
import app.core.PrefsStore;
import app.core.UiThreadUtil;
import app.proto.ItemList;
import app.proto.KeyValue;
import i0.g0_2;
import ads.BackgroundTask;

import app.util.MultiRoleWrapper;

public final class RemoteConfig {
  public final MultiRoleWrapper refreshTask;
  public volatile long lastSyncTime;

  public RemoteConfig() {
    refreshTask = new MultiRoleWrapper(this, 11);
    lastSyncTime =
        AbPrefs.INSTANCE.getSdkPrefs().getLong("remsetlut", 0);
  }

  /**
   * Worked: a stored "2.5" returns 2.5, while "abc" or no entry returns defVal.
   */
  public static double getDouble(String key, double defVal) {
    String valStr =
        AbPrefs.INSTANCE.getIntPrefs().getString(key, null);
    if (valStr == null) {
      return defVal;
    }
    try {
      return Double.parseDouble(valStr);
    } catch (Exception e) {
      return defVal;
    }
  }

  /**
   * Takes the default first and the key second, unlike the other getters.
   */
  public static int getInt(int defVal, String key) {
    String valStr =
        AbPrefs.INSTANCE.getIntPrefs().getString(key, null);
    if (valStr == null) {
      return defVal;
    }
    try {
      return Integer.parseInt(valStr);
    } catch (Throwable e) {
      return defVal;
    }
  }

  public static long getLong(String key, long defVal) {
    String valStr =
        AbPrefs.INSTANCE.getIntPrefs().getString(key, null);
    if (valStr == null) {
      return defVal;
    }
    try {
      return Long.parseLong(valStr);
    } catch (Throwable e) {
      return defVal;
    }
  }

  public static String getString(String key, String defVal) {
    return AbPrefs.INSTANCE.getIntPrefs().getString(key, defVal);
  }

  public static void applyEntries(g0_2 entries,
      MemoryEditor editor) {
    for (KeyValue entry : (Iterable<KeyValue>) entries) {
      // An entry with presence bit 4 and flag set deletes its key; any other entry writes its
      // value, including one whose flag is false.
      if ((entry.bitField & 4) == 4 && entry.flag_) {
        editor.remove(entry.key_);
      } else {
        editor.putString(entry.key_, entry.value_);
      }
    }
  }

  public static void incrementCounter(String key) {
    PrefsStore counters =
        AbPrefs.INSTANCE.getSdkPrefs();
    MemoryEditor edit = new MemoryEditor(counters);
    // A missing counter reads as 0, so the first call stores 1.
    edit.putInt(key, counters.getInt(0, key) + 1);
    AbPrefs.commit(edit);
  }

  public final void applyUpdate(ItemList remoteSettings) {
    // A group is written only when its clear flag is set or it has entries. The clear goes into
    // the same editor ahead of the entries, so a flagged update replaces the store instead of
    // merging.
    if (((remoteSettings.bitField & 2) == 2 && remoteSettings.enabled_)
        || remoteSettings.extras.size() > 0) {
      PrefsStore store =
          PrefsHolder.awaitPrefs(AbPrefs.INSTANCE.extPrefs);
      MemoryEditor editor = new MemoryEditor(store);
      if ((remoteSettings.bitField & 2) == 2 && remoteSettings.enabled_) {
        editor.clear();
      }
      applyEntries(remoteSettings.extras, editor);
      AbPrefs.commit(editor);
    }

    if (((remoteSettings.bitField & 1) == 1 && remoteSettings.active_)
        || remoteSettings.items.size() > 0) {
      PrefsStore store =
          AbPrefs.INSTANCE.getIntPrefs();
      MemoryEditor editor = new MemoryEditor(store);
      if ((remoteSettings.bitField & 1) == 1 && remoteSettings.active_) {
        editor.clear();
      }
      applyEntries(remoteSettings.items, editor);
      AbPrefs.commit(editor);
    }

    // Only a verified update advances the sync time, both in memory and under "remsetlut", so a
    // new instance starts from it.
    if (remoteSettings.verified_) {
      lastSyncTime = System.currentTimeMillis();
      PrefsStore itp =
          AbPrefs.INSTANCE.getSdkPrefs();
      MemoryEditor editorSdk = new MemoryEditor(itp);
      editorSdk.putLong("remsetlut", lastSyncTime);
      AbPrefs.commit(editorSdk);
    }

    // Posted after every update, even when nothing was written.
    UiThreadUtil.post(new BackgroundTask(this, 12));
  }
}
