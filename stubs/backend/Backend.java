// Stand-in for the app's media backend (https://backend.example/, BuildConfig.BACKEND_URL) and its ads manager
// (https://ads-manager.example/api/get-ads-provider): one HTTPS server on 127.0.0.1 for both names. Media lists and
// files come from its own library (stubs/backend/media/<folder>, named by a link's last path segment); the ads
// provider from its own setting. A video's preview picture is the .jpg with the video's base name (not listed itself).
//   java stubs/backend/Backend.java [--state DIR] [--library DIR] [--port N] [--provider google|yandex]
//   java stubs/backend/Backend.java --setup-only DIR
// The app JVM needs -Djdk.net.hosts.file=DIR/hosts -Djavax.net.ssl.trustStore=DIR/truststore.p12
// -Djavax.net.ssl.trustStorePassword=changeit (files made by setup in the state dir, default target/backend).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.stream.Stream;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Backend {
    public static final String PASSWORD = "changeit";

    /** The answer of /api/get-ads-provider: google or yandex. */
    public static volatile String provider = "google";

    public static void main(String[] args) throws Exception {
        Path state = Path.of("target/backend"), library = Path.of("stubs/backend/media");
        int port = 443;
        String provider = System.getProperty("backend.provider", "google");
        for (int i = 0; i < args.length; i += 2) {
            switch (args[i]) {
                case "--setup-only" -> { setup(Path.of(args[i + 1])); return; }
                case "--state" -> state = Path.of(args[i + 1]);
                case "--library" -> library = Path.of(args[i + 1]);
                case "--port" -> port = Integer.parseInt(args[i + 1]);
                case "--provider" -> provider = args[i + 1];
                default -> throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        start(state, library, port, provider);
    }

    /** Makes keystore.p12, backend.crt, truststore.p12 and hosts in stateDir when they are missing. */
    public static void setup(Path stateDir) throws Exception {
        Files.createDirectories(stateDir);
        if (!Files.exists(stateDir.resolve("truststore.p12"))) {
            Files.deleteIfExists(stateDir.resolve("keystore.p12"));
            keytool(stateDir, "-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048",
                    "-validity", "3650", "-dname", "CN=backend.example",
                    "-ext", "SAN=dns:backend.example,dns:ads-manager.example", "-keystore", "keystore.p12");
            keytool(stateDir, "-exportcert", "-rfc", "-alias", "backend", "-keystore", "keystore.p12",
                    "-file", "backend.crt");
            keytool(stateDir, "-importcert", "-noprompt", "-alias", "backend", "-file", "backend.crt",
                    "-keystore", "truststore.p12");
        }
        Path hosts = stateDir.resolve("hosts");
        if (!Files.exists(hosts)) {
            Files.writeString(hosts, "127.0.0.1 backend.example ads-manager.example localhost\n");
        }
    }

    private static void keytool(Path dir, String... args) throws Exception {
        List<String> command = new ArrayList<>(List.of(
                Path.of(System.getProperty("java.home"), "bin", "keytool").toString()));
        command.addAll(List.of(args));
        command.addAll(List.of("-storetype", "PKCS12", "-storepass", PASSWORD));
        Process process = new ProcessBuilder(command).directory(dir.toFile()).inheritIO().start();
        if (process.waitFor() != 0) throw new IOException("keytool failed: " + command);
    }

    /** Runs setup, then serves on 127.0.0.1:port (0 picks a free port) until stop() is called on the result. */
    public static HttpsServer start(Path stateDir, Path library, int port, String provider) throws Exception {
        setup(stateDir);
        Backend.provider = provider;
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(stateDir.resolve("keystore.p12"))) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        // The JDK's own TLS, whatever providers the JVM (e.g. Robolectric's Conscrypt) has installed first.
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keys.init(keyStore, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(keys.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        int bound = server.getAddress().getPort();
        String base = "https://backend.example" + (bound == 443 ? "" : ":" + bound) + "/media/";
        Path root = library.toAbsolutePath().normalize();
        server.createContext("/", exchange -> {
            try (exchange) {
                handle(exchange, root, base);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task);
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        System.out.println("backend ready on https://backend.example:" + bound
                + " and https://ads-manager.example:" + bound + " (127.0.0.1)");
        return server;
    }

    private static void handle(HttpExchange exchange, Path root, String base) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        String type = "application/json";
        byte[] body;
        if (path.equals("/api/get-ads-provider")) {
            body = ("{\"provider\":\"" + provider + "\"}").getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/api/get-medias")) {
            String name = query(exchange.getRequestURI().getRawQuery(), "input")
                    .replaceAll("[?#].*", "").replaceAll("/+$", "");
            name = name.substring(name.lastIndexOf('/') + 1);
            Path dir = root.resolve(name);
            if (name.isEmpty() || name.startsWith(".") || !Files.isDirectory(dir)) {
                status = 500;
                body = "{}".getBytes(StandardCharsets.UTF_8);
            } else {
                body = medias(dir, base + name + "/").getBytes(StandardCharsets.UTF_8);
            }
        } else if (path.startsWith("/media/")) {
            Path file = root.resolve(path.substring("/media/".length())).normalize();
            if (file.startsWith(root) && Files.isRegularFile(file)) {
                type = path.endsWith(".mp4") ? "video/mp4" : path.endsWith(".png") ? "image/png" : "image/jpeg";
                body = Files.readAllBytes(file);
            } else {
                status = 404;
                body = new byte[0];
            }
        } else {
            status = 404;
            body = new byte[0];
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String query(String rawQuery, String key) {
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.startsWith(key + "=")) {
                    return URLDecoder.decode(pair.substring(key.length() + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }

    /** One item a file of dir (dot-files and videos' .jpg posters left out), in name order. */
    private static String medias(Path dir, String url) throws IOException {
        List<String> names;
        try (Stream<Path> files = Files.list(dir)) {
            names = files.map(p -> p.getFileName().toString()).filter(n -> !n.startsWith(".")).sorted().toList();
        }
        StringBuilder json = new StringBuilder("[");
        for (String name : names) {
            String base = name.substring(0, name.lastIndexOf('.') + 1);
            if (name.endsWith(".jpg") && names.contains(base + "mp4")) continue;
            if (json.length() > 1) json.append(',');
            if (name.endsWith(".mp4")) {
                String image = names.contains(base + "jpg") ? url + base + "jpg" : url + name;
                json.append("{\"type\":\"video\",\"image\":\"").append(image).append("\",\"download_url\":\"")
                        .append(url).append(name).append("\",\"video\":\"").append(url).append(name).append("\"}");
            } else {
                json.append("{\"type\":\"image\",\"image\":\"").append(url).append(name)
                        .append("\",\"download_url\":\"").append(url).append(name).append("\",\"video\":null}");
            }
        }
        return json.append(']').toString();
    }
}
