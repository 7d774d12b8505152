// Stand-in for the app's GraphQL server, whose host can't be had. It answers the six operations
// the app sends (GetAppByAndroidId, GetCategoriesByLanguage, GetPictures, SaveInstallation,
// CreateFeedback, Session) from a data file it loads, keeps the installations and feedback it
// receives, and serves the image URLs it hands out as small plain PNGs. It listens on the loopback
// interface only; point the app at graphqlUrl() (SingletonProvider.graphqlServerUrl).
package graphqlserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public final class GraphqlStandInServer implements Closeable {

    private static final DateTimeFormatter DATE =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private final JsonObject data;
    private final HttpServer server;
    private final Map<String, JsonObject> installations = new LinkedHashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private int installationCount;

    private GraphqlStandInServer(JsonObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/graphql", this::handleGraphql);
        server.createContext("/images/", this::handleImage);
        server.start();
    }

    /** Loads the data file and starts serving on a free loopback port. */
    public static GraphqlStandInServer start(Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            return new GraphqlStandInServer(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public String graphqlUrl() {
        return baseUrl() + "/graphql";
    }

    /** The installations saved so far, keyed by their id. */
    public synchronized Map<String, JsonObject> installations() {
        return new LinkedHashMap<>(installations);
    }

    /** The feedback received so far, oldest first. */
    public synchronized List<JsonObject> feedback() {
        return new ArrayList<>(feedback);
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handleGraphql(HttpExchange exchange) throws IOException {
        JsonObject answer;
        if (!"POST".equals(exchange.getRequestMethod())) {
            answer = error("Only POST is served");
        } else {
            JsonObject request;
            try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                request = JsonParser.parseReader(reader).getAsJsonObject();
            }
            JsonObject variables = request.has("variables") && request.get("variables").isJsonObject()
                    ? request.getAsJsonObject("variables") : new JsonObject();
            answer = answer(string(request, "operationName"), variables);
        }
        send(exchange, 200, "application/json", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private synchronized JsonObject answer(String operationName, JsonObject variables) {
        if (operationName == null) {
            return error("operationName is missing");
        }
        JsonObject result = new JsonObject();
        switch (operationName) {
            case "GetAppByAndroidId": {
                JsonObject app = find("apps", "androidId", string(variables, "androidId"));
                if (app == null) {
                    return error("No app for androidId " + string(variables, "androidId"));
                }
                result.add("appByAndroidId", app(app));
                break;
            }
            case "GetCategoriesByLanguage": {
                String languageCode = string(variables, "languageCode");
                String appId = string(variables, "appId");
                Instant newerThan = instant(string(variables, "newerThan"));
                JsonArray categories = new JsonArray();
                for (JsonElement element : data.getAsJsonArray("categories")) {
                    JsonObject category = element.getAsJsonObject();
                    if (category.get("appId").getAsString().equals(appId)
                            && category.get("language").getAsString().equals(languageCode)
                            && isNewer(category, newerThan)) {
                        categories.add(category(category));
                    }
                }
                result.add("categoriesByLanguage", categories);
                break;
            }
            case "GetPictures": {
                String categoryId = string(variables, "categoryId");
                Instant newerThan = instant(string(variables, "newerThan"));
                JsonArray pictures = new JsonArray();
                for (JsonElement element : data.getAsJsonArray("pictures")) {
                    JsonObject picture = element.getAsJsonObject();
                    if (picture.get("categoryId").getAsString().equals(categoryId) && isNewer(picture, newerThan)) {
                        pictures.add(picture(picture));
                    }
                }
                result.add("picturesByCategoryId", pictures);
                break;
            }
            case "SaveInstallation": {
                String installationId = string(variables, "installationId");
                if (installationId == null) {
                    return error("installationId is required");
                }
                JsonObject installation = installations.get(string(variables, "id"));
                if (installation == null) {
                    for (JsonObject saved : installations.values()) {
                        if (installationId.equals(string(saved, "installationId"))) {
                            installation = saved;
                        }
                    }
                }
                String now = DATE.format(Instant.now());
                if (installation == null) {
                    installation = new JsonObject();
                    installation.addProperty("__typename", "Installation");
                    installation.addProperty("id", "inst-" + (++installationCount));
                    installation.addProperty("createdAt", now);
                    installations.put(installation.get("id").getAsString(), installation);
                }
                for (String key : new String[]{"installationId", "appName", "appIdentifier", "appVersion", "deviceId",
                        "deviceToken", "deviceType", "localeIdentifier", "pushType", "timeZone"}) {
                    if (variables.has(key)) {
                        installation.add(key, variables.get(key));
                    } else if (!installation.has(key)) {
                        installation.add(key, JsonNull.INSTANCE);
                    }
                }
                installation.addProperty("updatedAt", now);
                result.add("saveInstallation", installation.deepCopy());
                break;
            }
            case "CreateFeedback": {
                JsonObject entry = new JsonObject();
                for (String key : new String[]{"installationId", "localeIdentifier", "body"}) {
                    if (string(variables, key) == null) {
                        return error(key + " is required");
                    }
                    entry.addProperty(key, string(variables, key));
                }
                entry.addProperty("createdAt", DATE.format(Instant.now()));
                feedback.add(entry);
                result.addProperty("createFeedback", true);
                break;
            }
            case "Session": {
                JsonObject client = find("clients", "clientId", string(variables, "clientId"));
                if (client == null || !client.get("clientSecret").getAsString().equals(string(variables, "clientSecret"))) {
                    return error("Unknown client");
                }
                result.addProperty("session", client.get("session").getAsString());
                break;
            }
            default:
                return error("Unknown operation " + operationName);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", result);
        return answer;
    }

    private JsonObject app(JsonObject app) {
        JsonObject answer = new JsonObject();
        answer.addProperty("__typename", "App");
        answer.addProperty("id", app.get("id").getAsString());
        JsonArray languages = new JsonArray();
        for (JsonElement element : app.getAsJsonArray("languages")) {
            JsonObject language = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("__typename", "Language");
            item.addProperty("code", language.get("code").getAsString());
            item.addProperty("name", language.get("name").getAsString());
            languages.add(item);
            if (language.get("code").getAsString().equals(app.get("defaultLanguage").getAsString())) {
                answer.add("defaultLanguage", item.deepCopy());
            }
        }
        answer.add("languages", languages);
        return answer;
    }

    private JsonObject category(JsonObject category) {
        JsonObject answer = new JsonObject();
        answer.addProperty("__typename", "Category");
        answer.addProperty("id", category.get("id").getAsString());
        answer.addProperty("name", category.get("name").getAsString());
        JsonObject cover = category.get("cover").isJsonNull() ? null : find("pictures", "id", category.get("cover").getAsString());
        answer.add("coverPicture", cover == null ? JsonNull.INSTANCE : picture(cover));
        answer.addProperty("createdAt", category.get("createdAt").getAsString());
        answer.addProperty("updatedAt", category.get("updatedAt").getAsString());
        return answer;
    }

    private JsonObject picture(JsonObject picture) {
        String id = picture.get("id").getAsString();
        int width = picture.get("width").getAsInt();
        int height = picture.get("height").getAsInt();
        JsonObject answer = new JsonObject();
        answer.addProperty("__typename", "Picture");
        answer.addProperty("id", id);
        answer.addProperty("originalUrl", baseUrl() + "/images/" + id + ".png");
        answer.addProperty("originalWidth", width);
        answer.addProperty("originalHeight", height);
        answer.addProperty("thumbnailUrl", baseUrl() + "/images/" + id + "_t.png");
        answer.addProperty("thumbnailWidth", width / 3);
        answer.addProperty("thumbnailHeight", height / 3);
        answer.addProperty("downloadsCount", picture.get("downloadsCount").getAsInt());
        answer.addProperty("createdAt", picture.get("createdAt").getAsString());
        answer.addProperty("updatedAt", picture.get("updatedAt").getAsString());
        return answer;
    }

    /** A plain PNG in a colour of the picture's own, a tenth of the size the picture declares. */
    private void handleImage(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/images/".length());
        boolean thumbnail = name.endsWith("_t.png");
        String id = name.endsWith(".png") ? name.substring(0, name.length() - (thumbnail ? 6 : 4)) : name;
        JsonObject picture;
        synchronized (this) {
            picture = find("pictures", "id", id);
        }
        if (picture == null) {
            send(exchange, 404, "text/plain", ("No picture " + id).getBytes(StandardCharsets.UTF_8));
            return;
        }
        int scale = thumbnail ? 30 : 10;
        BufferedImage image = new BufferedImage(Math.max(1, picture.get("width").getAsInt() / scale),
                Math.max(1, picture.get("height").getAsInt() / scale), BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(id.hashCode() & 0xFFFFFF).getRGB();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    private JsonObject find(String table, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement element : data.getAsJsonArray(table)) {
            JsonObject row = element.getAsJsonObject();
            if (value.equals(string(row, key))) {
                return row;
            }
        }
        return null;
    }

    private static boolean isNewer(JsonObject row, Instant newerThan) {
        return newerThan == null || Instant.parse(row.get("updatedAt").getAsString()).isAfter(newerThan);
    }

    private static Instant instant(String text) {
        return text == null ? null : Instant.parse(text);
    }

    private static String string(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject answer = new JsonObject();
        answer.add("data", JsonNull.INSTANCE);
        answer.add("errors", errors);
        return answer;
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
