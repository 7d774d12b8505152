/*
 * Checks that ReportFileFilter in mode 0 accepts an "event" name without a trailing underscore,
 * that mode 1 accepts only the same name with the underscore, and that neither mode accepts a name
 * without the event prefix.
 */
package crashreport;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import org.junit.Test;

public class ReportFileFilterTest {

    @Test
    public void modeZeroTakesNormalEventFilesAndOtherModesPriorityOnes() {
        File dir = new File(".");
        ReportFileFilter normal = new ReportFileFilter(0);
        ReportFileFilter priority = new ReportFileFilter(1);

        assertTrue(normal.accept(dir, "event0000000001"));
        assertFalse(normal.accept(dir, "event0000000001_"));
        assertTrue(priority.accept(dir, "event0000000001_"));
        assertFalse(priority.accept(dir, "event0000000001"));
        // A name without the event prefix is refused in both modes, with or without the trailing
        // underscore.
        assertFalse(normal.accept(dir, "report"));
        assertFalse(priority.accept(dir, "report_"));
    }
}
