/*
 * Sends an EventLogger request marked urgent (bit 4 with urgent_ true), and then asks the host to
 * schedule its next run with 10000 as the delay.
 */
package app.ads;

import app.proto.Request2;
import i0.u_2;

public final class PeriodicRefresher implements Runnable {
  public final EventLogger host;

  public PeriodicRefresher(EventLogger host) {
    this.host = host;
  }

  @Override
  public void run() {
    u_2 builder = EventLogger.newRequest();
    builder.copyOnWrite();
    Request2 request = (Request2) builder.instance;
    request.bitField |= 4;
    request.urgent_ = true;
    EventLogger.send((Request2) builder.build());
    host.scheduleNext(10000);
  }
}
