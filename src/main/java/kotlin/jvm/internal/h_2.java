/*
 * A Function that also reports how many arguments it takes.
 */
package kotlin.jvm.internal;

import kotlin.Function;

public interface h_2 extends Function {
    int getArity();
}
