/*
 * Single Runnable that switches on kind and reads target, arg1 and arg2 as types specific to that
 * kind. Its jobs are delivering a cached Apollo response, setting banner sizes, signalling a fresh
 * start, collecting installed-package statistics, timing out a banner load, and checking split
 * files. Each branch casts the fields itself, so the caller must pass the types the chosen kind
 * expects, or run throws ClassCastException.
 */
package app.fetch;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.appbrain.AppBrainBanner;
import com.google.android.play.core.internal.zzaw;
import com.google.android.play.core.splitinstall.d;

import app.ads.AdOptionsBuilder;
import app.ads.DialogUtils;
import app.ads.EventLogger;
import app.ads.InstallStats;
import adcore.StringDecoder;
import app.ads.VectorPrefStore;
import app.ads.VectorPrefs;

import ads.AdSize2;

import app.mediation.BannerSlot;
import app.mediation.BannerMediator;
import app.mediation.LoadError;

import app.core.MarketUtils;
import app.core.ResultCallback;

import ads.mediation.ProviderInfo;

import app.proto.ErrorReportBuilder;
import app.proto.SettingsMessage;

import com.apollographql.apollo.interceptor.ApolloInterceptor.InterceptorRequest;
import com.apollographql.apollo.interceptor.ApolloInterceptor.InterceptorResponse;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.database.ActivityTracker;

public final class TaskRunner implements Runnable {

	public final int kind;
	public final Object target;
	public final Object arg1;
	public final Object arg2;
	
	public TaskRunner(final int kind, final Object target, final Object arg1, final Object arg2) {
		this.target = target;
		this.arg1 = arg1;
		this.arg2 = arg2;
		this.kind = kind;
	}
	
	@Override
	public void run() {
		final ResultCallback callback;
		final VectorPrefStore store;
		VectorPrefs prefs;
		switch (this.kind) {
			case 0:
				((CacheHolder) this.target).handleResponse((InterceptorRequest) this.arg1, (InterceptorResponse) this.arg2);
				break;
			case 1:
				AdOptionsBuilder options = ((AppBrainBanner) this.target).optionsBuilder;
				final AdSize2 resolvedSize = (AdSize2) this.arg1;
				final AdSize2 requestedSize = (AdSize2) this.arg2;
				options.resolvedSize = resolvedSize;
				options.requestedSize = requestedSize;
				break;
			case 2:
				// A null Bundle is taken to mean there is no saved state, and only then is a fresh
				// start recorded.
				if(  (Bundle)this.arg2 == null ) {
					ActivityTracker.onFreshStart();
				}
				break;
			case 3:

				final long now = SystemClock.elapsedRealtime();
				synchronized (MarketUtils.class) {
					// reload the installed package list when missing or older than a minute
					if (MarketUtils.cachedList == null || MarketUtils.cachedAt < now - 60000L) {
						try {
							List<PackageInfo> installed = com.bumptech.glide.d.b().getPackageManager().getInstalledPackages(0);
							MarketUtils.cachedList = installed;
							if (MarketUtils.converters != null && installed != null) {
								installed.size();
							}
							// The timestamp is set only on success, so a failed load is tried
							// again on the next run.
							MarketUtils.cachedAt = now;
						} catch (Throwable e) {
							e.printStackTrace();
							if (MarketUtils.converters != null) {
								EventLogger logger = EventLogger.getInstance();
								ErrorReportBuilder report = EventLogger.newReport(4);
								String message = e.getMessage();
								report.prepareWrite();
								SettingsMessage details = (SettingsMessage) report.instance;
								// A null message leaves the label unset, and the report is still
								// logged.
								if (message != null) {
									details.bitField |= 0x10;
									details.label = message;
								}
								logger.log(report);
							}
						}
					}
				}

				final List packages_ = MarketUtils.cachedList;

				// A list that was never loaded is treated as empty, so the loop below finds no
				// packages.
				final List packages = packages_ == null ? Collections.emptyList(): packages_;
				
				callback = (ResultCallback) this.arg1;
				prefs = (VectorPrefs) this.arg2;
				store = VectorPrefStore.instance;
				InstallStats stats = new InstallStats( prefs.ola );
				PackageManager packageManager = MarketUtils.getPackageManager();

				// The first two per-package failures are skipped. The third is logged through c.d
				// under "vectorfeed" and stops the loop, so callback receives the unchanged arg2
				// prefs.
				int failedCount = 0;
				Iterator iterator = packages.iterator();
				for(;;){
					if( !iterator.hasNext() ) {
						int flags = 0;
						// Bit 0 marks a non-empty preferences file. Bits 1 and 2 each mark that
						// one of two named classes can be loaded.
						if (com.bumptech.glide.d.b().getSharedPreferences(StringDecoder.decode(StringDecoder.encodedPrefsName), 0).getAll().size() > 0) {
							flags = 1;
						}
						String className = StringDecoder.decode(StringDecoder.encodedClassName);
						List list = DialogUtils.entries;
						boolean disabled = false;

						try {
							Class.forName(className);
							disabled = true;
						} catch (Throwable ignored) {
						}
						if (disabled) {
							flags |= 2;
						}

						className = StringDecoder.decode(StringDecoder.encodedOtherClassName);
						disabled = false;
						try {
							Class.forName(className);
							disabled = true;
						} catch (Throwable ignored) {
						}
						if (disabled) {
							flags |= 4;
						}
						int[] bools = stats.counts;
						// The flags go into slot 1 of the counts array before that array is passed
						// to the new VectorPrefs.
						bools[1] = flags;
						prefs = new VectorPrefs(stats.earliestInstall, stats.installedCount, stats.weekCount, stats.monthCount, bools);
						break;
					}
					final PackageInfo packageInfo = (PackageInfo) iterator.next();
					Throwable failure;
					try {

						String installer = packageManager.getInstallerPackageName(packageInfo.packageName);
						stats.addPackage(packageInfo, installer);
						continue;
					}catch (Throwable e) {
						if( ++failedCount != 3 ) {
							continue;
						}
						failure = e;
					}

					com.bumptech.glide.c.d( "vectorfeed",failure ); break;
				}

				callback.onResult(prefs);
				break;
			case 4:
				final BannerSlot state = (BannerSlot) this.arg1;
				// Only state 1 is moved to 2, so a second run for the same slot reports no repeat
				// timeout.
				if (state.state == 1) {
					state.state = 2;

					final BannerMediator mediator =(BannerMediator)this.target;
					final ProviderInfo providerInfo = (ProviderInfo)this.arg2;
					mediator.onBannerFailed( providerInfo, LoadError.TIMEOUT );
				}
				break;
			default:

				final List files = (List) this.arg1;
				final d listener = (d) this.arg2;

				final boolean verified;
				try {
					// Any exception while checking the files reports -11 to the listener and
					// returns without either follow-up call.
					verified = zzaw.zza((zzaw) this.target).zzb(files);
				} catch (Exception e) {
					Log.e("SplitCompat", "Error checking verified files.", e);
					listener.c(-11);
					return;
				}

				if (verified) {
					zzaw.zzc((zzaw) this.target, listener);
				} else {
					zzaw.zzb((zzaw) this.target, files, listener);
				}
		}

	}
}
