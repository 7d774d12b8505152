/*
 * Runnable that serves one Apollo request for a CacheHolder. It does nothing once the holder is
 * disposed and answers from the holder's cache when the request asks for that. Otherwise it starts
 * a RequestTask on the holder's dispatcher and passes the request down the interceptor chain.
 */
package app.fetch;

import com.apollographql.apollo.exception.ApolloException;

import java.util.concurrent.Executor;

import com.apollographql.apollo.interceptor.ApolloInterceptor.CallBack;
import com.apollographql.apollo.interceptor.ApolloInterceptor.FetchSourceType;
import com.apollographql.apollo.interceptor.ApolloInterceptor.InterceptorRequest;
import com.apollographql.apollo.interceptor.ApolloInterceptor.InterceptorResponse;
import com.apollographql.apollo.interceptor.ApolloInterceptorChain;

import app.util.MultiRoleWrapper;

public final class CacheFirstFetchTask implements Runnable {
    public final CacheHolder owner;
    public final InterceptorRequest request;
    public final CallBack callback;
    public final ApolloInterceptorChain fetcher;
    public final Executor executor;
    
    public CacheFirstFetchTask(CacheHolder owner, InterceptorRequest request, CallBack callback, ApolloInterceptorChain fetcher, Executor executor){
        this.owner = owner;
        this.request = request;
        this.callback = callback;
        this.fetcher = fetcher;
        this.executor = executor;
    }
    
    @Override
    public final void run() {
        // Checked only once at the start, so disposal after this point does not stop the task.
        if (this.owner.disposed) {
            return;
        } else if (this.request.fetchFromCache) {
            // A cache result reaches the callback as onFetch, then onResponse, then onCompleted.
            this.callback.onFetch(FetchSourceType.CACHE);
            try {
                InterceptorResponse response = this.owner.readFromCache(this.request);
                this.callback.onResponse(response);
                this.callback.onCompleted();
            } catch (ApolloException e) {
                this.callback.onFailure(e);
            }

        } else {
            this.owner.dispatcher.execute(new RequestTask(this.owner, this.request, 0));
            // Chain callbacks arrive through a MultiRoleWrapper in mode 4 that holds this task.
            this.fetcher.proceedAsync(this.request, this.executor, new MultiRoleWrapper(this,4));
        }
    }
}
