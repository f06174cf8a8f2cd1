/*
 * Stand-in for the app's server (the real one can't be had here). One HTTPS program on
 * 127.0.0.1:443, reached through the hosts file beside it, answering what the app asks:
 *   GET  /icon/...           a small PNG (the config URLs the address lookup tries, and images)
 *   GET  /getUserData        users from users.tsv, filtered by the request's sex ("0" = all)
 *   GET  /getCircleData      at most "size" circle posts of the request's sex, one resource each
 *   POST /checkAppVersion    app_channel_status "2" when app_version is older than LATEST_VERSION
 * The "request" parameter is the app's JSON parameters in URL-safe Base64.
 * Run: java stubs/server/Server.java (as root, for port 443).
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Server {
    static final String LATEST_VERSION = "1.0.1";
    static final Path HERE = Paths.get(System.getProperty("stub.dir", "stubs/server"));
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8/5+hHgAHggJ/PchI7wAAAABJRU5ErkJggg==");
    static List<String[]> users;

    public static void main(String[] args) throws Exception {
        users = new ArrayList<>();
        for (String line : Files.readAllLines(HERE.resolve("users.tsv"), StandardCharsets.UTF_8)) {
            if (!line.startsWith("#") && !line.trim().isEmpty()) {
                users.add(line.split("\t"));
            }
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        char[] password = "stubpass".toCharArray();
        try (FileInputStream in = new FileInputStream(HERE.resolve("server.p12").toFile())) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", Server::handle);
        server.start();
        System.out.println("stub server on https://127.0.0.1:443");
    }

    static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/icon/")) {
                send(exchange, 200, "image/png", PNG);
            } else if (path.equals("/getUserData")) {
                Map<String, String> request = request(exchange);
                send(exchange, 200, "application/json", answer(select(request.get("sex"), Integer.MAX_VALUE), false));
            } else if (path.equals("/getCircleData")) {
                Map<String, String> request = request(exchange);
                send(exchange, 200, "application/json", answer(select(request.get("sex"), Integer.parseInt(request.getOrDefault("size", "15"))), true));
            } else if (path.equals("/checkAppVersion") && exchange.getRequestMethod().equals("POST")) {
                Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                String status = older(form.getOrDefault("app_version", "0"), LATEST_VERSION) ? "2" : "1";
                send(exchange, 200, "application/json", ("{\"code\":1000,\"msg\":\"success\",\"data\":{\"title\":\"New version " + LATEST_VERSION + "\","
                        + "\"description\":\"Faster video loading and bug fixes.\",\"app_download_url\":\"https://api.example/download/ss-" + LATEST_VERSION + ".apk\","
                        + "\"color\":\"#FF2F57\",\"background_image\":\"https://api.example/icon/update-bg.png\",\"app_channel_status\":\"" + status + "\"}}")
                        .getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The users of the given sex ("1" boys, "2" girls, else all), at most size of them. */
    static List<String[]> select(String sex, int size) {
        List<String[]> chosen = new ArrayList<>();
        for (String[] user : users) {
            if (chosen.size() < size && (!"1".equals(sex) && !"2".equals(sex) || user[1].equals(sex))) {
                chosen.add(user);
            }
        }
        return chosen;
    }

    static byte[] answer(List<String[]> chosen, boolean circles) {
        StringBuilder json = new StringBuilder("{\"code\":1000,\"msg\":\"success\",\"data\":[");
        for (int i = 0; i < chosen.size(); i++) {
            String[] u = chosen.get(i);
            String user = "{\"userId\":" + u[0] + ",\"sex\":" + u[1] + ",\"age\":" + u[2] + ",\"nick\":" + quote(u[3]) + ",\"birth\":" + u[4]
                    + ",\"constellation\":" + quote(u[5]) + ",\"city\":" + quote(u[6]) + ",\"face\":" + quote(u[7]) + "}";
            json.append(i == 0 ? "" : ",").append(circles
                    ? "{\"userVo\":" + user + ",\"circleVo\":{\"id\":" + u[8] + ",\"content\":" + quote(u[9]) + "},\"circleResourceVos\":[{\"url\":" + quote(u[10]) + "}]}"
                    : user);
        }
        return json.append("]}").toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The JSON object that the "request" query parameter carries, as flat string pairs. */
    static Map<String, String> request(HttpExchange exchange) {
        String encoded = form(exchange.getRequestURI().getRawQuery()).get("request");
        String json = new String(Base64.getUrlDecoder().decode(encoded), StandardCharsets.UTF_8);
        Map<String, String> values = new HashMap<>();
        Matcher pair = Pattern.compile("\"([^\"]*)\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        while (pair.find()) {
            values.put(pair.group(1), pair.group(2));
        }
        return values;
    }

    static Map<String, String> form(String text) {
        Map<String, String> values = new HashMap<>();
        for (String part : (text == null ? "" : text).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(part.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    /** Whether version a ("1.0.0") is older than b, part by part. */
    static boolean older(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p < q;
            }
        }
        return false;
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
