/*
 * Stand-in for the remote config server behind ApiConfig.baseUrl: a small JDK HttpServer that
 * answers POST .../api/queryConfigByKey (form field "key") with the AdConfigModel JSON stored for
 * that key in a JSON data file. The data file is read again on every request.
 */
package configserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ConfigServer {
    private static final String QUERY_PATH = "/api/queryConfigByKey";

    /** args: port, data file path. Starts on 127.0.0.1 and keeps running until the JVM is killed. */
    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        File dataFile = new File(args[1]);
        HttpServer server = start(port, dataFile);
        System.out.println("ConfigServer listening on http://127.0.0.1:" + server.getAddress().getPort()
                + "/ with data " + dataFile.getAbsolutePath());
    }

    /**
     * Starts the server on 127.0.0.1:port (0 = any free port) and returns it; read the real port
     * from getAddress().getPort() and end it with stop(0).
     */
    public static HttpServer start(int port, File dataFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> handle(exchange, dataFile));
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange, File dataFile) throws IOException {
        try {
            if (!exchange.getRequestURI().getPath().endsWith(QUERY_PATH)) {
                reply(exchange, 404, "text/plain;charset=utf-8", "Not found");
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.getResponseHeaders().set("Allow", "POST");
                reply(exchange, 405, "text/plain;charset=utf-8", "Method not allowed");
                return;
            }
            String key = formField(readBody(exchange), "key");
            JsonElement config;
            try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
                config = JsonParser.parseReader(reader).getAsJsonObject().get(key);
            }
            if (config == null) {
                JsonObject missing = new JsonObject();
                missing.addProperty("code", 0);
                missing.addProperty("msg", "no config for key " + key);
                missing.addProperty("closeAd", -1);
                missing.addProperty("vacation", 0);
                config = missing;
            }
            reply(exchange, 200, "application/json;charset=utf-8", config.toString());
        } catch (RuntimeException | IOException e) {
            reply(exchange, 500, "text/plain;charset=utf-8", "Config server error: " + e);
        }
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Returns the URL-decoded (UTF-8) value of the first field called name, or "" if absent. */
    private static String formField(String body, String name) {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String fieldName = eq < 0 ? pair : pair.substring(0, eq);
            if (name.equals(URLDecoder.decode(fieldName, StandardCharsets.UTF_8))) {
                return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private static void reply(HttpExchange exchange, int status, String contentType, String body)
            throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
