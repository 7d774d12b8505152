package app.ads;

/**
 * A queue of events that still have to be sent.
 */
public abstract class EventQueueHolder {
	/**
	 * Single shared queue of events waiting to be sent.
	 */
	public final static EventLogger2 eventQueue = new EventLogger2();

}
