/*
 * Serves two roles through the untyped ready and cachedId fields. The static methods read the
 * advertising id and its opt-out flag, either by binding to the Play services identifier service
 * and making two binder transactions, or from secure system settings. Either way the pair comes
 * back in an ActivityFilter built from a string. Instances compute a value lazily with
 * double-checked locking: getDelegate() builds a DiskCache from a DiskCache.Factory delegate with
 * a fallback, and get() pulls from a wrapped ObjectProvider. The no-argument constructor used by
 * getInstance() instead holds a CountDownLatch and starts a background task.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.core.MarketUtils;
import app.inject.ObjectProvider;
import ads.mediation.MultiTypeFactory;
import ads.BackgroundTask;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.util.Preconditions;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;

public final class AdIdProvider implements ObjectProvider {
  // Lazily initialized
  public static AdIdProvider instance;

  public final Object ready;
  public volatile Object cachedId;

  public AdIdProvider() {
    ready = new CountDownLatch(1);

    app.core.BackgroundTask.execute(new BackgroundTask(this, 8));
  }

  public AdIdProvider(Object delegate) {
    ready = delegate;
  }

  /**
   * Synchronized so that concurrent first calls create one provider and start one background task.
   */
  public static synchronized AdIdProvider getInstance() {
    if (instance == null) {
      instance = new AdIdProvider();
    }
    return instance;
  }

  public static ActivityFilter fetchAdvertisingInfo()
      throws android.content.pm.PackageManager.NameNotFoundException,
          RemoteException, IOException, InterruptedException {
    Context context = com.bumptech.glide.d.b();

    PackageManager pm = MarketUtils.getPackageManager();
    // getPackageInfo throws NameNotFoundException when this package is absent, which aborts the
    // call before any bind.
    pm.getPackageInfo("com.android.vending", 0);

    // take() below blocks the caller until the connection places a binder in this one-slot queue,
    // so the call can wait without limit.
    LinkedBlockingQueue<IBinder> queue = new LinkedBlockingQueue<IBinder>(1);
    BinderServiceConnection connection = new BinderServiceConnection(queue);
    Intent intent =
        new Intent("com.google.android.gms.ads.identifier.service.START");
    intent.setPackage("com.google.android.gms");
    if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
      throw new IOException("Error connecting to Google Play Services");
    }
    // The finally block unbinds on every path after a successful bind, including a remote
    // exception or an interrupt during take().
    try {
      IBinder service = queue.take();

      // Transaction 1 returns the id string
      String id;
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(
              "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
          service.transact(1, data, reply, 0);
          // readException rethrows any exception the remote side wrote before the result.
          reply.readException();
          id = reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      // Transaction 2 returns the opt-out flag
      boolean optOut;
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
          data.writeInterfaceToken(
              "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
          data.writeInt(1);
          service.transact(2, data, reply, 0);
          reply.readException();
          // Any nonzero int counts as opt-out.
          optOut = reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      // The id goes into target and the flag into strict through the kind-1 constructor, so
      // toString yields "id flag".
      return new ActivityFilter(id, optOut);
    } finally {
      context.unbindService(connection);
    }
  }

  /**
   * The advertising id that the system settings hold on devices without Play services
   * ("advertising_id", "limit_ad_tracking"); null when there is none. Throws when the opt-out
   * setting is missing.
   */
  public static ActivityFilter loadStoredInfo() throws android.provider.Settings.SettingNotFoundException {
    android.content.ContentResolver resolver = com.bumptech.glide.d.b().getContentResolver();
    String id = android.provider.Settings.Secure.getString(resolver, "advertising_id");
    if (id == null) {
      return null;
    }
    return new ActivityFilter(id, android.provider.Settings.Secure.getInt(resolver, "limit_ad_tracking") != 0);
  }

  /**
   * The unlocked read skips locking once a value is set; the second check under the lock keeps two
   * threads from both building one.
   */
  public final DiskCache getDelegate() {
    if ((DiskCache) cachedId == null) {
      synchronized (this) {
        if ((DiskCache) cachedId == null) {
          cachedId = ((DiskCache.Factory) ready).build();
        }
        // A null from the factory is replaced by a MultiTypeFactory, so the value is never null.
        if ((DiskCache) cachedId == null) {
          cachedId = new MultiTypeFactory(17);
        }
      }
    }
    return (DiskCache) cachedId;
  }

  @Override
  public final Object get() {
    if (cachedId == null) {
      synchronized (this) {
        if (cachedId == null) {
          Object t = ((ObjectProvider) ready).get();
          // Throws before caching on a null result, so a later call tries the wrapped provider
          // again.
          Preconditions.checkNotNull(t);
          cachedId = t;
        }
      }
    }
    return cachedId;
  }
}
