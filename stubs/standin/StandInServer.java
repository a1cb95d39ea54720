/*
 * StandInServer: a small working stand-in for the app's backend, for tests and local runs.
 *
 * It serves every call the app makes (plus the asset, store and history downloads
 * appOfflinePatrimonio/sincronizarPatrimonioOffline, sincronizarLojasOffline and
 * sincronizarHistoricoOffline) over HTTPS on 127.0.0.1:443, whatever the host name, routing on the
 * last path segment. The certificate is stubs/standin.p12 (password "standin"), which is also the
 * client JVM's trust store; stubs/hosts maps the app's placeholder hosts to 127.0.0.1. It also
 * accepts and closes plain TCP connections on 127.0.0.1:53 for the app's connectivity probe.
 *
 * The state lives in memory (see Backend), seeded from stubs/standin/seed.json: logins are checked
 * against it, downloads are built from it and uploads are upserted into it, so what the app uploads
 * comes back in the next download.
 *
 * Run alone (from the project directory): java -cp <classes>:<android-all jar> standin.StandInServer
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;

public final class StandInServer {
    public static final String HOST = "127.0.0.1";
    public static final int HTTPS_PORT = 443, PROBE_PORT = 53;
    private static final char[] PASSWORD = "standin".toCharArray();
    private static StandInServer running;

    private final Backend backend = new Backend();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> forced = new java.util.concurrent.ConcurrentHashMap<>();
    private HttpsServer https;
    private ServerSocket probe;
    private ExecutorService pool;

    private StandInServer() { }

    /**
     * Binds 127.0.0.1:443 (HTTPS) and 127.0.0.1:53 (TCP probe) and seeds the state. If this JVM
     * already runs one, that one is reseeded and returned. While another process holds a port, it
     * retries for up to 60 s.
     */
    public static synchronized StandInServer start() throws IOException {
        if (running != null) { running.reset(); return running; }
        StandInServer s = new StandInServer();
        s.reset();
        for (int attempt = 0; ; attempt++) {
            try { s.bind(); break; }
            catch (BindException e) {
                s.close();
                if (attempt >= 120) throw e;
                try { Thread.sleep(500); } catch (InterruptedException ie) { Thread.currentThread().interrupt(); throw e; }
            }
        }
        return running = s;
    }

    /** Frees both ports at once (stop(0)); start() may be called again afterwards. */
    public void stop() {
        synchronized (StandInServer.class) { if (running == this) running = null; }
        close();
    }

    /** Reseeds the whole state from seed.json and clears the request log. */
    public void reset() {
        try {
            String seed = new String(Files.readAllBytes(locate("standin/seed.json").toPath()), StandardCharsets.UTF_8);
            synchronized (backend) { backend.load(seed); }
            requests.clear();
            forced.clear();
        } catch (Exception e) {
            throw new IllegalStateException("stand-in seed unreadable: " + e, e);
        }
    }

    /**
     * The live rows of a server table; mutate them to change the state. Tables: usuarios (managers),
     * tabelaapp (employees, with senha/status/funcao_despesa), tabelalistaepi, tabelaepi,
     * tabelaEquipamento, tabelachecklist, tabelaAssinatura, tabelaPatrimonio, tabelaLojas,
     * tabelaHistoricoPatrimonio, tabelaTipoLancamentos, tabelaLancamentos. Keys are the download names.
     */
    public List<JSONObject> rows(String table) { synchronized (backend) { return backend.rows(table); } }

    /** The first row of a table whose key equals value (as text), or null. */
    public JSONObject row(String table, String key, String value) { synchronized (backend) { return backend.first(table, key, value); } }

    /** Makes paths ending in op answer this plain text until reset() (null: answer normally again). */
    public void force(String op, String body) { if (body == null) forced.remove(op); else forced.put(op, body); }

    /** "METHOD /path?query" of every request since start/reset, oldest first (a copy). */
    public List<String> requests() { synchronized (requests) { return new ArrayList<>(requests); } }

    public static void main(String[] args) throws Exception {
        StandInServer s = start();
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("stand-in server on https://" + HOST + ":" + HTTPS_PORT + " and tcp " + HOST + ":" + PROBE_PORT);
        new CountDownLatch(1).await();
    }

    // ------------------------------------------------------------------------------------------

    private void bind() throws IOException {
        try {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(locate("standin.p12"))) { ks.load(in, PASSWORD); }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, PASSWORD);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            InetAddress lo = InetAddress.getByAddress(new byte[]{127, 0, 0, 1});
            probe = new ServerSocket();
            probe.setReuseAddress(true);
            probe.bind(new InetSocketAddress(lo, PROBE_PORT));
            https = HttpsServer.create(new InetSocketAddress(lo, HTTPS_PORT), 64);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "standin-http"); t.setDaemon(true); return t; });
            https.setExecutor(pool);
            https.createContext("/", this::exchange);
            https.start();
            ServerSocket p = probe;
            Thread t = new Thread(() -> {
                while (!p.isClosed()) try (Socket c = p.accept()) { } catch (IOException ignored) { }
            }, "standin-probe");
            t.setDaemon(true);
            t.start();
        } catch (GeneralSecurityException e) {
            throw new IOException("stand-in TLS setup failed: " + e, e);
        }
    }

    private void close() {
        if (https != null) { https.stop(0); https = null; }
        if (probe != null) { try { probe.close(); } catch (IOException ignored) { } probe = null; }
        if (pool != null) { pool.shutdownNow(); pool = null; }
    }

    private void exchange(HttpExchange ex) {
        try (ex) {
            String path = ex.getRequestURI().getRawPath(), query = ex.getRequestURI().getRawQuery();
            requests.add(ex.getRequestMethod() + " " + path + (query == null ? "" : "?" + query));
            Map<String, String> params = form(query);
            byte[] body = ex.getRequestBody().readAllBytes();
            if (body.length > 0) params.putAll(form(new String(body, StandardCharsets.UTF_8))); // body wins
            String op = path.substring(path.lastIndexOf('/') + 1);
            Backend.Reply r;
            if (forced.containsKey(op)) r = new Backend.Reply(200, forced.get(op), false);
            else try {
                synchronized (backend) { r = backend.handle(op, params); }
            } catch (Exception e) {
                r = new Backend.Reply(500, "erro: " + e, false);
            }
            if (r == null) r = new Backend.Reply(404, "caminho desconhecido: " + path, false);
            byte[] out = r.body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", (r.json ? "application/json" : "text/plain") + "; charset=utf-8");
            ex.sendResponseHeaders(r.status, out.length == 0 ? -1 : out.length);
            if (out.length > 0) ex.getResponseBody().write(out);
        } catch (IOException ignored) {
            // client went away
        }
    }

    /** Parses application/x-www-form-urlencoded text (also a raw query string). */
    static Map<String, String> form(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(decode(k), decode(v));
        }
        return m;
    }

    private static String decode(String s) {
        try { return URLDecoder.decode(s, StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return s; }
    }

    /**
     * Finds a file under stubs/: -Dstandin.dir=<stubs dir>, else ./stubs (Maven runs in the project
     * directory), else a stubs/ directory above this class's code location.
     */
    static File locate(String rel) throws IOException {
        List<File> bases = new ArrayList<>();
        if (System.getProperty("standin.dir") != null) bases.add(new File(System.getProperty("standin.dir")));
        bases.add(new File("stubs"));
        try {
            File f = new File(StandInServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; f != null; f = f.getParentFile()) bases.add(new File(f, "stubs"));
        } catch (Exception ignored) { }
        for (File b : bases) if (new File(b, rel).isFile()) return new File(b, rel);
        throw new IOException("stubs/" + rel + " not found (set -Dstandin.dir=<path of stubs>)");
    }
}
