/*
 * Holds fixed batching limits, a 10 ms interval and at most 10 queries per batch, and compares
 * them by value.
 */
package batching;

import java.util.concurrent.TimeUnit;

public final class BatchConfig {
    public final int maxBatchSize;
    public final long batchIntervalMillis;

    public BatchConfig() {
        // toMillis on a millisecond value returns it unchanged, so this is simply 10.
        this.batchIntervalMillis = TimeUnit.MILLISECONDS.toMillis(10);
        this.maxBatchSize = 10;
    }

    @Override
    public boolean equals(Object o2) {
        if (this == o2) {
            return true;
        }
        if (!(o2 instanceof BatchConfig)) {
            return false;
        }
        BatchConfig batchConfig = (BatchConfig) o2;
        if (this.batchIntervalMillis != batchConfig.batchIntervalMillis) {
            return false;
        }
        if (this.maxBatchSize != batchConfig.maxBatchSize) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starting from 0, the first step leaves Long.hashCode(10) = 10, then 31*10 +
        // Integer.hashCode(10) gives 320 for the default config.
        int result = 0;
        result = 31 * result + Long.hashCode(this.batchIntervalMillis);
        result = 31 * result + Integer.hashCode(this.maxBatchSize);
        return result;
    }

    @Override
    public String toString() {
        // batchingEnabled is written as a constant false rather than read from a field, so it
        // plays no part in equals or hashCode.
        return "BatchConfig(batchingEnabled=false" + ", batchIntervalMs=" + this.batchIntervalMillis + ", maxBatchSize=" + this.maxBatchSize + ')';
    }
}
