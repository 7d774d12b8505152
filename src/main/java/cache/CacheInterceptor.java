/*
 * An ApolloInterceptor that forces a cache fetch for each request and hands the result to AppDao;
 * it keeps no state.
 */
package cache;

import app.database.AppDao;

import com.apollographql.apollo.interceptor.ApolloInterceptor;
import com.apollographql.apollo.interceptor.ApolloInterceptorChain;

import java.util.concurrent.Executor;

/**
 * Answers a request from the cache only; a miss becomes an empty response marked as coming from
 * the cache (AppDao kind 2).
 */
public final class CacheInterceptor implements ApolloInterceptor {

    @Override
    public void interceptAsync(InterceptorRequest request, ApolloInterceptorChain chain, Executor dispatcher, CallBack callBack) {
        // A modified copy is sent down the chain, and the caller's request is left unchanged.
        InterceptorRequest cacheRequest = request.toBuilder().fetchFromCache(true).build();
        chain.proceedAsync(cacheRequest, dispatcher, new AppDao(this, callBack, cacheRequest, 2));
    }

    @Override
    public void dispose() {
    }
}
