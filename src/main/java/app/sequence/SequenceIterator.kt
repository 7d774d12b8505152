/*
 * Iterates in one of two modes fixed by the constructor. In generator mode, seed supplies the
 * first element and nextFunction derives each later one from the previous, stopping at the first
 * null. In sub-sequence mode, state counts elements taken from the underlying iterator:
 * skipToPosition discards them up to startIndex, and elements are then returned until endIndex.
 */
package app.sequence

import java.util.NoSuchElementException

// index 0 iterates a Generator, index 1 iterates the startIndex..endIndex part of a ProtoUtil.
class SequenceIterator : Iterator<Any?> {
    val index: Int
    val sequence: DecodedValue
    var next: Any? = null
    /**
     * In generator mode: -2 before the seed is used, -1 when the next element must be computed, 0
     * when exhausted, 1 when next holds an element.
     */
    var state: Int = 0

    constructor(generator: Generator) {
        this.index = 0
        this.sequence = generator
        state = -2
    }

    override fun hasNext(): Boolean {
        if (index == 0) {
            if (state < 0) {
                calculateNext()
            }
            return this.state == 1
        } else {
            skipToPosition()
            // With startIndex 2 and endIndex 5, the elements at positions 2, 3 and 4 are returned.
            if (state < (sequence as ProtoUtil).endIndex) {
                return (next as Iterator<Any?>).hasNext()
            }
            return false
        }
    }

    override fun next(): Any? {
        if (index == 0) {
            if (state < 0) {
                calculateNext()
            }
            if (state == 0) {
                throw NoSuchElementException()
            } else {
                val nextVar = next as Any
                state = -1
                return nextVar
            }
        } else {
            skipToPosition()
            if (state >= (sequence as ProtoUtil).endIndex) {
                throw NoSuchElementException()
            } else {
                state++
                return (next as Iterator<Any?>).next()
            }
        }
    }

    constructor(subSequence: ProtoUtil) {
        this.index = 1
        this.sequence = subSequence
        next = subSequence.sequence.iterator()
    }

    fun calculateNext() {
        // A null result ends the sequence, so null can never be produced as an element.
        next = if (state == -2) ((sequence as Generator).seed as Function0<Any?>).invoke() else (sequence as Generator).nextFunction.invoke(next!!)
        state = if (next == null) 0 else 1
    }

    fun skipToPosition() {
        while (true) {
            if (state >= (sequence as ProtoUtil).startIndex) {
                break
            }
            if ((next as Iterator<Any?>).hasNext()) {
                (next as Iterator<Any?>).next()
                state++
            } else {
                break
            }
        }
    }
}
