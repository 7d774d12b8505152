/*
 * Pairs an HTTP status code with response bytes in two final fields that only the constructor
 * sets.
 */
package app.fetch;

/**
 * The status code of an HTTP request and the body read on 200 (null otherwise).
 */
public final class FetchResponse {
    public final int code;
    public final byte[] body;

    public FetchResponse(int code, byte[] body) {
        this.code = code;
        this.body = body;
    }
}
