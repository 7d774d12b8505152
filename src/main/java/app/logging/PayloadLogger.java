/*
 * Puts a fixed label before each payload and hands the line to LogSink; string concatenation
 * prints a null payload as null.
 */
package app.logging;

/**
 * Logs the request payloads the offerwall sends (OfferwallPage.encodeData) to its sink.
 */
public final class PayloadLogger {
    public final LogSink sink;

    public PayloadLogger(LogSink sink) {
        this.sink = sink;
    }

    public final void log(Object payload) {
        sink.log("Offerwall payload: " + payload);
    }
}
