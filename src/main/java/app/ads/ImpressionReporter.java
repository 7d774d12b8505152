/*
 * Sends one Attachment, labeled with text and with sourceType as its end value, in a new
 * EventLogger request, and then asks the host logger to schedule its next run with 10000 as the
 * delay.
 */
package app.ads;

import app.proto.Attachment;
import app.proto.AttachmentBuilder;
import app.proto.Request2;
import i0.j_2;
import i0.u_2;
import i0.g0_2;
import i0.c0_2;

public final class ImpressionReporter implements Runnable {
  public final EventLogger host;
  public final String text;
  public final int sourceType;

  public ImpressionReporter(EventLogger host, String text, int sourceType) {
    this.host = host;
    this.text = text;
    this.sourceType = sourceType;
  }

  @Override
  public void run() {
    AttachmentBuilder builder =
        (AttachmentBuilder) Attachment.DEFAULT_INSTANCE.newBuilderForType();
    builder.copyOnWrite();
    Attachment attachment = (Attachment) builder.instance;
    String text = this.text;
    // getClass() throws NullPointerException on a null text before anything is written, so it acts
    // as a null check.
    text.getClass();
    // label_ takes presence bit 4 and end_ takes bit 2.
    attachment.bitField0_ |= 4;
    attachment.label_ = text;
    builder.copyOnWrite();
    attachment = (Attachment) builder.instance;
    attachment.bitField0_ |= 2;
    attachment.end_ = sourceType;

    u_2 requestBuilder = EventLogger.newRequest();
    requestBuilder.copyOnWrite();
    Request2 request = (Request2) requestBuilder.instance;
    g0_2 targets = request.targets;
    // targets is made mutable before the add, in the same way as annotations in DelayedTask.
    if (!((j_2) targets).a) {
      request.targets = c0_2.mutableCopy(targets);
    }
    request.targets.add((Attachment) builder.build());
    EventLogger.send((Request2) requestBuilder.build());
    host.scheduleNext(10000);
  }
}
