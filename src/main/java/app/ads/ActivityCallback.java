/*
 * Per-activity hooks that ActivityLifecycleHandler calls on resume, pause and destroy.
 */
package app.ads;

public interface ActivityCallback {
   void onResume();
   void onPause();
   void onDestroy();
}
