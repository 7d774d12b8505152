/*
 * Runnable that does one of several ad jobs picked by kind, reading target, context and animate
 * differently per kind. Kind 0 copies a test flag and a label onto a banner's options. Kind 1 adds
 * an activity to a tracker and may show an offer. Kind 2 adds a bar with a × button at the bottom
 * of an activity's content view. Any other kind may first run a ping-interval check, then takes an
 * alert from d.a or parses one from remote config, and routes it to one of four outputs. One of
 * those outputs schedules a new kind-2 task, so the default branch feeds the slider branch.
 */
package ads;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appbrain.AppBrainActivity;
import com.appbrain.AppBrainBanner;
import com.appbrain.AppBrainService;

import app.ads.ActionMap;
import app.ads.AdLoader;
import app.ads.AlertIdleHandler;
import app.ads.AlertState;
import app.ads.AnimationResetListener;
import app.ads.AppBrainCore;
import app.ads.AdOptionsBuilder;
import app.ads.ClickAction;
import app.ads.ClickHandler3;
import app.ads.Dimens;
import app.ads.EventLogger;
import app.ads.PeriodicRefresher;
import app.ads.RemoteConfig;
import app.ads.ConfigHolder;
import app.ads.RequestCache;
import app.ads.Strings;
import app.ads.ThrottleState;
import app.ads.UiHelper;
import app.core.AbPrefs;
import app.core.AppProperties;
import app.core.ClientFactory;
import app.core.MarketUtils;
import app.core.MemoryEditor;
import app.core.UiThreadUtil;
import app.database.ActivityTracker;
import app.fetch.DispatchTask;
import app.proto.ProfileMessage;
import i0.c0_2;
import util.IntArrays;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class AppAlertTask implements Runnable {
    /**
     * Values 0, 1 and 2 select the banner, tracker and slider branches of run; any other value
     * runs the ping-and-alert branch.
     */
    public final int kind;
    /**
     * Holds a banner, tracker, alert or core object, cast in run according to kind.
     */
    public final Object target;
    /**
     * Its meaning depends on kind: the banner's test flag, offer suppression for trackers,
     * slide-in for sliders, or whether the default branch runs the ping check.
     */
    public final boolean animate;
    /**
     * Holds a label string, an Activity, or a Context from which an activity is looked up,
     * depending on kind.
     */
    public final Object context;

    /**
     * Callers must pair kind with the target and context types that run casts to, or run throws
     * ClassCastException.
     */
    public AppAlertTask(int kind, Object target, boolean animate, Object context) {
        this.kind = kind;
        this.target = target;
        this.animate = animate;
        this.context = context;
    }

    /**
     * Builds a kind-2 slider task; the default branch schedules one of these for the alert it
     * chose.
     */
    public AppAlertTask(Activity activity, ProfileMessage alert, boolean animate) {
        this.kind = 2;
        this.context = activity;
        this.target = alert;
        this.animate = animate;
    }

    /**
     * Builds a kind-1 task that registers activity with tracker.
     */
    public AppAlertTask(ActivityTracker tracker, Activity activity, boolean animate) {
        this.kind = 1;
        this.target = tracker;
        this.context = activity;
        this.animate = animate;
    }

    @Override
    public final void run() {
        // Fields accessed from outer class
        final boolean animate = this.animate;
        final Object context = this.context;
        final Object target = this.target;

        switch (kind) {
            case 0: {
                AdOptionsBuilder banner = ((AppBrainBanner) target).optionsBuilder;
                String label = (String) context;
                List bannerOptions = AdLoader.loaders;
                // Labels are cut to at most 20 characters
                String shortLabel = label != null && label.length() > 20 ? label.substring(0, 20) : label;
                // animate becomes the test flag. For example, a 25-character label is stored as
                // its first 20 characters, and a null label stays null.
                banner.isTest = animate;
                banner.customAnalytics = shortLabel;
                return;
            }
            case 1: {
                // context must be the Activity being tracked; it goes into tracker.activities
                // before the refresh.
                ActivityTracker tracker = (ActivityTracker) target;
                Activity activity = (Activity) context;
                RemoteConfig remoteConfig = ConfigHolder.config;
                long elapsed = 0L;
                long timestamp = AbPrefs.INSTANCE.getSdkPrefs().getLong("usrcmbtr_timestamp", 0L);
                // elapsed stays 0 when usrcmbtr_timestamp was never stored; otherwise it is the
                // milliseconds since that time, handed to the ThrottleState below.
                if (timestamp != 0L) {
                    elapsed = System.currentTimeMillis() - timestamp;
                }
                ((Set) tracker.activities).add(activity);
                ActivityTracker.refresh();
                // When animate is true the offer is skipped, so such tasks only register the
                // activity.
                if (!animate) {
                    AdLoader.offerwallManager.showFirstMatchingOffer(activity, 1, new ThrottleState(tracker, elapsed));
                }
                return;
            }
            case 2: {
                // A finishing activity gets no slider.
                if (!((Activity) context).isFinishing()) {
                    ProfileMessage appAlert2 = (ProfileMessage) target;

                    Activity createSlider2 = (Activity) context;
                    boolean animate2 = animate;
                    Handler sliderHandler = UiHelper.handler;
                    Handler mainHandler = UiThreadUtil.mainHandler;
                    View contentView = createSlider2.findViewById(android.R.id.content);
                    // The bar is added as a child of the window's content FrameLayout. If the
                    // content view is some other type, break leaves the switch without adding
                    // anything.
                    final FrameLayout rootView = contentView instanceof FrameLayout ? (FrameLayout) contentView : null;
                    if (rootView == null) {
                        break;
                    }

                    // Check if already added
                    boolean alreadyAdded = false;
                    // Only direct children of the content frame are scanned for the slider tag, so
                    // a repeated task does not add a second bar.
                    for (int i = 0; i < rootView.getChildCount(); i++) {
                        Object tag = rootView.getChildAt(i).getTag();
                        if (tag != null && tag.equals("appbrain.internal.AppAlertSliderManager")) {
                            alreadyAdded = true;
                            break;
                        }
                    }
                    if (alreadyAdded) {
                        return;
                    }

                    // Colors
                    int textColor;
                    int bgColorTop;
                    int bgColorBottom;
                    // Page 0 gives white text on a translucent dark gradient and page 1 gives
                    // black text on a translucent light one. Any other page leaves all three
                    // colours at 0, which in ARGB is fully transparent.
                    switch (appAlert2.page) {
                        case 0:
                            textColor = 0xFFFFFFFF;
                            bgColorTop = 0xCC000000;
                            bgColorBottom = 0xCC444444;
                            break;
                        case 1:
                            textColor = 0xFF000000;
                            bgColorTop = 0xCCFFFFFF;
                            bgColorBottom = 0xCCBBBBBB;
                            break;
                        default:
                            textColor = 0;
                            bgColorTop = 0;
                            bgColorBottom = 0;
                            break;
                    }

                    // This value is both the bar's minimum height and the close button's width.
                    int dp50 = Dimens.dpToPx(50.0f);

                    // Text view
                    TextView textView = new TextView(createSlider2);
                    int dp16 = Dimens.dpToPx(16.0f);
                    int dp4 = Dimens.dpToPx(4.0f);
                    textView.setPadding(dp16, dp4, dp16, dp4);
                    textView.setText(appAlert2.alias);
                    textView.setTextColor(textColor);

                    // Close button
                    TextView closeButton = new TextView(createSlider2);
                    // Unit 1 is COMPLEX_UNIT_DIP, so the × is 28 dp, and gravity 17 is
                    // Gravity.CENTER.
                    closeButton.setTextSize(1, 28.0f);
                    closeButton.setTextColor(textColor);
                    ((ClientFactory) ClientFactory.getInstance()).getClass();
                    closeButton.setBackground(UiHelper.createBackground(0, bgColorBottom));
                    closeButton.setGravity(17);
                    closeButton.setText("×");
                    closeButton.setOnClickListener(new ClickAction(appAlert2, 2));

                    // Main view
                    LinearLayout mainView = new LinearLayout(createSlider2);
                    // The duplicate check above searches for this tag; changing one string without
                    // the other lets sliders stack.
                    mainView.setTag("appbrain.internal.AppAlertSliderManager");
                    // Orientation 0 is horizontal, and gravity 16 centres the children vertically.
                    mainView.setOrientation(0);
                    ((ClientFactory) ClientFactory.getInstance()).getClass();
                    mainView.setBackground(UiHelper.createBackground(bgColorTop, bgColorBottom));
                    mainView.setBaselineAligned(false);
                    mainView.setGravity(16);
                    mainView.setMinimumHeight(dp50);
                    // Width 0 with weight 1 lets the text take whatever width the 50 dp button
                    // leaves. -2 is WRAP_CONTENT and -1 is MATCH_PARENT, so the button spans the
                    // bar's full height.
                    mainView.addView(textView, new LinearLayout.LayoutParams(0, -2, 1.0f));
                    mainView.addView(closeButton, new LinearLayout.LayoutParams(dp50, -1));
                    // Only alerts with a region make the whole bar clickable; otherwise only the ×
                    // has a listener.
                    if (appAlert2.hasRegion()) {
                        mainView.setOnClickListener(new ClickHandler3(2, appAlert2, createSlider2));
                    }

                    // Full width, wrap-content height, and gravity 80 (Gravity.BOTTOM) pin the bar
                    // to the bottom of the content frame.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
                    params.gravity = 80;
                    rootView.addView(mainView, params);

                    // Keep track of the slider view
                    if (UiHelper.sliderViews == null) {
                        UiHelper.sliderViews = new ArrayList<>();
                    }
                    // The list is created lazily on first use. Entries are held as WeakReferences,
                    // so the list does not keep the bar or its activity reachable.
                    UiHelper.sliderViews.add(new WeakReference<>(mainView));

                    // Animate
                    if (animate2) {
                        // Offsets are relative to the bar's own size, so it moves from one bar
                        // height below its place (Y 1.0) up to 0 over 200 ms. For example, a 60 px
                        // bar starts 60 px lower.
                        TranslateAnimation anim = new TranslateAnimation(
                                1, 0.0f, 1, 0.0f, 1, 1.0f, 1, 0.0f);
                        anim.setDuration(200L);
                        anim.setAnimationListener(new AnimationResetListener());
                        mainView.startAnimation(anim);
                    }
                }
                return;
            }
            default: {
                // Only tasks with animate true run the ping check; the alert logic further down
                // runs either way.
                if (animate) {
                    RemoteConfig remoteConfig = ConfigHolder.config;
                    RemoteConfig.incrementCounter("init_called2");
                    AppBrainCore core = (AppBrainCore) target;
                    AppBrainCore coreInstance = AppBrainCore.instance;
                    String intervalKey;
                    int defaultInterval;
                    // Test mode defaults to a 30-second interval instead of 86400 seconds (one
                    // day); the config key named here can override either default.
                    if (core.isTestMode()) {
                        intervalKey = "test_ping_interval";
                        defaultInterval = 30;
                    } else {
                        intervalKey = "ping_interval";
                        defaultInterval = 86400;
                    }
                    int pingInterval = RemoteConfig.getInt(defaultInterval, intervalKey);
                    long now = System.currentTimeMillis();
                    AbPrefs prefs = AbPrefs.INSTANCE;
                    long lastPingDate = prefs.getSdkPrefs().getLong("last_check_ping", 0L);
                    // A stored time later than now is reset to 0 instead of pinging. Because 0 is
                    // older than any interval, the next qualifying run pings.
                    if (lastPingDate > now) {
                        // Stored time lies in the future: reset it
                        MemoryEditor editor = new MemoryEditor(prefs.getSdkPrefs());
                        editor.putLong("last_check_ping", 0L);
                        AbPrefs.commit(editor);
                    } else if (lastPingDate < now - pingInterval * 1000L) {
                        EventLogger logger = EventLogger.getInstance();
                        logger.queue.post(new PeriodicRefresher(logger));
                        // Writing now right after posting means another run within the interval
                        // does not post again.
                        MemoryEditor editor = new MemoryEditor(prefs.getSdkPrefs());
                        editor.putLong("last_check_ping", now);
                        AbPrefs.commit(editor);
                    }
                }
                // Alerts need an activity found from context that is not an AppBrainActivity, is
                // not dead, and whose core reports alert support; otherwise the task ends here.
                Activity cmpActivity = UiThreadUtil.findActivity((Context) context);
                if (cmpActivity != null && !(cmpActivity instanceof AppBrainActivity)
                        && !UiThreadUtil.isActivityDead(cmpActivity) && AppBrainCore.instance.isAlertSupported()) {
                    // A new alert is parsed from the app_alert config only while d.a is null; once
                    // it is set, later runs reuse that alert without reparsing.
                    if (com.bumptech.glide.d.a == null) {
                        RemoteConfig remoteConfig = ConfigHolder.config;
                        String configString = RemoteConfig.getString("app_alert", null);
                        if (configString != null) {
                            ProfileMessage parsed = null;
                            try {
                                // The config text is decoded with Base64 DEFAULT flags and parsed
                                // as a ProfileMessage. Bad Base64 (IllegalArgumentException) or
                                // the other caught exception leaves parsed null.
                                byte[] bytes = Base64.decode(configString, 0);
                                parsed = (ProfileMessage) c0_2.parseFrom(ProfileMessage.DEFAULT_INSTANCE, bytes);
                            } catch (com.appbrain.e.o_2 | IllegalArgumentException e) {
                                // An unreadable alert is ignored
                            }
                            if (parsed != null) {
                                com.bumptech.glide.d.i();
                                // d.i() runs first; an alert whose number is in d.c_2 is never
                                // stored in d.a by this run.
                                if (!com.bumptech.glide.d.c_2.contains(parsed.number)) {
                                    boolean canShow;
                                    // With bit 0x100 set, more than port seconds must have passed
                                    // since last_app_alert_discard. For example, with port 3600
                                    // and a discard 1000 s ago, 1000 > 3600 is false, so d.a stays
                                    // null. Without the bit the alert is always taken.
                                    if ((parsed.bitField & 0x100) == 256) {
                                        RemoteConfig discardConfig = ConfigHolder.config;
                                        long lastDiscard = AbPrefs.INSTANCE.getSdkPrefs().getLong("last_app_alert_discard", 0L);
                                        canShow = (int) ((System.currentTimeMillis() - lastDiscard) / 1000L) > parsed.port;
                                    } else {
                                        canShow = true;
                                    }
                                    if (canShow) {
                                        com.bumptech.glide.d.a = parsed;
                                    }
                                }
                            }
                        }
                    }
                    // d.a is read again so that an alert stored by an earlier run is shown even
                    // when nothing new was parsed.
                    ProfileMessage alert = com.bumptech.glide.d.a;
                    if (alert != null) {
                        if (alert.secure) {
                            // Only show the alert on a launcher activity
                            Intent mainIntent = new Intent("android.intent.action.MAIN");
                            mainIntent.addCategory("android.intent.category.LAUNCHER");
                            mainIntent.setPackage(cmpActivity.getPackageName());
                            // Entries without activityInfo are skipped. Matching compares the
                            // resolved class name with the running activity's exact class name, so
                            // any other activity returns without showing.
                            Iterator<ResolveInfo> i = MarketUtils.getPackageManager().queryIntentActivities(mainIntent, 0).iterator();
                            boolean isLegalTarget = false;
                            while (i.hasNext()) {
                                ActivityInfo curActivity = i.next().activityInfo;
                                if (curActivity == null) {
                                    continue;
                                }
                                String name = curActivity.name;
                                if (name != null && name.equals(cmpActivity.getClass().getName())) {
                                    isLegalTarget = true;
                                    break;
                                }
                            }
                            if (!isLegalTarget) {
                                return;
                            }
                        }
                        int[] ordinals = ActionMap.ordinals;
                        int mode = alert.mode;
                        int action;
                        // Modes 0, 1, 3 and 4 map to actions 1 to 4. Mode 2 or any other value
                        // gives 0, which the lookup below treats as 1.
                        if (mode == 0) {
                            action = 1;
                        } else if (mode == 1) {
                            action = 2;
                        } else if (mode == 3) {
                            action = 3;
                        } else if (mode == 4) {
                            action = 4;
                        } else {
                            action = 0;
                        }
                        // The case labels are the values ActionMap.ordinals holds at the index
                        // IntArrays.ordinal returns for the action, not the action itself.
                        switch (ordinals[IntArrays.ordinal(action == 0 ? 1 : action)]) {
                        case 1:
                            UiThreadUtil.post(new DispatchTask(cmpActivity, alert, 13));
                            break;
                        case 2: {
                            boolean animateSlider = UiHelper.animateSlider;
                            // This schedules a kind-2 task of this class, 200 ms later if sliders
                            // animate and at once otherwise. The same flag decides whether the bar
                            // slides in.
                            UiHelper.handler.postDelayed(new AppAlertTask(cmpActivity, alert, animateSlider),
                                    animateSlider ? 200L : 0L);
                            break;
                        }
                        case 3: {
                            PendingIntent resultPI = null;
                            // Without a region the notification gets a null content intent, so
                            // tapping it sends nothing.
                            if (alert.hasRegion()) {
                                Intent notificationIntent = new Intent(cmpActivity, AppBrainService.class);
                                notificationIntent.setAction("appalert");
                                notificationIntent.putExtra("appbrain.internal.AppAlertNotificationManager.Alert", alert.toByteArray());
                                // Using alert.number as the request code keeps PendingIntents for
                                // different alerts apart.
                                resultPI = PendingIntent.getService(cmpActivity, alert.number, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
                            }
                            // A non-empty host serves as both ticker and title. Otherwise alias is
                            // the ticker and the application label is the title.
                            String ticker = !TextUtils.isEmpty(alert.host) ? alert.host : alert.alias;
                            String title = !TextUtils.isEmpty(alert.host) ? alert.host
                                    : MarketUtils.getPackageManager().getApplicationLabel(cmpActivity.getApplicationInfo()).toString();
                            String createLocale = AppProperties.get().locale;
                            // The channel is created with two localized strings before the builder
                            // is requested.
                            ClientFactory.getInstance().createNotificationChannel2(cmpActivity, Strings.get(32, createLocale), Strings.get(33, createLocale));
                            Notification n = ClientFactory.getInstance().createNotificationBuilder(cmpActivity).setContentTitle(title).setContentText(alert.alias).setContentIntent(resultPI).build();
                            // A null build result skips posting, but the alert still goes to d.d
                            // below.
                            if (n != null) {
                                n.tickerText = ticker;
                                n.icon = cmpActivity.getApplicationInfo().icon;
                                // 16 is FLAG_AUTO_CANCEL, so tapping the notification removes it;
                                // -3 clears bit 2, DEFAULT_SOUND, and keeps the other defaults.
                                n.flags = 16;
                                n.defaults &= -3;
                                NotificationManager nm = (NotificationManager) cmpActivity.getSystemService("notification");
                                // The tag plus alert.number identify the notification, so posting
                                // the same alert again replaces it instead of adding another.
                                nm.notify("appbrain.internal.AppAlertNotificationManager", alert.number, n);
                            }
                            com.bumptech.glide.d.d(alert, false);
                            break;
                        }
                        case 4: {
                            // d.b is created once and then shared by every idle handler added
                            // here.
                            if (com.bumptech.glide.d.b == null) {
                                com.bumptech.glide.d.b = new AlertState();
                            }
                            AlertState state = com.bumptech.glide.d.b;
                            HashMap cacheEntries = RequestCache.cache;
                            // The handler is added to the calling thread's queue and runs when
                            // that queue next goes idle, with this activity, the alert and the
                            // shared state.
                            Looper.myQueue().addIdleHandler(new AlertIdleHandler(cmpActivity, alert, state));
                            break;
                        }
                        default:
                            break;
                        }
                    }
                }
                return;
            }
        }
    }
}
