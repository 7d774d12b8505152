// Stand-in for the house-ads server that the ad SDK (com.fenranex.ads.sdk) talks to; the real one
// is not rebuilt. It runs on loopback, answers the SDK's five POST paths from a data file of ads,
// serves plain solid placeholder images and the policies page, and records every request it gets.
package standin.adserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Data file: {"banner": [ad...], "interstitial": [ad...], "native": [ad...]}; each ad holds the
 * SDK's JSON keys, and "{base}" in a value becomes this server's address. Banner and interstitial
 * answers go round the list; native answers hold up to "limit" ads. Images: GET
 * /img/WIDTHxHEIGHT/RRGGBB.png.
 */
public final class AdServer implements AutoCloseable {

  /** One request as received: path and form fields. */
  public static final class Received {
    public final String path;
    public final Map<String, String> fields;

    Received(String path, Map<String, String> fields) {
      this.path = path;
      this.fields = Collections.unmodifiableMap(fields);
    }

    @Override
    public String toString() {
      return path + " " + fields;
    }
  }

  private static final Pattern IMAGE = Pattern.compile("/img/(\\d+)x(\\d+)/([0-9a-fA-F]{6})\\.png");

  private final HttpServer server;
  private final JsonObject data;
  private final Map<String, Integer> next = new ConcurrentHashMap<>();
  private final List<Received> received = new CopyOnWriteArrayList<>();
  private final Set<String> clicked = ConcurrentHashMap.newKeySet();

  public AdServer(File dataFile) throws IOException {
    this(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
  }

  public AdServer(String dataJson) throws IOException {
    data = JsonParser.parseString(dataJson).getAsJsonObject();
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/", this::handle);
    server.start();
  }

  /** The address to give Ads.Builder.server (no trailing slash). */
  public String url() {
    return "http://127.0.0.1:" + server.getAddress().getPort();
  }

  public List<Received> received() {
    return new ArrayList<>(received);
  }

  /** Requests received on one path, oldest first. */
  public List<Received> received(String path) {
    List<Received> out = new ArrayList<>();
    for (Received r : received) {
      if (r.path.equals(path)) {
        out.add(r);
      }
    }
    return out;
  }

  @Override
  public void close() {
    server.stop(0);
  }

  private void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    try {
      if ("GET".equals(exchange.getRequestMethod())) {
        Matcher image = IMAGE.matcher(path);
        if (image.matches()) {
          send(exchange, 200, "image/png", png(Integer.parseInt(image.group(1)), Integer.parseInt(image.group(2)),
              Integer.parseInt(image.group(3), 16)));
        } else if (path.equals("/policies/en/privacy")) {
          send(exchange, 200, "text/html; charset=utf-8",
              "<html><body><h1>Privacy</h1><p>Ad requests carry the device fields the app sends.</p></body></html>"
                  .getBytes(StandardCharsets.UTF_8));
        } else {
          send(exchange, 404, "text/plain", new byte[0]);
        }
        return;
      }
      Map<String, String> fields = form(new String(readAll(exchange), StandardCharsets.UTF_8));
      received.add(new Received(path, fields));
      JsonElement answer;
      switch (path) {
        case "/ads/banner":
          answer = nextAd("banner");
          break;
        case "/ads/interstitial":
          answer = nextAd("interstitial");
          break;
        case "/ads/native":
          answer = natives(fields.get("limit"));
          break;
        case "/ads/track":
          answer = track(fields);
          break;
        case "/referrer/register":
          answer = required(fields, "package", "referrer");
          break;
        default:
          send(exchange, 404, "application/json", "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
          return;
      }
      send(exchange, 200, "application/json", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    } catch (RuntimeException e) {
      send(exchange, 500, "application/json", "{\"error\":\"server\"}".getBytes(StandardCharsets.UTF_8));
    }
  }

  /** Next ad of a kind, round the list; an empty object when the kind has none. */
  private JsonElement nextAd(String kind) {
    JsonArray ads = ads(kind);
    if (ads.size() == 0) {
      return new JsonObject();
    }
    int i = next.merge(kind, 1, Integer::sum) - 1;
    return withBase(ads.get(i % ads.size()));
  }

  private JsonElement natives(String limit) {
    JsonArray ads = ads("native");
    int count;
    try {
      count = Math.max(0, Integer.parseInt(limit));
    } catch (NumberFormatException e) {
      return error("limit must be a number");
    }
    JsonArray out = new JsonArray();
    int start = next.merge("native", count, Integer::sum) - count;
    for (int i = 0; i < Math.min(count, ads.size()); i++) {
      out.add(withBase(ads.get((start + i) % ads.size())));
    }
    return out;
  }

  private JsonElement track(Map<String, String> fields) {
    JsonObject check = required(fields, "ad_id", "status");
    if (check.has("success")) {
      String status = fields.get("status");
      if (!status.equals("shown") && !status.equals("clicked") && !status.equals("received")) {
        return error("unknown status " + status);
      }
      if (status.equals("clicked") && !clicked.add(fields.get("ad_id"))) {
        check.addProperty("repeated", true);
      }
    }
    return check;
  }

  private static JsonObject required(Map<String, String> fields, String... names) {
    for (String name : names) {
      String value = fields.get(name);
      if (value == null || value.isEmpty()) {
        return error("missing " + name);
      }
    }
    JsonObject ok = new JsonObject();
    ok.addProperty("success", true);
    return ok;
  }

  private static JsonObject error(String message) {
    JsonObject error = new JsonObject();
    error.addProperty("error", message);
    return error;
  }

  private JsonArray ads(String kind) {
    JsonElement ads = data.get(kind);
    return ads != null && ads.isJsonArray() ? ads.getAsJsonArray() : new JsonArray();
  }

  private JsonElement withBase(JsonElement ad) {
    JsonObject out = new JsonObject();
    for (Map.Entry<String, JsonElement> e : ad.getAsJsonObject().entrySet()) {
      JsonElement v = e.getValue();
      if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
        v = new JsonPrimitive(v.getAsString().replace("{base}", url()));
      }
      out.add(e.getKey(), v);
    }
    return out;
  }

  private static Map<String, String> form(String body) throws IOException {
    Map<String, String> fields = new LinkedHashMap<>();
    if (body.isEmpty()) {
      return fields;
    }
    for (String pair : body.split("&")) {
      int eq = pair.indexOf('=');
      String key = eq < 0 ? pair : pair.substring(0, eq);
      String value = eq < 0 ? "" : pair.substring(eq + 1);
      fields.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
    }
    return fields;
  }

  private static byte[] png(int width, int height, int rgb) throws IOException {
    BufferedImage image = new BufferedImage(Math.max(1, width), Math.max(1, height), BufferedImage.TYPE_INT_RGB);
    java.awt.Graphics2D g = image.createGraphics();
    g.setColor(new Color(rgb));
    g.fillRect(0, 0, image.getWidth(), image.getHeight());
    g.dispose();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ImageIO.write(image, "png", out);
    return out.toByteArray();
  }

  private static byte[] readAll(HttpExchange exchange) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    int n;
    while ((n = exchange.getRequestBody().read(buffer)) > 0) {
      out.write(buffer, 0, n);
    }
    return out.toByteArray();
  }

  private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  /** Runs the stand-in until killed: AdServer DATA_FILE. */
  public static void main(String[] args) throws Exception {
    AdServer server = new AdServer(new File(args.length > 0 ? args[0] : "stubs/standin/adserver/ads.json"));
    System.out.println(server.url());
    Thread.currentThread().join();
  }
}
