/*
 * A lazy sequence of delimiter-separated ranges; all the matching is done by the MatchIterator
 * built over this object.
 */
package app.text

/**
 * The ranges of text between the delimiters that findMatch finds (index and length of the next
 * match from an index), searched from startIndex; limit > 0 caps the number of ranges.
 */
class BooleanValue(
    val text: CharSequence,
    val startIndex: Int,
    val limit: Int,
    val findMatch: CharSequence.(Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    /**
     * A new MatchIterator is built on each call, so nothing is searched until iteration starts.
     */
    override fun iterator(): Iterator<IntRange> = MatchIterator(this)
}
