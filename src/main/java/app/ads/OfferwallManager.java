/*
 * Chooses and shows interstitial offers. buildOfferList() decodes the offer list from a base64
 * remote setting, then removes or appends the comeback entry (mode 1) according to a stored
 * preference. showFirstMatchingOffer() walks that list in order and skips offers of another mode
 * or rejected by the filter. It fills absent fields from remote config and stops at the first
 * offer an InterstitialManager shows. Both synchronized methods share lastShownTime: showing is
 * refused within 2 seconds of it, and reportEvent reports at most once per 30 seconds and also
 * moves it. The two static instances keep separate timers.
 */
package app.ads;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Base64;

import java.util.ArrayList;
import java.util.Iterator;

import app.core.AbPrefs;
import app.core.PrefsStore;
import util.IntArrays;
import app.proto.AdFormat;
import app.proto.Action;
import app.proto.ActionBuilder;
import app.proto.ActionList;
import app.proto.ActionTarget;
import app.proto.TimedMessage;
import app.proto.TimedMessageBuilder;
import i0.c0_2;
import ads.AdSettings;
import ads.DisplayMode;
import app.text.StateFormatter;

public final class OfferwallManager {
    public static final OfferwallManager primary = new OfferwallManager();
    public static final OfferwallManager secondary = new OfferwallManager();
    /**
     * Long.MIN_VALUE means nothing has been shown, so both time checks pass on the first call.
     */
    public long lastShownTime = Long.MIN_VALUE;

    public static ArrayList<Action> buildOfferList() {
        ArrayList<Action> offers = new ArrayList<>();

        RemoteConfig lut1 = ConfigHolder.config;
        String offerConfig = RemoteConfig.getString("actintevts", null);
        if (offerConfig != null) {
            // A malformed string or undecodable bytes is dropped silently, which leaves the list
            // empty before the comeback step.
            try {
                byte[] proto = Base64.decode(offerConfig, Base64.URL_SAFE);
                offers.addAll(((ActionList) c0_2.parseFrom(ActionList.DEFAULT_INSTANCE, proto)).items_);
            } catch (com.appbrain.e.o_2 | IllegalArgumentException e) {
                // ignore
            }
        }

        RemoteConfig lut2 = ConfigHolder.config;
        PrefsStore sdkPrefs = AbPrefs.INSTANCE.getSdkPrefs();
        int[] configValues = IntArrays.ofLength(3);
        // The stored preference, 0 when absent, selects one of the three values from
        // IntArrays.ofLength(3), and that value chooses the branch below.
        int userComebackConfValue = configValues[sdkPrefs.getInt(0, "usrcmbtr_conf")];

        switch (userComebackConfValue) {
            case 1:
                break;
            // Drops every mode-1 offer; removing through the iterator keeps the walk valid.
            case 2:
                Iterator<Action> iter2 = offers.iterator();
                while (iter2.hasNext()) {
                    if (iter2.next().getMode() == 1) {
                        iter2.remove();
                    }
                }
                break;
            // Adds a default comeback entry only when no mode-1 offer exists: title
            // "event_user_comeback", kind 1, weight 1.0 and a timed payload of 300,000 ms.
            case 3:
                boolean modified = false;
                for (Action offer : offers) {
                    if (offer.getMode() == 1) {
                        modified = true;
                    }
                }
                if (!modified) {
                    ActionBuilder ob = (ActionBuilder) Action.DEFAULT_INSTANCE.createBuilder();
                    TimedMessageBuilder tb = (TimedMessageBuilder) TimedMessage.DEFAULT_INSTANCE.createBuilder();
                    tb.ensureMutable();
                    TimedMessage span = (TimedMessage) tb.instance;
                    span.bitField0_ = 1 | span.bitField0_;
                    span.timeMillis_ = 300000;
                    ob.ensureMutable();
                    Action comeback = (Action) ob.instance;
                    comeback.payload_ = tb.build();
                    comeback.payloadCase_ = 2;
                    ob.ensureMutable();
                    comeback = (Action) ob.instance;
                    comeback.bitField0_ |= 1;
                    comeback.kind_ = 1;
                    ob.ensureMutable();
                    comeback = (Action) ob.instance;
                    comeback.bitField0_ |= 0x10;
                    comeback.title_ = "event_user_comeback";
                    ob.ensureMutable();
                    comeback = (Action) ob.instance;
                    comeback.bitField0_ |= 8;
                    comeback.weight_ = 1.0d;
                    offers.add((Action) ob.build());
                }
                break;
            // Any other value is reported and the list returned as is; case 1 also leaves it
            // unchanged.
            default:
                com.bumptech.glide.c.c("Unhandled config: " + StateFormatter.configName(userComebackConfValue));
                break;
        }
        return offers;
    }

