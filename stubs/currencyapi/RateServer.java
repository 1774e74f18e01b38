/*
 * Stand-in for the currency-rate CDN that CurrencyMainActivity reads (cdn.jsdelivr.net, which no
 * machine here reaches): a local HTTP server answering GET <base>/{from}/{to}.min.json with
 * {"date": "...", "<to>": <rate>}, the cross rate worked out from rates.properties beside this
 * file. An unknown code gets 404. Run: java stubs/currencyapi/RateServer.java [port]
 */
package currencyapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RateServer {
    public static final String PATH = "/gh/fawazahmed0/currency-api@1/latest/currencies/";
    private static final Pattern PAIR = Pattern.compile("([a-z]+)/([a-z]+)\\.min\\.json");

    private final Properties rates = new Properties();
    private final HttpServer server;

    /** Serves the rates of the given file on 127.0.0.1; port 0 takes a free port. */
    public RateServer(Path ratesFile, int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(ratesFile)) {
            rates.load(reader);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, this::answer);
        server.start();
    }

    /** The base address for the app's "rate_base" setting. */
    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Matcher m = PAIR.matcher(exchange.getRequestURI().getPath().substring(PATH.length()));
        String from = m.matches() ? m.group(1) : "";
        String to = m.matches() ? m.group(2) : "";
        int status = 404;
        String body = "{\"error\": \"unknown currency\"}";
        if (isCode(from) && isCode(to)) {
            // Both rates are units per US dollar, so one "from" buys to/from units of "to".
            double rate = Double.parseDouble(rates.getProperty(to)) / Double.parseDouble(rates.getProperty(from));
            status = 200;
            body = "{\"date\": \"" + rates.getProperty("date") + "\", \"" + to + "\": " + rate + "}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private boolean isCode(String code) {
        return !code.equals("date") && rates.containsKey(code);
    }

    public static void main(String[] args) throws IOException {
        RateServer server = new RateServer(Paths.get("stubs/currencyapi/rates.properties"),
                args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Rate server at " + server.base());
    }
}
