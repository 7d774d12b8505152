/*
 * Holds one shared uptime-clock factory from the data-transport time module, created on first
 * class use.
 */
package clock;

import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory;

public abstract class UptimeClockHolder {
  public static final TimeModule_UptimeClockFactory uptimeClock = new TimeModule_UptimeClockFactory();
}