    public synchronized void reportEvent(String reason, String sampleKey) {
        long ltime = SystemClock.elapsedRealtime();
        // A call inside the 30-second window returns without reporting and without moving the
        // time.
        if (lastShownTime < ltime - 30000) {
            lastShownTime = ltime;
            RemoteConfig config = ConfigHolder.config;
            // An absent or unparsable setting gives 3, so one event in 8 is reported.
            int sampleAmount = RemoteConfig.getInt(3, sampleKey);
            // Reports one in 2^sampleAmount events
            if (Math.random() < 1.0 / (1 << sampleAmount)) {
                EventLogger reporter = EventLogger.getInstance();
                reporter.getClass();
                ImpressionReporter task = new ImpressionReporter(reporter, reason, sampleAmount);
                reporter.queue.enqueue(task);
            }
        }
    }

    public synchronized void showFirstMatchingOffer(Activity activity, int type, OfferFilter filter) {
        long now = SystemClock.elapsedRealtime();
        // Skips showing within 2 seconds of the last successful show or of the last accepted
        // report, since both set lastShownTime.
        if (lastShownTime > now - 2000) {
            return;
        }
        // The list is rebuilt from config on each call, so a changed setting applies to the next
        // show.
        for (Action offer : buildOfferList()) {
            if (offer.getMode() != type) {
                continue;
            }
            if (filter.matches(offer)) {
                AdSettings settings = new AdSettings();
                settings.setPlatformName(offer.title_);
                // Bit 0x80 marks priority_ as present; 1 selects fullscreen, 2 selects dialog, and
                // any other value keeps the AdSettings default.
                if ((offer.bitField0_ & 0x80) == 0x80) {
                    if (offer.priority_ == 1) {
                        settings.displayMode = DisplayMode.FULLSCREEN;
                    } else if (offer.priority_ == 2) {
                        settings.displayMode = DisplayMode.DIALOG;
                    }
                }
                ActionTarget inter;
                // Bits 0x2, 0x4 and 0x8 mark primary, secondary and weight as present; absent ones
                // come from remote config, with defaults 0, 86400 and 0.0.
                if ((offer.bitField0_ & 0x2) == 0x2) {
                    inter = offer.primary_;
                    if (inter == null) {
                        inter = ActionTarget.DEFAULT_INSTANCE;
                    }
                } else {
                    PlacementConfig placementConfig = PlacementConfigHolder.config;
                    inter = PlacementConfig.readPlacement(0, "intldint", "intldsam");
                }
                ActionTarget offerwall;
                if ((offer.bitField0_ & 0x4) == 0x4) {
                    offerwall = offer.secondary_;
                    if (offerwall == null) {
                        offerwall = ActionTarget.DEFAULT_INSTANCE;
                    }
                } else {
                    PlacementConfig placementConfig = PlacementConfigHolder.config;
                    offerwall = PlacementConfig.readPlacement(86400, "offerwall", "intshsam");
                }
                double skipAfter;
                if ((offer.bitField0_ & 0x8) == 0x8) {
                    skipAfter = offer.weight_;
                } else {
                    RemoteConfig config = ConfigHolder.config;
                    skipAfter = RemoteConfig.getDouble("iskip", 0.);
                }

                AdFormat source;
                // A mode with no mapping gets a null source, which is logged and still passed to
                // show().
                switch (EventTypeSwitch.mapping[IntArrays.ordinal(offer.getMode())]) {
                    case 1:
                        source = AdFormat.USER_COMEBACK_INTERSTITIAL_EVENT;
                        break;
                    case 2:
                        source = AdFormat.ACTIVITY_STARTED_INTERSTITIAL_EVENT;
                        break;
                    default:
                        source = null;
                        com.bumptech.glide.c.g("Missing OfferWallSource for InterstitialEventType " + StateFormatter.eventTypeName(offer.getMode()));
                }
                InterstitialManager controller =
                        new InterstitialManager(new InterstitialOptions(settings), inter, null, false);
                controller.prepareWithContext(activity);
                boolean showSuccess = controller.show(activity, offerwall, skipAfter, source);
                // Only a successful show updates lastShownTime and ends the loop; a failed one
                // moves on to the next matching offer.
                if (showSuccess) {
                    lastShownTime = SystemClock.elapsedRealtime();
                }
                if (showSuccess) {
                    break;
                }
            }
        }
    }
}
