// Stand-in for the online spreadsheet service: serves the JSON sheets, icons and policy page from one folder.
package sheetserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class SheetServer {
    private final HttpServer server;

    private SheetServer(HttpServer server) {
        this.server = server;
    }

    public static SheetServer start(int port, Path dir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring(1);
            Path file = null;
            if (Files.isRegularFile(dir.resolve(name + ".json"))) {
                file = dir.resolve(name + ".json");
            } else if (Files.isRegularFile(dir.resolve(name))) {
                file = dir.resolve(name);
            }
            if (file == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            String f = file.getFileName().toString();
            exchange.getResponseHeaders().set("Content-Type", f.endsWith(".json") ? "application/json"
                    : f.endsWith(".png") ? "image/png" : f.endsWith(".html") ? "text/html; charset=utf-8"
                    : "application/octet-stream");
            byte[] body = Files.readAllBytes(file);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return new SheetServer(server);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Path dir = Paths.get(args.length > 1 ? args[1] : "stubs/sheets");
        System.out.println(start(port, dir).url());
    }
}
