// Stand-in for the second ad SDK's servers (sdk, ad and mediation servers), which are an outside
// ad service: a plain HTTP server on this machine. It takes the SDK's POST to <path>?action=<a>,
// unwraps the request envelope (field 2: action, field 3: the request's bytes; gzip when sent so),
// records what it received and answers each action with a message built from a data file.
package sdkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Data file, one answer line each, fields separated by white space:
 * <pre>
 * ai  int  ping_interval  3600     setting for the remote settings' int store (ItemList field 1)
 * ai  ext  some_key       value    setting for the ext store (ItemList field 2)
 * ba  raw  CgRu...                 the answer's bytes, base64
 * </pre>
 * Settings lines make the answer a WrapperMessage {1: ItemList}; an action without lines gets an
 * empty message.
 */
public final class SdkServerStandIn implements HttpHandler, Closeable {
    public static final class Received {
        public final String action;
        public final byte[] payload;

        public Received(String action, byte[] payload) {
            this.action = action;
            this.payload = payload;
        }
    }

    public final List<Received> received = Collections.synchronizedList(new ArrayList<Received>());
    /**
     * The next this many requests are answered with HTTP 500; stats sends (which the SDK's start and its
     * stats queue make at any time) are not counted.
     */
    public volatile int failuresLeft;
    private final Map<String, byte[]> answers = new HashMap<>();
    private final HttpServer server;

    public SdkServerStandIn(File dataFile) throws IOException {
        Map<String, ByteArrayOutputStream> intItems = new HashMap<>();
        Map<String, ByteArrayOutputStream> extItems = new HashMap<>();
        for (String line : Files.readAllLines(dataFile.toPath(), StandardCharsets.UTF_8)) {
            String[] parts = line.trim().split("\\s+", 4);
            if (parts.length < 3 || parts[0].startsWith("#")) {
                continue;
            }
            if ("raw".equals(parts[1])) {
                answers.put(parts[0], Base64.getDecoder().decode(parts[2]));
                continue;
            }
            ByteArrayOutputStream keyValue = new ByteArrayOutputStream();
            writeBytes(keyValue, 1, parts[2].getBytes(StandardCharsets.UTF_8));
            writeBytes(keyValue, 2, (parts.length > 3 ? parts[3] : "").getBytes(StandardCharsets.UTF_8));
            Map<String, ByteArrayOutputStream> items = "ext".equals(parts[1]) ? extItems : intItems;
            if (!items.containsKey(parts[0])) {
                items.put(parts[0], new ByteArrayOutputStream());
            }
            writeBytes(items.get(parts[0]), "ext".equals(parts[1]) ? 2 : 1, keyValue.toByteArray());
        }
        List<String> actions = new ArrayList<>(intItems.keySet());
        actions.addAll(extItems.keySet());
        for (String action : actions) {
            ByteArrayOutputStream itemList = new ByteArrayOutputStream();
            if (intItems.containsKey(action)) {
                itemList.write(intItems.get(action).toByteArray());
            }
            if (extItems.containsKey(action)) {
                itemList.write(extItems.get(action).toByteArray());
            }
            ByteArrayOutputStream wrapper = new ByteArrayOutputStream();
            writeBytes(wrapper, 1, itemList.toByteArray());
            answers.put(action, wrapper.toByteArray());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this);
        server.start();
    }

    /**
     * The server's address as a server list entry, e.g. for the "pserver" setting.
     */
    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String query = exchange.getRequestURI().getQuery();
            String action = "";
            if (query != null) {
                for (String pair : query.split("&")) {
                    if (pair.startsWith("action=")) {
                        action = pair.substring(7);
                    }
                }
            }
            byte[] body = readAll(exchange.getRequestBody());
            boolean gzip = body.length > 1 && (body[0] & 0xFF) == 0x1f && (body[1] & 0xFF) == 0x8b;
            if (gzip) {
                body = readAll(new GZIPInputStream(new ByteArrayInputStream(body)));
            }
            received.add(new Received(action, unwrap(body)));
            if (failuresLeft > 0 && !action.equals("stats")) {
                failuresLeft--;
                exchange.sendResponseHeaders(500, -1);
                return;
            }
            byte[] answer = answers.containsKey(action) ? answers.get(action) : new byte[0];
            if (gzip) {
                ByteArrayOutputStream zipped = new ByteArrayOutputStream();
                GZIPOutputStream out = new GZIPOutputStream(zipped);
                out.write(answer);
                out.close();
                answer = zipped.toByteArray();
            }
            exchange.sendResponseHeaders(200, answer.length);
            OutputStream out = exchange.getResponseBody();
            out.write(answer);
            out.close();
        } finally {
            exchange.close();
        }
    }

    /**
     * The envelope's field 3 (the request); the whole body when there is none.
     */
    static byte[] unwrap(byte[] envelope) {
        int[] pos = {0};
        try {
            while (pos[0] < envelope.length) {
                long tag = readVarint(envelope, pos);
                int wireType = (int) (tag & 7);
                if (wireType == 0) {
                    readVarint(envelope, pos);
                } else if (wireType == 2) {
                    int length = (int) readVarint(envelope, pos);
                    if (tag >>> 3 == 3) {
                        byte[] payload = new byte[length];
                        System.arraycopy(envelope, pos[0], payload, 0, length);
                        return payload;
                    }
                    pos[0] += length;
                } else if (wireType == 1) {
                    pos[0] += 8;
                } else if (wireType == 5) {
                    pos[0] += 4;
                } else {
                    break;
                }
            }
        } catch (RuntimeException e) {
            // not an envelope
        }
        return envelope;
    }

    private static long readVarint(byte[] data, int[] pos) {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = data[pos[0]++];
            value |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new IllegalArgumentException("bad varint");
    }

    private static void writeBytes(ByteArrayOutputStream out, int field, byte[] value) {
        writeVarint(out, (field << 3) | 2);
        writeVarint(out, value.length);
        out.write(value, 0, value.length);
    }

    private static void writeVarint(ByteArrayOutputStream out, long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
