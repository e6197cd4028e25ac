package configserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Replacement for the app's config server (ApiConfig), which can't be had: answers
 * api/queryConfigByKey (form field "key") and api/getPolicy (form field "umengid") from a JSON
 * data file on loopback. A key the data holds gets code 200 with its closeAd, vacation and obj;
 * any other gets code 0. Run: ConfigServer [PORT [DATA_FILE]] (8765 and stubs/server/config.json
 * by default), then point the app at it with the system property
 * api.baseUrl=http://127.0.0.1:PORT/m/.
 */
public class ConfigServer {

    public static HttpServer start(int port, Path dataFile) throws IOException {
        JsonObject data = new Gson().fromJson(Files.readString(dataFile), JsonObject.class);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            Map<String, String> form = form(exchange);
            String path = exchange.getRequestURI().getPath();
            JsonObject reply = new JsonObject();
            if (path.endsWith("api/queryConfigByKey") && data.getAsJsonObject("configs").has(form.get("key"))) {
                reply = data.getAsJsonObject("configs").getAsJsonObject(form.get("key")).deepCopy();
                reply.addProperty("code", 200);
            } else if (path.endsWith("api/getPolicy") && data.getAsJsonObject("policies").has(form.get("umengid"))) {
                JsonObject obj = new JsonObject();
                obj.add("privContent", data.getAsJsonObject("policies").get(form.get("umengid")));
                reply.add("obj", obj);
                reply.addProperty("code", 200);
            } else {
                reply.addProperty("code", 0);
                reply.addProperty("msg", "no such key");
            }
            byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2) form.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
        }
        return form;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        HttpServer server = start(port, Paths.get(args.length > 1 ? args[1] : "stubs/server/config.json"));
        System.out.println("config server on http://127.0.0.1:" + server.getAddress().getPort() + "/m/");
    }
}
