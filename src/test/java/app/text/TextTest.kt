/*
 * split yields BooleanValue's ranges between commas, each found by indexOf and reported with
 * delimiter length 1, and turns them into substrings.
 */
package app.text

import org.junit.Assert.assertEquals
import org.junit.Test

class TextTest {
    private fun split(text: String, limit: Int) =
        BooleanValue(text, 0, limit, { i -> indexOf(',', i).takeIf { it >= 0 }?.let { it to 1 } })
            .map { text.substring(it) }.toList()

    @Test
    fun rangesBetweenDelimitersUpToTheLimit() {
        assertEquals(listOf("a", "b", "", "c"), split("a,b,,c", 0))
        // Limit 2 stops after two pieces, and the last one keeps the rest, delimiters included; 0
        // above means no limit.
        assertEquals(listOf("a", "b,,c"), split("a,b,,c", 2))
    }

}
