// Stand-in for the image library's active-resource cleaner (package-private in the library on the
// class path): a reference queue, and what is done with each reference the queue hands out
// (BackgroundTask type 19 takes them one by one, for good).
package worker;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;

public abstract class QueueWorker {
    public final ReferenceQueue<Object> queue = new ReferenceQueue<>();

    public abstract void process(Reference<?> reference);
}
