/*
 * Holds one shared event-clock factory from the data-transport time module, created on first class
 * use.
 */
package clock;

import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory;

public abstract class EventClockHolder {
  public static final TimeModule_EventClockFactory eventClock = new TimeModule_EventClockFactory();
}
