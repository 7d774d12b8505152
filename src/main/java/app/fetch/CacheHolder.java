/*
 * Sits in Apollo's interceptor chain between the call and the network. interceptAsync hands each
 * request to a task on the dispatcher. That task uses readFromCache for a cache-first read and
 * handleResponse once a network answer arrives. The store is shared by all requests; disposed is a
 * flag that dispose sets for running tasks to see.
 */
package app.fetch;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.internal.ApolloLogger;
import com.apollographql.apollo.cache.ApolloCacheHeaders;
import com.apollographql.apollo.cache.normalized.ApolloStore;
import com.apollographql.apollo.cache.normalized.Record;
import com.apollographql.apollo.cache.normalized.internal.ResponseNormalizer;
import com.apollographql.apollo.cache.normalized.internal.Transaction;
import com.apollographql.apollo.cache.normalized.internal.WriteableStore;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.interceptor.ApolloInterceptor;
import com.apollographql.apollo.interceptor.ApolloInterceptorChain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * The Apollo cache interceptor (its optimistic-update work is RequestTask, its publishing
 * DispatchTask kind 0): a request that may be served from the cache is read from the store
 * (CacheFirstFetchTask), any other goes on down the chain and its network response is written to
 * the store, on the dispatcher when async is set (app.util.MultiRoleWrapper kind 4).
 */
public final class CacheHolder implements ApolloInterceptor {
    public final ApolloStore apolloStore;
    public final Executor dispatcher;
    public final ApolloLogger logger;
    public final boolean async;
    /**
     * Volatile, so a dispose on one thread is seen by a task running on the dispatcher.
     */
    public volatile boolean disposed;

    public CacheHolder(ApolloStore apolloStore, Executor dispatcher, ApolloLogger logger, boolean async) {
        this.apolloStore = apolloStore;
        this.dispatcher = dispatcher;
        this.logger = logger;
        this.async = async;
    }

    @Override
    public void interceptAsync(InterceptorRequest request, ApolloInterceptorChain chain, Executor dispatcher,
            CallBack callBack) {
        // Returns at once; reading, fetching and callbacks all happen on the dispatcher.
        dispatcher.execute(new CacheFirstFetchTask(this, request, callBack, chain, dispatcher));
    }

    @Override
    public void dispose() {
        this.disposed = true;
    }

    /** A miss (no data for the operation in the store) is reported as an ApolloException. */
    public InterceptorResponse readFromCache(InterceptorRequest request) throws ApolloException {
        // A fresh normalizer for each read collects the records the read touched, which are
        // returned with the response.
        ResponseNormalizer<Record> normalizer = this.apolloStore.cacheResponseNormalizer();
        // execute runs the store read on the calling thread and waits for its result.
        Response response = (Response) this.apolloStore.read(request.operation, request.operation.responseFieldMapper(),
                normalizer, request.cacheHeaders).execute();
        // Null data means the store lacks part of the query, which counts as a miss.
        if (response.getData() != null) {
            // No HTTP response is attached, because the data came from the store.
            return new InterceptorResponse(null, response, normalizer.records());
        }
        throw new ApolloException("Cache miss for operation " + request.operation);
    }

    /**
     * Writes the response's records to the store (not for a response with errors unless partial
     * responses are to be stored), drops the request's optimistic updates and publishes the changed
     * keys. A failure is logged.
     */
    public void handleResponse(final InterceptorRequest request, InterceptorResponse response) {
        try {
            Set<String> keys = new HashSet<>();
            // An absent parsed response counts as having no errors.
            boolean hasErrors = response.parsedResponse.isPresent() && response.parsedResponse.get().hasErrors();
            // e.g. a response with errors is written only when the request carries
            // STORE_PARTIAL_RESPONSES; a response without cache records is never written.
            if (response.cacheRecords.isPresent()
                    && (!hasErrors || request.cacheHeaders.hasHeader(ApolloCacheHeaders.STORE_PARTIAL_RESPONSES))) {
                final List<Record> records = new ArrayList<>();
                for (Record record : (Collection<Record>) response.cacheRecords.get()) {
                    // Each record is tagged with the request's unique id before it is merged.
                    records.add(record.toBuilder().mutationId(request.uniqueId).build());
                }
                // merge returns the keys of the records it changed, which are added to the set to
                // publish.
                keys.addAll(this.apolloStore.writeTransaction(new Transaction<WriteableStore, Set<String>>() {
                    @Override
                    public Set<String> execute(WriteableStore cache) {
                        return cache.merge(records, request.cacheHeaders);
                    }
                }));
            }
            // Runs even when nothing was written, so this request's optimistic updates are always
            // removed and the keys they touched are published as well.
            keys.addAll(this.apolloStore.rollbackOptimisticUpdates(request.uniqueId).execute());
            // One publish covers both sources of keys, and the set holds each key once.
            this.apolloStore.publish(keys);
        } catch (Exception e) {
            // Caught and logged, so a store failure does not propagate to the caller.
            this.logger.e(e, "Failed to cache operation response", new Object[0]);
        }
    }
}
