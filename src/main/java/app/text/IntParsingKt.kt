/*
 * Parses an optionally signed decimal Int, returning null for an empty string, a lone sign, any
 * non-digit or overflow. Digits are accumulated as a negative number so that Int.MIN_VALUE fits;
 * for example, "-12" goes 0, -1, -12 and is returned as is.
 */
package app.text

fun String.parseIntOrNull(): Int? {
  val radix: Int = 10
  kotlin.jvm.internal.l_2.j(radix)
  val length: Int = this.length
  if (length == 0) return null
  var index: Int
  var sign: Int
  var limit: Int
  val start: Char = this[0]
  // Both '+' and '-' sort below '0', so only a leading sign can take this branch.
  if (start < '0') {
    index = 1
    if (length == 1) return null
    if (start == '-') {
      sign = -1
      limit = Int.MIN_VALUE
    } else if (start == '+') {
      sign = 1
      limit = -2147483647
    } else return null
  } else {
    index = 0
    sign = 1
    limit = -2147483647
  }
  // Initial bound; replaced by limit / radix the first time the accumulator passes it.
  var maxQoutient: Int = -59652323
  var accumulator: Int = 0
  while (index < length) {
    val digit: Int = Character.digit(get(index).code, radix)
    if (digit < 0) return null
    if (accumulator < maxQoutient) {
      if (maxQoutient != -59652323) return null
      maxQoutient = limit / radix
      if (accumulator < maxQoutient) return null
    }
    var next: Int = accumulator * radix
    // Rejects a digit that would push past limit: "-2147483648" parses, but "2147483648" returns
    // null.
    if (next < limit + digit) return null
    next -= digit
    accumulator = next
    index++
  }
  return if (sign == -1) accumulator else -accumulator
}
