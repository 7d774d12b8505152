package app.text

/**
 * An [Iterator] over the ranges of [BooleanValue.text] that lie between the matches found by [BooleanValue.findMatch].
 */
class MatchIterator(val input: BooleanValue) : Iterator<IntRange> {
  // Index the next match is searched from; -1 once the text is used up.
  var nextIndex = input.startIndex.coerceIn(0, input.text.length)
  var position = nextIndex
  var matchCount = 0
  
  // The range returned by the next call to next().
  var range: IntRange? = null
  
  var state = -1
  
  // Default is -1
  // 0 represents no next range
  // 1 represents next range available
  
  fun calculateNext() {
    if (nextIndex < 0) {
      state = 0
      range = null
    } else {
      val limit: Int = input.limit
      // After limit - 1 matches the rest of the text is the last range, so limit 2 yields at most
      // two ranges.
      if ((limit > 0 && ++matchCount >= limit) || (nextIndex > input.text.length)) {
        range = IntRange(position, input.text.lastIndex)
        nextIndex = -1
      } else {
        val match: Pair<Int, Int>? = input.findMatch.invoke(input.text, nextIndex) as Pair<Int, Int>?
        if (match == null) {
          range = IntRange(position, input.text.lastIndex)
          nextIndex = -1
        } else {
          val (index: Int, length: Int) = match
          // With position 0, a match at 3 of length 1 gives 0..2 and moves position to 4.
          range = position until index
          position = index + length
          // An empty match moves the search on by one so it cannot repeat at the same index.
          nextIndex = position + (if (length == 0) 1 else 0)
        }
      }
      state = 1
    }
  }
  
  override fun hasNext(): Boolean {
    if (state == -1) calculateNext()
    return state == 1
  }
  
  override fun next(): IntRange {
    if (state == -1) calculateNext()
    if (state == 0) throw NoSuchElementException()
    val result: IntRange = range as IntRange
    range = null
    state = -1
    return result
  }
}
