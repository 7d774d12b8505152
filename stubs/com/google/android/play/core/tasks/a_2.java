// Stand-in for a Play Core internal class: the listener holder of a Task (R8 merged the complete/failure/success
// holders into one); the Play Core version the app used is not served.
package com.google.android.play.core.tasks;

public final class a_2 {
    /** Lock held while the listener is read or called. */
    public final Object c = new Object();
    /** The OnComplete/OnFailure/OnSuccess listener, null once removed. */
    public Object d;

    public a_2(Object listener) {
        this.d = listener;
    }
}
