package app.text

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TextTest {
    private fun split(text: String, limit: Int) =
        BooleanValue(text, 0, limit, { i -> indexOf(',', i).takeIf { it >= 0 }?.let { it to 1 } })
            .map { text.substring(it) }.toList()

    @Test
    fun rangesBetweenDelimitersUpToTheLimit() {
        assertEquals(listOf("a", "b", "", "c"), split("a,b,,c", 0))
        assertEquals(listOf("a", "b,,c"), split("a,b,,c", 2))
    }

    @Test
    fun parsesSignedDecimalIntsOnly() {
        assertEquals(12, "+12".parseIntOrNull())
        assertEquals(-2147483648, "-2147483648".parseIntOrNull())
        assertNull("2147483648".parseIntOrNull())
        assertNull("-".parseIntOrNull())
        assertNull("1a".parseIntOrNull())
    }
}
