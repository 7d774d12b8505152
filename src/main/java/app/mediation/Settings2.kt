/*
 * A weighted draw without replacement over two parallel lists that must stay aligned: add appends
 * to both, and next removes the same index from both.
 */
package app.mediation

import ads.mediation.ProviderInfo
import java.util.Random

/**
 * The providers of a mediation config still to be tried. next() draws one at random, weighted by
 * its weight in the config, and removes it, so each provider is tried at most once.
 */
class Settings2 {
    val providers = ArrayList<ProviderInfo>()
    val weights = ArrayList<Float>()
    val random = Random()

    /** Queues the config's providers with their weights (weights[i] belongs to providers[i]). */
    fun addAll(config: ads.mediation.Settings2) {
        for (i in 0 until config.values.size) {
            // The loop runs over values, and floats is read at the same index.
            add(config.values[i] as ProviderInfo, config.floats[i])
        }
    }

    fun add(info: ProviderInfo, weight: Float) {
        providers.add(info)
        weights.add(weight)
    }

    /** The next provider to try, or null when every provider was tried. */
    fun next(): ProviderInfo? {
        if (providers.isEmpty()) return null
        var total = 0f
        for (weight in weights) total += Math.max(weight, 0f)
        var index = 0
        // Providers without a positive weight come last, in config order.
        if (total > 0f) {
            // Example: weights [2, 0, 3] give total 5. With draw 2.5, index 0 fails (2.5 >= 2) and
            // leaves 0.5, index 1 is skipped, and index 2 is picked since 0.5 < 3.
            var draw = random.nextFloat() * total
            // This is the fallback when float rounding leaves draw at or above every remaining
            // weight: the last entry is taken.
            index = providers.size - 1
            for (i in weights.indices) {
                val weight = Math.max(weights[i], 0f)
                if (weight > 0f && draw < weight) {
                    index = i
                    break
                }
                draw -= weight
            }
        }
        weights.removeAt(index)
        return providers.removeAt(index)
    }
}
