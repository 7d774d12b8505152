/*
 * Checks that Generator yields a seed and then each next value until the next function returns
 * null, and that ProtoUtil yields elements 1 up to but not including 3 of a sequence. mapSequence
 * on such a slice skips null results.
 */
package app.sequence

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SequenceUtilsTest {
    @Test
    fun generatedAndSlicedSequences() {
        // The next function returns null once x reaches 4, so the sequence ends at 4.
        val counting = Generator({ 1 }, { x -> if ((x as Int) < 4) x + 1 else null }, 0)
        assertEquals(listOf(1, 2, 3, 4), counting.toList())
        assertEquals(4, counting.maxOrNull())

        val slice = ProtoUtil(sequenceOf<Any?>(1, 2, 3, 4), 1, 3)
        assertEquals("2,3", slice.joinToString(","))
        // 2 maps to null and is skipped, so the first result is 3 times 10.
        assertEquals(30, slice.mapSequence { if (it == 2) null else (it as Int) * 10 }.firstOrNull())
        // A one-element source has nothing at index 1, so the slice is empty.
        assertNull(ProtoUtil(sequenceOf<Any?>(1), 1, 3).mapSequence { it }.firstOrNull())
    }
}
