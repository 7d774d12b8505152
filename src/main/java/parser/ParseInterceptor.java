/*
 * Sits in an Apollo interceptor chain. interceptAsync passes each request on to the next
 * interceptor, and parse() is the step that turns the resulting OkHttp response into an
 * InterceptorResponse. That response carries the parsed operation response and the normalizer's
 * records. The normalizer, field mapper and scalar adapters are fixed at construction and reused
 * for every parse. The disposed flag is the only mutable state: dispose() sets it, and it is read
 * before each request is passed on.
 */
package parser;

import app.database.AppDao;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.cache.normalized.internal.ResponseNormalizer;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.exception.ApolloHttpException;
import com.apollographql.apollo.exception.ApolloParseException;
import com.apollographql.apollo.interceptor.ApolloInterceptor;
import com.apollographql.apollo.interceptor.ApolloInterceptorChain;
import com.apollographql.apollo.response.OperationResponseParser;

import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.Response;

/**
 * Turns the HTTP response of the next interceptor into the operation's parsed response (its
 * callback is AppDao kind 0). After dispose() results are dropped.
 */
public final class ParseInterceptor implements ApolloInterceptor {
    /**
     * Volatile because dispose() may run on a different thread than interceptAsync; nothing in
     * this class sets it back to false.
     */
    public volatile boolean disposed;
    private final ResponseNormalizer<Map<String, Object>> normalizer;
    private final ResponseFieldMapper responseFieldMapper;
    private final ScalarTypeAdapters scalarTypeAdapters;

    public ParseInterceptor(ResponseNormalizer<Map<String, Object>> normalizer, ResponseFieldMapper responseFieldMapper,
            ScalarTypeAdapters scalarTypeAdapters) {
        this.normalizer = normalizer;
        this.responseFieldMapper = responseFieldMapper;
        this.scalarTypeAdapters = scalarTypeAdapters;
    }

    @Override
    public void interceptAsync(InterceptorRequest request, ApolloInterceptorChain chain, Executor dispatcher, CallBack callBack) {
        // A disposed interceptor neither proceeds nor calls callBack, so the request ends here.
        if (!disposed) {
            chain.proceedAsync(request, dispatcher, new AppDao(this, request, callBack, 0));
        }
    }

    @Override
    public void dispose() {
        disposed = true;
    }

    /**
     * A successful HTTP response is parsed with the operation's mapper; any other status fails
     * with ApolloHttpException.
     */
    public InterceptorResponse parse(Operation operation, Response httpResponse) throws ApolloException {
        // Checked before the try block, so a non-2xx status surfaces as ApolloHttpException and is
        // not rewrapped as a parse failure; a 404, for example, never reaches the parser.
        if (!httpResponse.isSuccessful()) {
            throw new ApolloHttpException(httpResponse);
        }
        try {
            OperationResponseParser parser = new OperationResponseParser(operation, responseFieldMapper, scalarTypeAdapters, normalizer);
            // The parser reads straight from the body's source. fromCache is true only when OkHttp
            // also holds a cache response for this exchange.
            com.apollographql.apollo.api.Response parsed = parser.parse(httpResponse.body().source())
                    .toBuilder().fromCache(httpResponse.cacheResponse() != null).build();
            return new InterceptorResponse(httpResponse, parsed, normalizer.records());
        } catch (Exception e) {
            // Any failure inside the block, including a null body, closes the response and is
            // rethrown as ApolloParseException with the original exception as its cause.
            httpResponse.close();
            throw new ApolloParseException("Failed to parse http response", e);
        }
    }
}
