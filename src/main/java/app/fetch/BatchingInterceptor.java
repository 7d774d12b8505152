/*
 * Apollo interceptor whose constructor and interceptAsync pass each argument to c.p along with its
 * parameter name. interceptAsync then builds a QueryToBatch from the request and callback, and
 * dispose acts only when writer is set.
 */
package app.fetch;

import java.util.concurrent.Executor;

import batching.QueryToBatch;
import com.apollographql.apollo.interceptor.ApolloInterceptor;
import com.apollographql.apollo.interceptor.ApolloInterceptor.CallBack;
import com.apollographql.apollo.interceptor.ApolloInterceptor.InterceptorRequest;
import com.apollographql.apollo.interceptor.ApolloInterceptorChain;

public final class BatchingInterceptor implements ApolloInterceptor {
	public QueryToBatch writer;
	
	public BatchingInterceptor( com.bumptech.glide.d batcher ) {

		com.bumptech.glide.c.p( batcher, "batcher" );
	}
	@Override
	public final void interceptAsync( InterceptorRequest request, ApolloInterceptorChain picture, Executor dispatcher, CallBack callBack ) {

		com.bumptech.glide.c.p( request, "request" );
		com.bumptech.glide.c.p( dispatcher, "dispatcher" );
		com.bumptech.glide.c.p( callBack, "callBack" );

		// The chain argument is not passed on; only the request and callback go into the
		// QueryToBatch.
		new QueryToBatch( request, callBack );
		// always fails with a NullPointerException
		throw null;
	}
	@Override
	public final void dispose() {
		if( writer != null ) {
			// always fails with a NullPointerException
			throw null;
		}
	}
}
