// Stand-in for the Play Install Referrer client (com.android.installreferrer, not on the class
// path): it binds the Play Store's referrer service and reports the result to a
// ReferrerConnection (0 connected, 1 service unavailable, 2 feature not supported, 3 developer
// error). state: 0 disconnected, 1 connecting, 2 connected, 3 closed.
package app.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.IBinder;

import app.ads.ReferrerConnection;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

import java.util.List;

public final class ReferrerClientBuilder {
    public int state;
    public final Context context;
    public IGetInstallReferrerService service;
    public ServiceConnection connection;

    public ReferrerClientBuilder(Context context) {
        this.context = context.getApplicationContext();
    }

    public void startConnection(final ReferrerConnection listener) {
        if (state == 2 && service != null && connection != null) {
            listener.handleResponse(0);
            return;
        }
        if (state == 1) {
            listener.handleResponse(3);
            return;
        }
        if (state == 3) {
            listener.handleResponse(3);
            return;
        }
        kotlin.jvm.internal.l_2.y("Starting install referrer service setup.");
        Intent intent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
        intent.setComponent(new ComponentName("com.android.vending",
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        // The library's client also requires a recent enough Play Store version before binding;
        // this stub only checks that the resolved service belongs to com.android.vending.
        if (services == null || services.isEmpty() || services.get(0).serviceInfo == null
                || !"com.android.vending".equals(services.get(0).serviceInfo.packageName)) {
            state = 0;
            listener.handleResponse(2);
            return;
        }
        ServiceConnection conn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = IGetInstallReferrerService.Proxy.asInterface(binder);
                state = 2;
                listener.handleResponse(0);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                service = null;
                state = 0;
            }
        };
        connection = conn;
        state = 1;
        if (!context.bindService(new Intent(intent), conn, Context.BIND_AUTO_CREATE)) {
            connection = null;
            state = 0;
            listener.handleResponse(1);
        }
    }
}
