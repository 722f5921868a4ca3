/*
 * Small working replacement for the station's web API (UrlClass.BASE_URL), on the JDK's own HTTP
 * server. It answers GET /core/apps/radio_details and /core/apps/contact_us with the JSON files
 * of a station folder, only to requests that carry the given user and password as HTTP Basic
 * authentication (401 otherwise, 404 for a missing file), and serves the folder's stream file,
 * without credentials, at the path that radio_details.json's streaming_url names.
 *
 * Run: java stubs/server/stationserver/StationServer.java PORT FOLDER USER PASSWORD
 */
package stationserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StationServer {

    static final String API_PATH = "/core/apps/";
    private static final Pattern STREAMING_URL = Pattern.compile("\"streaming_url\"\\s*:\\s*\"([^\"]*)\"");

    private final HttpServer server;

    public StationServer(int port, final File folder, String user, String password) throws IOException {
        final String authorization = "Basic " + Base64.getEncoder()
                .encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                File file;
                if (path.equals(API_PATH + "radio_details") || path.equals(API_PATH + "contact_us")) {
                    if (!authorization.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                        send(exchange, 401, null, null);
                        return;
                    }
                    file = new File(folder, path.substring(API_PATH.length()) + ".json");
                } else {
                    String streamPath = streamPath(folder);
                    file = path.equals(streamPath) ? new File(folder, new File(streamPath).getName()) : null;
                }
                if (file == null || !file.isFile()) {
                    send(exchange, 404, null, null);
                } else {
                    send(exchange, 200, file.getName().endsWith(".json") ? "application/json" : "audio/wav",
                            Files.readAllBytes(file.toPath()));
                }
            }
        });
        server.start();
    }

    /** The path part of the streaming_url in the folder's radio_details.json, or null. */
    private static String streamPath(File folder) throws IOException {
        File details = new File(folder, "radio_details.json");
        if (!details.isFile()) {
            return null;
        }
        Matcher matcher = STREAMING_URL.matcher(new String(Files.readAllBytes(details.toPath()), StandardCharsets.UTF_8));
        return matcher.find() ? URI.create(matcher.group(1)).getPath() : null;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
        }
        exchange.close();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        new StationServer(Integer.parseInt(args[0]), new File(args[1]), args[2], args[3]);
        System.out.println("station server on http://127.0.0.1:" + args[0] + API_PATH);
    }
}
