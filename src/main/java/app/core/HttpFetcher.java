/*
 * Performs one HTTP exchange through a lazily created shared instance: a GET, or a POST of an
 * octet-stream body that may be gzipped. It returns the status code and, for 200 only, the whole
 * response body. Protocol-relative URLs get https, and 301/302 responses that reach the loop are
 * followed by hand up to five times. Each attempt runs StateFormatter.check on the policy before
 * it configures the connection. The stream and connection are released in finally on every exit,
 * including after a 200 body has been read into memory.
 */
package app.core;

import app.ads.ShowTask;
import app.fetch.FetchResponse;
import app.state.StateFormatter;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class HttpFetcher {
    public static HttpFetcher instance;
    /**
     * Volatile, so a policy set on one thread is seen by requests on other threads.
     */
    public volatile ShowTask policy;

    public HttpFetcher() {
    }

    public static synchronized HttpFetcher getInstance() {
        if (instance == null) {
            instance = new HttpFetcher();
        }
        return instance;
    }

    public final FetchResponse fetch(byte[] body, String urlStr, boolean gzip) throws IOException {
        if (urlStr != null && urlStr.startsWith("//")) {
            urlStr = "https:" + urlStr;
        }
        HttpURLConnection connection = null;
        int redirectsFollowed = 0;
        int statusCode = 0;
        byte[] content = null;
        InputStream in = null;
        // Höchstens fünf Weiterleitungen werden verfolgt.
        while (redirectsFollowed < 5) {
            connection = (HttpURLConnection) new URL(urlStr).openConnection();
            try {
                try {
                    StateFormatter.check(policy);
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(30000);
                    connection.setInstanceFollowRedirects(true);
                    connection.setRequestProperty("User-Agent", (String) FetchDefaults.USER_AGENT.get());
                    if (body != null) {
                        byte[] bodyData = body;
                        if (gzip) {
                            // With gzip on, the request body is compressed and the response is
                            // read through GZIPInputStream; asking for identity keeps the
                            // connection from decompressing the response on its own first.
                            connection.setRequestProperty("Accept-Encoding", "identity");
                            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                            GZIPOutputStream gzipOut = new GZIPOutputStream(buffer, 8192);
                            gzipOut.write(body);
                            gzipOut.close();
                            bodyData = buffer.toByteArray();
                        }
                        connection.setRequestMethod("POST");
                        connection.setUseCaches(false);
                        connection.setDoOutput(true);
                        // Fixed-length streaming sends the known byte count instead of buffering
                        // or chunking the body.
                        connection.setFixedLengthStreamingMode(bodyData.length);
                        connection.setRequestProperty("Content-Length", Integer.toString(bodyData.length));
                        connection.setRequestProperty("Content-Type", "application/octet-stream");
                        OutputStream os = connection.getOutputStream();
                        os.write(bodyData);
                        os.close();
                    } else {
                        connection.setRequestMethod("GET");
                    }
                    statusCode = connection.getResponseCode();
                    // Only a 200 returns content, and the body is read in full before finally
                    // closes the stream.
                    if (statusCode == 200) {
                        in = connection.getInputStream();
                        InputStream processed = gzip ? new GZIPInputStream(in, 8192) : new BufferedInputStream(in, 8192);
                        in = processed;
                        content = com.bumptech.glide.d.e(processed);
                        return new FetchResponse(statusCode, content);
                    }
                    // On 301 or 302 the Location header becomes the next URL, and the next pass
                    // repeats all setup, including the body.
                    if (statusCode == 302 || statusCode == 301) {
                        String location = connection.getHeaderField("Location");
                        redirectsFollowed++;
                        connection.disconnect();
                        connection = null;
                        urlStr = location;
                    } else {
                        // Any other status returns with null content instead of throwing.
                        content = null;
                        return new FetchResponse(statusCode, content);
                    }
                } catch (IllegalStateException e) {
                    // Only this IllegalStateException becomes an IOException, so callers treat it
                    // like a network error; any other IllegalStateException is rethrown as it is.
                    if (e.getMessage() != null && e.getMessage().contains("cache is closed")) {
                        throw new IOException("Temporary Android 'cache is closed' problem");
                    }
                    throw e;
                } catch (SecurityException e2) {
                    // A SecurityException also reaches the caller as an IOException.
                    throw new IOException(e2);
                }
            } finally {
                com.bumptech.glide.d.c(in);
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        // Reached only after five redirects, returning the last 301/302 status with null content.
        content = null;
        return new FetchResponse(statusCode, content);
    }
}
