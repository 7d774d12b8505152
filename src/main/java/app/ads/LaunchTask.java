/*
 * Runs one of two actions on data, chosen by action. Action 0 opens the launch activity of the
 * package named by data. Any other value stores data in the SDK preferences under
 * "prefixed_instance_id_key" and commits it.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;

import app.core.AbPrefs;
import app.core.MarketUtils;
import app.core.MemoryEditor;
import app.core.PrefsStore;

import java.util.List;

public final class LaunchTask implements Runnable {
  public final int action;
  public final String data;

  public LaunchTask(String data, int action) {
    this.action = action;
    this.data = data;
  }

  @Override
  public void run() {
    int action = this.action;
    String data = this.data;
    switch (action) {
      case 0:
        List packages = MarketUtils.cachedList;
        Context context = com.bumptech.glide.d.d;
        Intent intent;
        try {
          // An unknown package gives a null intent, and a failed lookup is caught and also treated
          // as null. In either case nothing is launched and no error escapes, as with the start
          // call below.
          intent = com.bumptech.glide.d.b().getPackageManager().getLaunchIntentForPackage(data);
        } catch (Exception e) {
          intent = null;
        }

        if (intent != null) {
          try {
            intent.addFlags(268435456);
            context.startActivity(intent);
          } catch (Exception e) {
          }
        }
        break;

      default:
        PrefsStore prefs = AbPrefs.INSTANCE.getSdkPrefs();
        prefs.getClass();
        MemoryEditor edit = new MemoryEditor(prefs);
        edit.putString("prefixed_instance_id_key", data);
        AbPrefs.commit(edit);
    }
  }
}
