/* Stand-in for the accreditation agency's A3ES-IS REST service (sia3es-rest-api): a local HTTP server. */
package pt.a3es.sia3es;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import pt.bratevex.dif.utils.system.JSONUtils;

/**
 * Serves, on localhost, the token request (header clientInfo: Base64 JSON of CLIENT, SECRET, TIME), its validation
 * (header token) and the api/ calls (header Authorization: a token it gave, bare or after "Bearer "), each call
 * answering the status and body given to it with {@link #answer}, an empty list when none was given.
 */
public class A3ESISServer {

    private static final String ROOT = "/sia3es-rest-api/";

    private final HttpServer server;
    private final String client;
    private final String secret;
    private final Map<String, Object[]> answers = new ConcurrentHashMap<String, Object[]>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final AtomicInteger tokenRequests = new AtomicInteger();

    /** Starts the server on the port (0: any free one), giving tokens to the client with this secret. */
    public A3ESISServer(int port, String client, String secret) throws IOException {
        this.client = client;
        this.secret = secret;
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext(ROOT, this::handle);
        server.start();
    }

    /** The base URL to configure (the client adds sia3es-rest-api/ itself). */
    public String getURL() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    /** The call (for example "curso/obtemTiposCurso") answers this status and body from now on. */
    public void answer(String call, int status, String body) {
        answers.put(call, new Object[] { status, body });
    }

    public int getTokenRequests() {
        return tokenRequests.get();
    }

    /** The tokens given so far stop being valid. */
    public void revokeTokens() {
        tokens.clear();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(ROOT.length());
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        token = token != null && token.startsWith("Bearer ") ? token.substring(7) : token;
        if (path.equalsIgnoreCase("ajax/validationData/token")) {
            tokenRequests.incrementAndGet();
            String info = exchange.getRequestHeaders().getFirst("clientInfo");
            Map<String, Object> credentials = info == null ? null : JSONUtils.jsonToMap(new String(Base64.getDecoder().decode(info), StandardCharsets.UTF_8));
            if (credentials != null && client.equals(credentials.get("CLIENT")) && secret.equals(credentials.get("SECRET"))
                    && String.valueOf(credentials.get("TIME")).matches("\\d+")) {
                String newToken = UUID.randomUUID().toString();
                tokens.add(newToken);
                send(exchange, HttpURLConnection.HTTP_OK, JSONUtils.mapToJson(Map.of("success", true, "result", newToken)));
            } else
                send(exchange, HttpURLConnection.HTTP_UNAUTHORIZED, JSONUtils.mapToJson(Map.of("success", false, "result", "Invalid client credentials")));
        } else if (path.equalsIgnoreCase("ajax/validationData/validateToken")) {
            String given = exchange.getRequestHeaders().getFirst("token");
            send(exchange, HttpURLConnection.HTTP_OK, JSONUtils.mapToJson(Map.of("success", true, "result", given != null && tokens.contains(given))));
        } else if (path.startsWith("api/")) {
            Object[] answer = answers.get(path.substring(4));
            if (token == null || !tokens.contains(token))
                send(exchange, HttpURLConnection.HTTP_UNAUTHORIZED, "{\"message\":\"Unauthenticated.\"}");
            else if (answer == null)
                send(exchange, HttpURLConnection.HTTP_OK, "[]");
            else
                send(exchange, (Integer) answer[0], (String) answer[1]);
        } else
            send(exchange, HttpURLConnection.HTTP_NOT_FOUND, "{\"message\":\"Not Found\"}");
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0)
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        exchange.close();
    }
}
