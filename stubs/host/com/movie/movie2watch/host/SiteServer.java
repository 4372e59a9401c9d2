/*
 * Stand-in for the movie site: serves a folder's .html files over HTTP on 127.0.0.1, at a free
 * port. POST /search, with the body q=<text>, answers a list page of the folder's a.movie entries
 * whose text contains the text, ignoring case. Every request is logged as
 * "METHOD path [Content-Type] [body]".
 */
package com.movie.movie2watch.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Stream;

public class SiteServer implements AutoCloseable {
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final Path folder;
    private final HttpServer server;

    public SiteServer(Path folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void answer(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        requests.add((method + " " + path + " " + (type == null ? "" : type) + " " + body).trim());
        byte[] page = null;
        if (method.equals("POST") && path.equals("/search")) {
            String query = body.startsWith("q=") ? URLDecoder.decode(body.substring(2), StandardCharsets.UTF_8) : "";
            page = search(query).getBytes(StandardCharsets.UTF_8);
        } else {
            Path file = folder.resolve(path.substring(1)).normalize();
            if (file.startsWith(folder.normalize()) && file.toString().endsWith(".html") && Files.isRegularFile(file)) {
                page = Files.readAllBytes(file);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(page == null ? 404 : 200, page == null ? -1 : page.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (page != null) {
                out.write(page);
            }
        }
    }

    private String search(String query) throws IOException {
        Map<String, String> found = new LinkedHashMap<>();
        try (Stream<Path> files = Files.list(folder)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".html")).sorted()::iterator) {
                for (Element movie : Jsoup.parse(file.toFile()).select("a.movie")) {
                    if (movie.text().toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                        found.putIfAbsent(movie.attr("href"), movie.outerHtml());
                    }
                }
            }
        }
        return "<html><body>" + String.join("\n", found.values()) + "</body></html>";
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
