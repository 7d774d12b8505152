/*
 * Pairs an Apollo interceptor request with the callback that must receive its result, so both can
 * be queued and handled together. Two instances are equal when both parts match.
 */
package batching;

import com.apollographql.apollo.interceptor.ApolloInterceptor;

public final class QueryToBatch {

    public final ApolloInterceptor.InterceptorRequest request;
    public final ApolloInterceptor.CallBack callback;

    public QueryToBatch(ApolloInterceptor.InterceptorRequest request, ApolloInterceptor.CallBack callback) {
        com.bumptech.glide.c.p(request, "request");
        com.bumptech.glide.c.p(callback, "callback");
        this.request = request;
        this.callback = callback;
    }

    /**
     * The request is compared first, so a differing request decides the result before the callback
     * is looked at.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QueryToBatch)) {
            return false;
        }
        QueryToBatch queryToBatch = (QueryToBatch) other;
        if (!com.bumptech.glide.c.f(this.request, queryToBatch.request)) {
            return false;
        }
        if (!com.bumptech.glide.c.f(this.callback, queryToBatch.callback)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Both fields are dereferenced here, which relies on them being non-null.
        int result = this.request.hashCode();
        return (31 * result) + this.callback.hashCode();
    }

    public String toString() {
        return "QueryToBatch(request=" + this.request + ", callback=" + this.callback + ')';
    }
}
