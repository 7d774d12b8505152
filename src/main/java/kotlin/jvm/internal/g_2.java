/*
 * Supplies the Function that an object delegates its calls to.
 */
package kotlin.jvm.internal;

import kotlin.Function;

public interface g_2 {
    Function getFunctionDelegate();
}
