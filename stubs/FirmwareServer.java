// Stand-in for the app's firmware server. Run: java stubs/FirmwareServer.java [data folder: stubs/firmware]
// The data folder holds <device>/<version>/<file>. GET /firmware/<device> lists the device's files as
// [{"version": …, "url": …}], 404 when none; GET /files/<device>/<version>/<file> serves one.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class FirmwareServer {
    public static void main(String[] args) throws IOException {
        Path data = Path.of(args.length > 0 ? args[0] : "stubs/firmware");
        HttpServer server = HttpServer.create(new InetSocketAddress(8642), 0);
        server.createContext("/firmware/", exchange -> {
            Path device = data.resolve(exchange.getRequestURI().getPath().substring("/firmware/".length()));
            List<Path> files = List.of();
            if (Files.isDirectory(device)) {
                try (Stream<Path> walk = Files.walk(device)) {
                    files = walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
                }
            }
            String host = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/";
            String json = files.stream().map(file -> "{\"version\":\"" + file.getParent().getFileName() + "\",\"url\":\""
                    + host + data.relativize(file).toString().replace('\\', '/').replace(" ", "%20") + "\"}")
                .collect(Collectors.joining(",", "[", "]"));
            send(exchange, files.isEmpty() ? null : json.getBytes());
        });
        server.createContext("/files/", exchange -> {
            Path file = data.resolve(exchange.getRequestURI().getPath().substring("/files/".length()));
            send(exchange, Files.isRegularFile(file) ? Files.readAllBytes(file) : null);
        });
        server.start();
        System.out.println("Firmware server on port 8642, serving " + data.toAbsolutePath());
    }

    /** Sends the body, or 404 without one. */
    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }
}
