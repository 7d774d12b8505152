package app.fetch;

import java.util.concurrent.Executor;

import batching.QueryToBatch;
import interceptor.FetchInterceptor;
import interceptor.InterceptorCallback;
import interceptor.InterceptorRequest;

public final class BatchingInterceptor implements FetchInterceptor {
	public QueryToBatch writer;
	
	public BatchingInterceptor( com.bumptech.glide.d batcher ) {

		com.bumptech.glide.c.p( batcher, "batcher" );
	}
	@Override
	public final void intercept( InterceptorRequest request, Picture picture, Executor dispatcher, InterceptorCallback callBack ) {

		// Each argument is checked by name before the batch is built, so a null is reported under
		// its own label.
		com.bumptech.glide.c.p( request, "request" );
		com.bumptech.glide.c.p( dispatcher, "dispatcher" );
		com.bumptech.glide.c.p( callBack, "callBack" );

		new QueryToBatch( request, callBack );
		// always fails with a NullPointerException
		throw null;
	}
	@Override
	public final void dispose() {
		// Only a non-null writer reaches the throw; with no writer set, dispose does nothing.
		if( writer != null ) {
			// always fails with a NullPointerException
			throw null;
		}
	}
}
