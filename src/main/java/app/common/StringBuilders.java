/*
 * Appends one element to an Appendable, through the transform when there is one, otherwise by a
 * conversion chosen from the element's type.
 */
package app.common;

import kotlin.jvm.functions.Function1;

/**
 * Appends one element of a joined sequence: through transform when given, else as text.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static void appendElement(Appendable buffer, Object element, Function1<Object, ? extends CharSequence> transform) {
        try {
            if (transform != null) {
                buffer.append(transform.invoke(element));
            } else if (element == null || element instanceof CharSequence) {
                // A null element lands here, and Appendable then appends the four characters
                // "null".
                buffer.append((CharSequence) element);
            } else if (element instanceof Character) {
                // Unboxes to append(char), so a Character adds that character and not its code.
                buffer.append((Character) element);
            } else {
                buffer.append(String.valueOf(element));
            }
        } catch (java.io.IOException e) {
            // Appendable.append declares IOException, so it is rethrown unchecked and callers need
            // no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
