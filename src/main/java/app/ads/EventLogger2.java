/*
 * Builds timestamped Event2 records and appends them to a synchronized, persisted list, and keeps
 * one Metric per tag in the TimeTracker's map. recordOfferShown() reads the stored metric for a
 * tag to decide one of two things: skip, or first log a closing event with timing parameters. When
 * it does not skip, it logs a shown event and replaces the metric with a fresh level-0 entry. Each
 * builder step calls ensureMutable() and sets a presence bit for the field it writes.
 */
package app.ads;

import android.os.SystemClock;

import java.util.Collections;
import java.util.List;

import app.core.ClientFactory;
import app.proto.EventBuilder;
import app.proto.Event2;
import app.proto.Metric;
import app.proto.MetricLite;
import format.StateFormatter;

public final class EventLogger2 {
  public final TimeTracker cache;
  public final List<Event2> events;

  public EventLogger2() {
    cache = new TimeTracker();
    // synchronizedList lets logEvent add from several threads; iterating the list still needs a
    // lock on it.
    events = Collections.synchronizedList(
        (List) new PersistedEventList(Event2.DEFAULT_INSTANCE.getParserForType()));
  }

  public static EventBuilder buildEvent(
      String tag, int type, String adappId, String extId) {
    EventBuilder tb = (EventBuilder) Event2.DEFAULT_INSTANCE.createBuilder();
    tb.ensureMutable();
    Event2 t = (Event2) tb.instance;
    // A null tag throws NullPointerException here, before anything is set; adappId and extId are
    // checked the same way below.
    tag.getClass();
    t.bitField |= 2;
    t.name_ = tag;
    tb.ensureMutable();
    t = (Event2) tb.instance;
    // A type of 0 is rejected by throwing NullPointerException; other values are converted by
    // StateFormatter.toNumber.
    if (type == 0) {
      throw null;
    }
    t.bitField |= 4;
    t.level_ = StateFormatter.toNumber(type);
    // duration_ receives time since boot, while timestamp_ below gets wall-clock milliseconds.
    long now = SystemClock.elapsedRealtime();
    tb.ensureMutable();
    t = (Event2) tb.instance;
    t.bitField |= 0x10;
    t.duration_ = now;
    long now2 = System.currentTimeMillis();
    tb.ensureMutable();
    t = (Event2) tb.instance;
    t.bitField |= 8;
    t.timestamp_ = now2;
    tb.ensureMutable();
    t = (Event2) tb.instance;
    adappId.getClass();
    t.bitField |= 0x20;
    t.tag_ = adappId;
    tb.ensureMutable();
    t = (Event2) tb.instance;
    extId.getClass();
    t.bitField |= 0x40;
    t.detail_ = extId;
    return tb;
  }

  public final void logEvent(
      String tag, int type, String adappId, String extId, boolean multi) {
    EventBuilder tb =
        buildEvent(tag, type, adappId, extId);
    // Only a type-4 event with multi set is marked sticky.
    if (type == 4 && multi) {
      tb.ensureMutable();
      Event2 opt = (Event2) tb.instance;
      opt.bitField |= 0x80;
      opt.sticky_ = true;
    }
    events.add((Event2) tb.build());
  }

  public final void recordOfferShown(
      String tag, String adappId, String extId) {
    EntryMap adapter = cache.tracker;
    Metric metric = (Metric) adapter.get(tag);
    // Level 1 or 2 for this tag means no event is logged and the metric is kept; only the interval
    // is reset.
    if (metric != null
        && (metric.level_ == 1
          || metric.level_ == 2)) {
      ClientFactory.setInterval(0L);
      return;
    }
    if (metric != null
        && metric.level_ == 0) {
      // diff is the time since the level-0 metric was stored, clamped to 0 if the clock went
      // backwards, in which case now stays the current time. Stored at 1,000 and now 4,000 gives
      // diff 3,000 and start 1,000.
      long now = System.currentTimeMillis();
      long elapsed = metric.elapsedMillis_;
      long diff = now - elapsed;
      if (diff < 0) {
        diff = 0;
      } else {
        now = elapsed;
      }
      String extra = TimeTracker.buildTimeParams(now, diff);
      // A type-7 event closes the earlier showing using its own source, before a type-1 event logs
      // the new one.
      EventQueueHolder.eventQueue.logEvent(tag, 7,
          metric.source_, extra, false);
    }
    EventQueueHolder.eventQueue.logEvent(
        tag, 1, adappId, extId, false);
    MetricLite mb = (MetricLite) Metric.DEFAULT_INSTANCE.createBuilder();
    long time = System.currentTimeMillis();
    mb.ensureMutable();
    Metric m = (Metric) mb.instance;
    m.presenceBits |= 2;
    m.elapsedMillis_ = time;
    mb.ensureMutable();
    m = (Metric) mb.instance;
    m.presenceBits |= 1;
    m.level_ = 0;
    mb.ensureMutable();
    m = (Metric) mb.instance;
    adappId.getClass();
    m.presenceBits |= 4;
    m.source_ = adappId;
    mb.ensureMutable();
    m = (Metric) mb.instance;
    extId.getClass();
    m.presenceBits |= 8;
    m.detail_ = extId;
    // put replaces the tag's metric, so each tag keeps only its latest showing.
    adapter.put(tag, (Metric) mb.build());
    ClientFactory.setInterval(0L);
  }
}
