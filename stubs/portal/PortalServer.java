/*
 * Stand-in for the student portal (http://portal.example), which can't be had here: a small server
 * with the JDK alone that answers the four calls of the lesson-day reminder from a data file.
 * Run: java stubs/portal/PortalServer.java PORT DATAFILE, then point the app's http.proxyHost and
 * http.proxyPort at it. The data file has one entry a line ('#' starts a comment):
 *   student EMAIL PASSWORD
 *   course COURSE_ID EMAIL
 *   lesson LESSON_ID COURSE_ID yyyy-MM-dd
 * Login is a sign-in stand-in: it checks email and password, and only that a token is given.
 */
package portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class PortalServer {

    private static final String LESSONS = "/student/api/lessons/";

    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> courseOwners = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> lessons = new HashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final HttpServer server;
    /** How many requests have been answered so far. */
    public final AtomicInteger answered = new AtomicInteger();

    public PortalServer(int port, Path dataFile) throws IOException {
        for (String line : Files.readAllLines(dataFile)) {
            String[] f = line.trim().split("\\s+");
            if (f[0].equals("student")) {
                passwords.put(f[1], f[2]);
            } else if (f[0].equals("course")) {
                courseOwners.put(f[1], f[2]);
            } else if (f[0].equals("lesson")) {
                lessons.computeIfAbsent(f[2], k -> new LinkedHashMap<>()).put(f[1], f[3]);
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String student = sessionStudent(exchange);
        String courseId = path.startsWith(LESSONS) ? path.substring(LESSONS.length()) : null;
        if (path.equals("/api/mobile/gettime")) {
            reply(exchange, 200, Long.toString(System.currentTimeMillis() / 1000));
        } else if (path.equals("/api/mobile/login") && exchange.getRequestMethod().equals("POST")) {
            Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String email = form.get("email");
            String token = form.get("token");
            if (token != null && !token.isEmpty()
                    && passwords.containsKey(email) && passwords.get(email).equals(form.get("password"))) {
                String session = UUID.randomUUID().toString();
                sessions.put(session, email);
                exchange.getResponseHeaders().add("Set-Cookie", "session=" + session + "; Path=/");
                reply(exchange, 200, "{\"status\":\"ok\"}");
            } else {
                reply(exchange, 401, "{\"error\":\"unauthorized\"}");
            }
        } else if (student == null && path.startsWith("/student/api/")) {
            reply(exchange, 401, "{\"error\":\"unauthorized\"}");
        } else if (path.equals("/student/api/courses")) {
            StringJoiner json = new StringJoiner(",", "{", "}");
            for (Map.Entry<String, String> course : courseOwners.entrySet()) {
                if (course.getValue().equals(student)) {
                    json.add("\"" + course.getKey() + "\":{\"id\":\"" + course.getKey() + "\"}");
                }
            }
            reply(exchange, 200, json.toString());
        } else if (courseId != null && student.equals(courseOwners.get(courseId))) {
            StringJoiner json = new StringJoiner(",", "{", "}");
            for (Map.Entry<String, String> lesson : lessons.getOrDefault(courseId, Map.of()).entrySet()) {
                json.add("\"" + lesson.getKey() + "\":{\"id\":\"" + lesson.getKey()
                        + "\",\"started_at\":\"" + lesson.getValue() + "\"}");
            }
            reply(exchange, 200, json.toString());
        } else {
            reply(exchange, 404, "{\"error\":\"not found\"}");
        }
    }

    private String sessionStudent(HttpExchange exchange) {
        List<String> headers = exchange.getRequestHeaders().get("Cookie");
        if (headers != null) {
            for (String header : headers) {
                for (String cookie : header.split(";")) {
                    String[] pair = cookie.trim().split("=", 2);
                    if (pair.length == 2 && pair[0].equals("session") && sessions.containsKey(pair[1])) {
                        return sessions.get(pair[1]);
                    }
                }
            }
        }
        return null;
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", body.startsWith("{") ? "application/json" : "text/plain");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        answered.incrementAndGet();
    }

    public static void main(String[] args) throws IOException {
        PortalServer portal = new PortalServer(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println("Portal stand-in on 127.0.0.1:" + portal.port());
    }
}
