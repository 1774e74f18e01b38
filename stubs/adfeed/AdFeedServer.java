/*
 * Stand-in for the "our apps" feed that AdActivity posts to (R.string.ads_json): a local HTTP
 * server on 127.0.0.1 that answers any request to /apps with apps.json beside this file
 * ({"url": icon base, "list": [{"ic", "id", "nm", "ds"}]}) and /icons/<name> with icon.png.
 * Run: java stubs/adfeed/AdFeedServer.java
 */
package adfeed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AdFeedServer {
    /** The port that R.string.ads_json names. */
    public static final int PORT = 8181;

    private final HttpServer server;

    public AdFeedServer(Path folder) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/apps", exchange -> send(exchange, "application/json", folder.resolve("apps.json")));
        server.createContext("/icons/", exchange -> send(exchange, "image/png", folder.resolve("icon.png")));
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private static void send(HttpExchange exchange, String type, Path file) throws IOException {
        exchange.getRequestBody().readAllBytes();
        byte[] bytes = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        new AdFeedServer(Paths.get("stubs/adfeed"));
        System.out.println("Feed at http://127.0.0.1:" + PORT + "/apps");
    }
}
