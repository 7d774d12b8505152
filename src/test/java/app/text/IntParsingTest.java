/*
 * parseIntOrNull must accept a leading plus or minus and reach Integer.MIN_VALUE exactly. It must
 * return null for 2147483648, a lone sign and trailing non-digits.
 */
package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class IntParsingTest {

    @Test
    public void parsesSignedDecimalsAndRejectsMalformedOrOutOfRange() {
        assertEquals(Integer.valueOf(42), IntParsingKtKt.parseIntOrNull("+42"));
        assertEquals(Integer.valueOf(Integer.MIN_VALUE), IntParsingKtKt.parseIntOrNull("-2147483648"));
        // One past Integer.MAX_VALUE overflows, so the result is null.
        assertNull(IntParsingKtKt.parseIntOrNull("2147483648"));
        assertNull(IntParsingKtKt.parseIntOrNull("-"));
        assertNull(IntParsingKtKt.parseIntOrNull("4x"));
    }
}
