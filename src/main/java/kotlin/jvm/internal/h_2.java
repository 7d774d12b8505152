package kotlin.jvm.internal;

import core.Delegate;

public interface h_2 extends Delegate {
    /**
     * Reports how many arguments this delegate expects.
     */
    int getArity();
}
