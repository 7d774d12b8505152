/*
 * Abstract BroadcastReceiver base exposing a constant result code of zero.
 */
package ads;

import android.content.BroadcastReceiver;

public abstract class BaseReceiver extends BroadcastReceiver {
    public static final int resultCode = 0;
}
