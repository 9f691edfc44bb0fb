// Stand-in for the school's HTTP API (the real one can't be had): a small server on 127.0.0.1 and a
// free port, answering the calls the app makes from the data file beside it (accounts, sites and
// languages, banners, version) and keeping what registrations add while it runs. Every site and
// link in its answers points back at this server, which serves them too: a banner's picture as the
// placeholder image beside the data file, a banner's link, a student's page and a site's support
// page as a short page naming what it is.
package school.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class SchoolApiServer implements HttpHandler {
    public static final String DATA_FILE = "stubs/school/api/data.json";
    public static final String IMAGE_FILE = "stubs/school/api/banner.png";
    public final JsonObject data;
    public final HttpServer server;
    public final String baseUrl;

    public SchoolApiServer(JsonObject data) throws IOException {
        this.data = data;
        // Port 0 lets the system pick a free port, so baseUrl is known only after binding, and
        // every link the answers hand out is built from it.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", this);
        server.start();
    }

    /** Starts a server with the data file that ships beside this class. */
    public static SchoolApiServer start() throws IOException {
        try (InputStreamReader reader = new InputStreamReader(Files.newInputStream(Paths.get(DATA_FILE)), StandardCharsets.UTF_8)) {
            return new SchoolApiServer(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        // Any path ending in .apk, such as the apk_url the version call builds, gets a short text
        // body under the package type rather than an installable app.
        if (path.endsWith(".apk")) {
            reply(exchange, 200, "application/vnd.android.package-archive", ("stand-in apk " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path.endsWith("/persons")) {
            JsonObject person = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            JsonArray persons = registrations("persons");
            // Ids count from the stored list's size, so the first registration gets 1 and the
            // third gets 3. This branch returns before the signature check, so it needs no
            // signature.
            person.addProperty("id", persons.size() + 1);
            persons.add(person);
            json(exchange, object("success", true, "data", person));
            return;
        }
        String served = served(path.substring(1));
        if (served != null && path.endsWith(".png")) {
            reply(exchange, 200, "image/png", Files.readAllBytes(Paths.get(IMAGE_FILE)));
            return;
        } else if (served != null) {
            String page = "<!DOCTYPE html><html><head><title>" + served + "</title></head><body><h1>" + served + "</h1></body></html>";
            reply(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            return;
        }
        if ("POST".equals(exchange.getRequestMethod())) {
            params.putAll(parse(new String(body, StandardCharsets.UTF_8)));
        }
        // Only the literal value APP passes. Query parameters and, for POST, form-body parameters
        // are merged first, and the body wins when both use the same name.
        if (!"APP".equals(params.get("signature"))) {
            reply(exchange, 403, "text/plain", "signature missing".getBytes(StandardCharsets.UTF_8));
            return;
        }
        // For /en/api/1/app/find_banner_list the site is "en/", the part between the leading slash
        // and api/1/. The banner lookup falls back to the "" entry when the data file has none for
        // that site.
        String site = path.contains("api/1/") ? path.substring(1, path.indexOf("api/1/")) : "";
        if (path.endsWith("/api/1/app/find_language_list")) {
            JsonArray languages = new JsonArray();
            for (JsonElement element : data.getAsJsonArray("sites")) {
                JsonObject source = element.getAsJsonObject();
                String url = baseUrl + source.get("path").getAsString();
                languages.add(object("name", source.get("name"), "site_url", url,
                        "site_id", source.get("site_id"), "language_code", source.get("language_code")));
            }
            json(exchange, object("code", 1, "site_languages", languages));
        } else if (path.endsWith("/api/1/app/find_banner_list")) {
            JsonObject banners = data.getAsJsonObject("banners");
            JsonArray answer = new JsonArray();
            for (JsonElement element : banners.getAsJsonArray(banners.has(site) ? site : "")) {
                JsonObject banner = element.getAsJsonObject();
                answer.add(object("image", baseUrl + banner.get("image").getAsString(),
                        "link", baseUrl + banner.get("link").getAsString(), "title", banner.get("title")));
            }
            json(exchange, object("status", 1, "banners", answer));
        } else if (path.endsWith("/api/1/student/oauth_by_login_id_and_passwd")) {
            JsonObject account = find("login_id", params.get("login_id"));
            // Passwords are compared as plain text against the data file.
            boolean accepted = account != null && account.get("passwd").getAsString().equals(params.get("passwd"));
            if (accepted) {
                // the student's sixth field (token), which the app keeps as its portal page, is a page here
                JsonObject student = account.getAsJsonObject("student").deepCopy();
                student.addProperty("token", baseUrl + student.get("token").getAsString());
                json(exchange, object("code", 1, "student", student));
            } else {
                json(exchange, object("code", 0));
            }
        } else if (path.endsWith("/api/1/app/send_activation_email")) {
            String email = params.get("email");
            if (email == null || !email.contains("@")) {
                json(exchange, object("is_success", 0, "error", "Please enter a valid e-mail", "service_name", "register"));
            } else if (find("email", email) != null || contains(registrations("emails"), email)) {
                json(exchange, object("is_success", 0, "error", "This e-mail is already registered", "service_name", "register"));
            } else {
                registrations("emails").add(email);
                json(exchange, object("is_success", 1, "error", "", "service_name", "register"));
            }
        } else if (path.endsWith("/Register_Action/new_mobile_add_customer_action")) {
            String mobile = params.get("csr_mobile");
            if (find("phone", mobile) != null || contains(registrations("mobiles"), mobile)) {
                json(exchange, object("error_code", "1", "msg", "This mobile number is already registered"));
            } else {
                registrations("mobiles").add(mobile);
                json(exchange, object("error_code", "0", "msg", "OK"));
            }
        } else if (path.endsWith("/api/1/app/version")) {
            JsonObject version = data.getAsJsonObject("version").deepCopy();
            version.addProperty("apk_url", baseUrl + version.remove("apk").getAsString());
            json(exchange, object("android", version));
        } else {
            reply(exchange, 404, "text/plain", ("no such call: " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The name of what the data file puts at this path: a banner's picture or link, a student's page, a site's support page; else null. */
    String served(String path) {
        for (Map.Entry<String, JsonElement> site : data.getAsJsonObject("banners").entrySet()) {
            for (JsonElement element : site.getValue().getAsJsonArray()) {
                JsonObject banner = element.getAsJsonObject();
                if (path.equals(banner.get("image").getAsString()) || path.equals(banner.get("link").getAsString())) {
                    return banner.get("title").getAsString();
                }
            }
        }
        for (JsonElement element : data.getAsJsonArray("accounts")) {
            JsonObject student = element.getAsJsonObject().getAsJsonObject("student");
            if (path.equals(student.get("token").getAsString())) {
                return student.get("name").getAsString() + "'s page";
            }
        }
        for (JsonElement element : data.getAsJsonArray("sites")) {
            JsonObject site = element.getAsJsonObject();
            if (path.equals(site.get("path").getAsString() + "m/support/guest/")) {
                return site.get("name").getAsString() + " support";
            }
        }
        return null;
    }

    JsonObject find(String field, String value) {
        for (JsonElement element : data.getAsJsonArray("accounts")) {
            JsonObject account = element.getAsJsonObject();
            if (account.get(field).getAsString().equals(value)) {
                return account;
            }
        }
        return null;
    }

    JsonArray registrations(String kind) {
        return data.getAsJsonObject("registrations").getAsJsonArray(kind);
    }

    static boolean contains(JsonArray array, String value) {
        for (JsonElement element : array) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** A JSON object from name, value pairs. */
    static JsonObject object(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            object.add((String) pairs[i], new Gson().toJsonTree(pairs[i + 1]));
        }
        return object;
    }

    static Map<String, String> parse(String query) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                params.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void json(HttpExchange exchange, JsonObject answer) throws IOException {
        reply(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void reply(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
