/*
 * Shows an alert by adding a dialog fragment to the activity. The alert is serialized into the
 * fragment's arguments, and the already built dialog is handed over through a field.
 */
package app.ads;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.os.Bundle;

import app.proto.ProfileMessage;

public final class AlertShowTask implements Runnable {
  public final Activity activity;
  public final ProfileMessage alert;
  public final AlertState provider;
  public final AppAlertDialog dialog;

  public AlertShowTask(Activity activity, ProfileMessage alert, AlertState provider, AppAlertDialog dialog) {
    this.activity = activity;
    this.alert = alert;
    this.provider = provider;
    this.dialog = dialog;
  }

  @Override
  public void run() {
    int flag = AppAlertDialogFragment.DEFAULT_FLAG;
    Bundle args = new Bundle();
    // AppAlertDialogFragment reads back the "Alert" and "AlertProviderName" keys in
    // onCreateDialog. The dialog field is not part of the arguments, so a fragment recreated by
    // the system builds a new dialog instead.
    args.putByteArray("Alert", this.alert.toByteArray());
    args.putString("AlertProviderName", "AppAlertService");
    AppAlertDialogFragment fragment = new AppAlertDialogFragment();
    fragment.setArguments(args);
    fragment.dialog = this.dialog;
    FragmentTransaction fragmentTransaction = this.activity.getFragmentManager().beginTransaction();
    fragmentTransaction.add(fragment, "appbrain.internal.AppAlertWebViewManager");
    try {
      // commitAllowingStateLoss can still throw IllegalStateException, for example once the
      // activity is destroyed. Catching it drops the alert without crashing.
      fragmentTransaction.commitAllowingStateLoss();
    } catch (IllegalStateException unused) {
    }
  }
}
