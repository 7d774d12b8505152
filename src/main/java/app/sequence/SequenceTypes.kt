/*
 * Lazy sequence types over untyped values. Generator produces or maps values, ProtoUtil slices a
 * sequence, and NumberValue drops nulls from a Generator through NumberValueIterator. Nothing is
 * computed until an iterator is pulled.
 */
package app.sequence

/** The sequences of this package are Kotlin sequences of untyped values. */
typealias DecodedValue = Sequence<Any?>

/**
 * Kind 0: values from seed (a function giving the first value) and nextFunction (the next from the
 * previous one) until null. Kind 1: the values of seed (a sequence) passed through nextFunction.
 */
class Generator(val seed: Any, val nextFunction: (Any?) -> Any?, val kind: Int) : DecodedValue {
    override fun iterator(): Iterator<Any?> = if (kind == 0) {
        SequenceIterator(this)
    } else {
        object : Iterator<Any?> {
            /**
             * Any kind other than 0 takes this branch and needs seed to be a sequence, or the cast
             * fails.
             */
            val source = (seed as DecodedValue).iterator()

            override fun hasNext() = source.hasNext()

            /**
             * nextFunction runs lazily, once for each element pulled, and its results are passed
             * on unfiltered, null included.
             */
            override fun next() = nextFunction(source.next())
        }
    }
}

/** The elements of sequence from startIndex (inclusive) to endIndex (exclusive). */
class ProtoUtil(val sequence: DecodedValue, val startIndex: Int, val endIndex: Int) : DecodedValue {
    override fun iterator(): Iterator<Any?> = SequenceIterator(this)
}

/** The non-null values of a generated sequence. */
class NumberValue(val sequence: Generator) : DecodedValue {
    override fun iterator(): Iterator<Any?> = NumberValueIterator(this)
}

class NumberValueIterator(source: NumberValue) : Iterator<Any?> {
    private val iterator = source.sequence.iterator()
    // -1 not computed, 0 done, 1 item held
    private var nextState = -1
    private var nextItem: Any? = null

    private fun calcNext() {
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item != null) {
                nextItem = item
                nextState = 1
                return
            }
        }
        nextState = 0
    }

    override fun hasNext(): Boolean {
        // The state is computed only on demand, so hasNext can be called any number of times
        // without consuming items.
        if (nextState == -1) calcNext()
        return nextState == 1
    }

    override fun next(): Any? {
        if (nextState == -1) calcNext()
        if (nextState == 0) throw NoSuchElementException()
        val result = nextItem
        nextItem = null
        // Resetting to -1 makes the next call pull further. Example: a source of null, 3, null
        // gives hasNext true, then next 3, then hasNext false.
        nextState = -1
        return result
    }
}
