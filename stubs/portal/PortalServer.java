/*
 * Stand-in for the student portal (portal.example), which can't be had here: a small server with
 * the JDK alone that answers the four calls of the lesson-day reminder from a data file, over http
 * and, for the login, https with a self-signed certificate for portal.example made by keytool.
 * Run: java stubs/portal/PortalServer.java PORT DATAFILE KEYSTORE, then point the app's
 * http.proxyHost/https.proxyHost and http.proxyPort/https.proxyPort at it, and its
 * javax.net.ssl.trustStore at KEYSTORE (made when missing; password PASSWORD below).
 * The data file has one entry a line ('#' starts a comment):
 *   student EMAIL PASSWORD
 *   course COURSE_ID EMAIL
 *   lesson LESSON_ID COURSE_ID yyyy-MM-dd
 * Login is a sign-in stand-in: over https alone, it checks email and password, and only that a
 * token is given.
 */
package portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class PortalServer {

    private static final String LESSONS = "/student/api/lessons/";
    /** The keystore's password, which a client needs to read it as its trust store. */
    public static final String PASSWORD = "portal-stand-in";

    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> courseOwners = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> lessons = new HashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final HttpServer server;
    private final HttpsServer tlsServer;
    private final ServerSocket proxy;
    /** How many requests have been answered so far. */
    public final AtomicInteger answered = new AtomicInteger();

    public PortalServer(int port, Path dataFile, Path keyStore) throws Exception {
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
        if (!Files.exists(keyStore)) {
            new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-alias", "portal", "-keyalg", "EC", "-dname", "CN=portal.example",
                    "-ext", "san=dns:portal.example", "-storetype", "PKCS12", "-keystore", keyStore.toString(),
                    "-storepass", PASSWORD).inheritIO().start().waitFor();
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keyStore)) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        tlsServer = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        tlsServer.setHttpsConfigurator(new HttpsConfigurator(tls));
        for (HttpServer each : List.of(server, tlsServer)) {
            each.createContext("/", this::handle);
            each.start();
        }
        proxy = new ServerSocket(port, 0, InetAddress.getLoopbackAddress());
        new Thread(this::acceptProxied).start();
    }

    public int port() {
        return proxy.getLocalPort();
    }

    public void stop() throws IOException {
        proxy.close();
        server.stop(0);
        tlsServer.stop(0);
    }

    private void acceptProxied() {
        try {
            while (true) {
                Socket client = proxy.accept();
                new Thread(() -> tunnel(client)).start();
            }
        } catch (IOException closed) {
            // stopped
        }
    }

    /** Relays a CONNECT tunnel to the https server, and any other proxied request to the http one. */
    private void tunnel(Socket client) {
        try (client) {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) {
                head.write(b);
            }
            head.write('\n');
            if (!head.toString(StandardCharsets.ISO_8859_1).startsWith("CONNECT ")) {
                relay(client, server.getAddress().getPort(), head.toByteArray());
                return;
            }
            for (int b = in.read(), last = '\n'; b != -1 && !(b == '\n' && last == '\n'); b = in.read()) {
                last = b == '\r' ? last : b;
            }
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            relay(client, tlsServer.getAddress().getPort(), new byte[0]);
        } catch (IOException closed) {
            // either side hung up
        }
    }

    private static void relay(Socket client, int port, byte[] head) throws IOException {
        try (Socket target = new Socket(InetAddress.getLoopbackAddress(), port)) {
            target.getOutputStream().write(head);
            new Thread(() -> {
                try {
                    client.getInputStream().transferTo(target.getOutputStream());
                    target.shutdownOutput();
                } catch (IOException closed) {
                    // either side hung up
                }
            }).start();
            target.getInputStream().transferTo(client.getOutputStream());
        }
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
            if (exchange instanceof HttpsExchange && token != null && !token.isEmpty()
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
            int count = 0;
            for (Map.Entry<String, String> course : courseOwners.entrySet()) {
                if (course.getValue().equals(student)) {
                    json.add("\"" + course.getKey() + "\":{\"id\":\"" + course.getKey() + "\"}");
                    count++;
                }
            }
            reply(exchange, 200, json.add("\"count\":" + count).toString());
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

    public static void main(String[] args) throws Exception {
        PortalServer portal = new PortalServer(Integer.parseInt(args[0]), Path.of(args[1]), Path.of(args[2]));
        System.out.println("Portal stand-in on 127.0.0.1:" + portal.port());
    }
}
