/*
 * Both branches go through owner's apolloStore and logger: kind selects a write or a rollback
 * keyed by the request's uniqueId. The store call's execute() finishes before run() returns, and
 * catching Exception in each branch keeps any failure from leaving run().
 */
package app.fetch;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.interceptor.ApolloInterceptor.InterceptorRequest;

/**
 * The cache interceptor's optimistic-update work for one request, run on its dispatcher: kind 0
 * writes the request's optimistic updates to the store and publishes them, any other kind rolls
 * them back. A failure is only logged.
 */
public final class RequestTask implements Runnable {
    public final CacheHolder owner;
    public final InterceptorRequest request;
    public final int kind;

    public RequestTask(CacheHolder owner, InterceptorRequest request, int kind) {
        this.owner = owner;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                try {
                    // optimisticUpdates is an Optional; when it is absent, kind 0 does nothing and
                    // nothing is written or published.
                    if (request.optimisticUpdates.isPresent()) {
                        Operation.Data updates = request.optimisticUpdates.get();
                        // uniqueId tags the written updates, and the rollback branch passes the
                        // same id, so a later rollback for this request refers to the same
                        // updates.
                        owner.apolloStore.writeOptimisticUpdatesAndPublish(request.operation, updates, request.uniqueId).execute();
                    }
                } catch (Exception e) {
                    owner.logger.e(e, "failed to write operation optimistic updates, for: %s", request.operation);
                }
                return;
            default:
                try {
                    owner.apolloStore.rollbackOptimisticUpdatesAndPublish(request.uniqueId).execute();
                } catch (Exception e) {
                    owner.logger.e(e, "failed to rollback operation optimistic updates, for: %s", request.operation);
                }
                return;
        }
    }
}
