/*
 * Checks that AutoValueEvent equals an event built by Event.ofData when code, payload and priority
 * all match, and that equal events hash alike. It also checks that a null payload is rejected with
 * a named message.
 */
package app.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Priority;
import org.junit.Test;

public class AutoValueEventTest {

    @Test
    public void equalsAnyEventWithTheSameFieldsAndRequiresPayloadFirst() {
        assertEquals(new AutoValueEvent(null, "p", Priority.DEFAULT), Event.ofData("p"));
        // Code 7 breaks the equality, since the event built by Event.ofData has a null code.
        assertNotEquals(new AutoValueEvent(7, "p", Priority.DEFAULT), Event.ofData("p"));
        assertEquals(new AutoValueEvent(7, "p", Priority.HIGHEST).hashCode(), new AutoValueEvent(7, "p", Priority.HIGHEST).hashCode());
        // The null payload is reported before the null priority, so the message names the payload.
        NullPointerException e = assertThrows(NullPointerException.class, () -> new AutoValueEvent(1, null, null));
        assertEquals("Null payload", e.getMessage());
    }
}
