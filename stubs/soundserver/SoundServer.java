// Stand-in for the sound server quran.ksu.edu.sa: serves the mp3 files of a folder.
// Run the program with -Dhttp.proxyHost=localhost -Dhttp.proxyPort=<port>: requests come as a proxy
// (absolute URLs) or with plain paths; /ayat/mp3/<folder>/<file> maps to <root>/<folder>/<file>.
// Answers GET and HEAD, with byte ranges (JavaFX media streaming sends "Range: bytes=N-").
package soundserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

/**
 * Paths outside the prefix, missing files, and paths that resolve outside the canonical root get
 * 404; other methods get 405. A suffix range such as bytes=-500 sends the last 500 bytes, and an
 * end past the file is clamped to its last byte. A start at or past the end, or after the given
 * end, gives 416. A failure before headers are sent becomes a 500.
 */
public class SoundServer {
    static final String PREFIX = "/ayat/mp3/";

    public static HttpServer start(int port, File root) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        File base = root.getCanonicalFile();
        server.createContext("/", ex -> {
            try {
                handle(ex, base);
            } catch (RuntimeException | IOException e) { // e.g. the player closed the connection early
                if (ex.getResponseCode() == -1) ex.sendResponseHeaders(500, -1);
            } finally {
                ex.close();
            }
        });
        // a thread per request: a paused player keeps its stream open while it seeks with another request
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "SoundServer");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server;
    }

    static void handle(HttpExchange ex, File base) throws IOException {
        String method = ex.getRequestMethod();
        boolean head = method.equals("HEAD");
        if (!head && !method.equals("GET")) {
            ex.sendResponseHeaders(405, -1);
            return;
        }
        String path = ex.getRequestURI().getPath();
        File f = path == null || !path.startsWith(PREFIX) ? null
                : new File(base, path.substring(PREFIX.length())).getCanonicalFile();
        if (f == null || !f.isFile() || !f.getPath().startsWith(base.getPath() + File.separator)) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        long len = f.length(), from = 0, to = len - 1;
        int status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.matches("bytes=\\d*-\\d*") && !range.equals("bytes=-")) {
            String[] p = range.substring(6).split("-", -1);
            if (p[0].isEmpty()) { // suffix: last N bytes
                from = Math.max(0, len - Long.parseLong(p[1]));
            } else {
                from = Long.parseLong(p[0]);
                if (!p[1].isEmpty()) to = Math.min(to, Long.parseLong(p[1]));
            }
            if (from >= len || from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + len);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            status = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + len);
        }
        long n = to - from + 1;
        ex.getResponseHeaders().set("Content-Type", "audio/mpeg");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (head) {
            ex.getResponseHeaders().set("Content-Length", Long.toString(n));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, n);
        try (RandomAccessFile in = new RandomAccessFile(f, "r"); OutputStream out = ex.getResponseBody()) {
            in.seek(from);
            byte[] buf = new byte[8192];
            for (int r; n > 0 && (r = in.read(buf, 0, (int) Math.min(buf.length, n))) > 0; n -= r) {
                out.write(buf, 0, r);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File root = new File(args.length > 1 ? args[1] : "stubs/sound");
        HttpServer s = start(port, root);
        System.out.println("SoundServer on port " + s.getAddress().getPort() + " serving " + root.getAbsolutePath());
    }
}
