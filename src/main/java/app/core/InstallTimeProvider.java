/*
 * Returns the first-seen time in Unix seconds as an Integer, storing the current time under
 * installed-since when nothing usable is stored.
 */
package app.core;

public final class InstallTimeProvider implements Source {

    @Override
    public final Object get() {
        PrefsStore sdkPrefs = AbPrefs.INSTANCE.getSdkPrefs();
        int installTime;

        try {
            installTime = (int) sdkPrefs.getLong("installed-since", 0L);
        } catch (Exception e) {
            installTime = 0;
        }

        // 0 covers both a missing key and a read failure, so either case records the current time
        // as the install time.
        if (installTime == 0) {
            installTime = (int) (System.currentTimeMillis() / 1000L);
            MemoryEditor editor = new MemoryEditor(AbPrefs.INSTANCE.getSdkPrefs());
            editor.putInt("installed-since", installTime);
            AbPrefs.commit(editor);
        }

        return installTime;
    }
}
