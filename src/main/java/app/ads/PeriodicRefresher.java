package app.ads;

import app.proto.Request2;
import app.protobuf.ProtoBuilder;

/**
 * Sends an urgent request, then schedules the next run 10 seconds later.
 */
public final class PeriodicRefresher implements Runnable {
  public final EventLogger host;

  public PeriodicRefresher(EventLogger host) {
    this.host = host;
  }

  @Override
  public void run() {
    ProtoBuilder builder = EventLogger.newRequest();
    builder.copyOnWrite();
    Request2 request = (Request2) builder.instance;
    // Bit 4 marks the urgent field as present.
    request.bitField |= 4;
    request.urgent_ = true;
    EventLogger.send((Request2) builder.build());
    host.scheduleNext(10000);
  }
}
