/*
 * Backend stand-in (for the app's ASMX web services, which cannot be had): the HTTP server.
 * Listens on 127.0.0.1 and serves POST (or GET) /WebZDWS/<Service>.asmx/<Method> with
 * form-urlencoded or multipart fields, answering JSON (UTF-8) in which a value "/files/..." is
 * the full address of a file served under /files/ (the posted photos and the files of
 * stubs/server/files); and under /appweb/ the served version number (appVersion.txt), a package
 * file (amms.apk) and the plain web pages (*.aspx).
 *
 *   java -cp <classes>:<gson.jar> backend.BackendServer [--port 8089] [--seed stubs/server/seed]
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

public class BackendServer {

    public static final String DEFAULT_SEED = "stubs/server/seed";

    /** A running server. */
    public static final class Running {
        private final HttpServer server;

        Running(HttpServer server) {
            this.server = server;
        }

        public int port() {
            return server.getAddress().getPort();
        }

        public void stop() {
            server.stop(0);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = 8089;
        String seed = DEFAULT_SEED;
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) {
                port = Integer.parseInt(args[i + 1]);
            } else if (args[i].equals("--seed")) {
                seed = args[i + 1];
            }
        }
        Running running = start(port, new File(seed));
        System.out.println("backend stand-in on http://127.0.0.1:" + running.port());
    }

    /** Starts on the port (0 = any free one) with the seed data in stubs/server/seed. */
    public static Running start(int port) throws IOException {
        return start(port, new File(DEFAULT_SEED));
    }

    public static Running start(int port, File seedDir) throws IOException {
        final Store store = new Store(seedDir);
        final Methods methods = new Methods(store);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                serve(exchange, store, methods);
            } catch (RuntimeException e) {
                e.printStackTrace();
                // Any failure is answered with status 200 and a fail reply, whereas an ASMX
                // service that throws answers HTTP 500.
                send(exchange, 200, "application/json; charset=utf-8",
                        Store.GSON.toJson(Reply.fail("服务出错：" + e)).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
        server.start();
        return new Running(server);
    }

    private static void serve(HttpExchange exchange, Store store, Methods methods) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.startsWith(Store.FILES) ? path.substring(Store.FILES.length()) : null;
        byte[] file = name == null ? null : store.file(name);
        if (path.startsWith("/WebZDWS/") && path.contains(".asmx/")) {
            String action = path.substring("/WebZDWS/".length());
            String service = action.substring(0, action.indexOf(".asmx/"));
            String method = action.substring(action.indexOf(".asmx/") + ".asmx/".length());
            Map<String, String> params = new LinkedHashMap<>();
            form(exchange.getRequestURI().getRawQuery(), params);
            body(exchange, params);
            store.keepPhotos(params);
            String reply = Store.GSON.toJson(methods.call(service, method, params))
                    .replace("\"" + Store.FILES, "\"http://" + exchange.getRequestHeaders().getFirst("Host") + Store.FILES);
            send(exchange, 200, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/appweb/appVersion.txt")) {
            String version = Store.str(store.settings.get("AppVersion"));
            send(exchange, 200, "text/plain; charset=utf-8", version.getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/appweb/amms.apk")) {
            // an empty zip archive: the package file's bytes, not an installable app
            byte[] emptyZip = new byte[22];
            emptyZip[0] = 'P';
            emptyZip[1] = 'K';
            emptyZip[2] = 5;
            emptyZip[3] = 6;
            send(exchange, 200, "application/vnd.android.package-archive", emptyZip);
        } else if (file != null) {
            String type = URLConnection.guessContentTypeFromName(name);
            send(exchange, 200, type == null ? "application/octet-stream" : type, file);
        } else if (path.startsWith("/appweb/") && pages(store).containsKey(path.substring("/appweb/".length()))) {
            String title = Store.str(pages(store).get(path.substring("/appweb/".length())));
            String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                    + title + "</h3></body></html>";
            send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, Object> pages(Store store) {
        return (Map<String, Object>) store.settings.get("Pages");
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** name=value&... (UTF-8, URL-encoded) into params. */
    private static void form(String text, Map<String, String> params) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** The request body's fields: form-urlencoded, or multipart (a file part as base64). */
    private static void body(HttpExchange exchange, Map<String, String> params) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String type = Store.str(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
            // ISO-8859-1 keeps one char per byte, so part bodies can be cut out as bytes
            String raw = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
                int headEnd = part.indexOf("\r\n\r\n");
                if (headEnd < 0) {
                    continue;
                }
                String head = part.substring(0, headEnd);
                String content = part.substring(headEnd + 4, Math.max(headEnd + 4, part.length() - 2));
                String name = head.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                params.put(name, head.contains("filename=")
                        ? Base64.getEncoder().encodeToString(bytes) : new String(bytes, StandardCharsets.UTF_8));
            }
        } else {
            form(new String(body, StandardCharsets.UTF_8), params);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
