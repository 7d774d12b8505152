/*
 * Provides small helpers over DecodedValue, NumberValue and Generator that iterate elements in
 * order.
 */
package app.sequence

import app.common.StringBuilders

/**
 * A null return means either that the sequence is empty or that its first element is null.
 */
inline fun NumberValue.firstOrNull(): Any? {
  val iterator = NumberValueIterator(this)
  if (!iterator.hasNext()) {
    return null
  }
  return iterator.next()
}

fun DecodedValue.joinToString(separator: String): String {
  var count: Int = 0
  val buffer: StringBuilder = StringBuilder()
  buffer.append("")
  for (element: Any? in this) {
    count++
    if (count > 1) {
      buffer.append(separator)
    }
    StringBuilders.appendElement(buffer, element, null)
  }
  buffer.append("")
  return buffer.toString()
}

public fun DecodedValue.mapSequence(transform: (Any?) -> Any?): NumberValue { 
	return NumberValue(Generator(this, transform, 1))
}

fun DecodedValue.toMutableList(): ArrayList<Any?> {
  val destination: ArrayList<Any?> = ArrayList<Any?>()
  for (item: Any? in this) {
  	destination.add(item)
  }
  return destination
}

fun DecodedValue.toList(): List<Any?> = kotlin.jvm.internal.l_2.B(this.toMutableList())

fun Generator.maxOrNull(): Comparable<*>? {
  val iterator: Iterator<Any?> = this.iterator()
  if (!iterator.hasNext()) return null
  // Every element must be Comparable. The maximum is replaced only on a strictly greater value, so
  // the first of equal maxima is kept.
  var max: Comparable<Any> = iterator.next() as Comparable<Any>
  while (iterator.hasNext()) {
    val e: Comparable<Any> = iterator.next() as Comparable<Any>
    if (max.compareTo(e) < 0) max = e
  }
  return max
}
