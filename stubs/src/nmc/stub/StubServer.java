/*
 * STAND-IN for the NMC server, which can't be had here. A small HTTP server on this machine that
 * answers the seven calls the app makes (see README). Its users, offices, members and
 * municipalities come from stubs/data.tsv; it checks passwords and tokens, counts the records
 * each agent uploads, and keeps the uploaded records and decoded images in a store folder.
 *
 * Run: java stubs/src/nmc/stub/StubServer.java [port] [data file] [store folder]
 */
package nmc.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    /** Rows of the data file by kind: user, office, ikai, member, mun, ward, tole, bato. */
    final Map<String, List<String[]>> rows = new HashMap<>();
    final Map<String, String[]> tokens = new HashMap<>();
    final Path store;
    HttpServer server;

    public StubServer(Path data, Path store) throws IOException {
        this.store = store;
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split("\t");
            rows.computeIfAbsent(f[0], k -> new ArrayList<>()).add(f);
        }
        Files.createDirectories(store.resolve("records"));
        Files.createDirectories(store.resolve("images"));
    }

    public StubServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> form = parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String body;
        int status = 200;
        if (path.equals("/api/login") && ex.getRequestMethod().equals("POST")) {
            body = login(form.get("username"), form.get("password"));
        } else {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String[] user = auth == null ? null : tokens.get(auth.replaceFirst("^Bearer ", ""));
            if (user == null) {
                status = 401;
                body = "{\"success\":0,\"message\":\"Unauthorized\"}";
            } else if (path.equals("/api/agent/collection-count")) {
                body = "{\"data\":{\"collection\":\"" + uploads(user) + "\"}}";
            } else if (path.equals("/api/branch")) {
                body = "{\"data\":" + branches() + "}";
            } else if (path.equals("/api/customer")) {
                body = "{\"data\":" + list("member", "cid_no", "name", "sadasya_no", "join_date", "dob") + "}";
            } else if (path.equals("/api/nagarpalika")) {
                body = "{\"data\":{\"new\":" + municipalities("new", true) + ",\"old\":" + municipalities("old", false)
                        + ",\"both\":" + municipalities("both", true) + "}}";
            } else if (path.equals("/api/insert")) {
                body = insert(user, form.get("data"));
            } else if (path.equals("/api/image")) {
                body = image(form.get("cid_no"), form.get("image"));
            } else {
                status = 404;
                body = "{\"success\":0,\"message\":\"Not Found\"}";
            }
        }
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    String login(String username, String password) {
        for (String[] u : rows.getOrDefault("user", List.of())) {
            // user <tab> id <tab> username <tab> password
            if (u[2].equals(username) && u[3].equals(password)) {
                String token = UUID.randomUUID().toString();
                tokens.put(token, u);
                return "{\"success\":1,\"data\":{\"user_id\":" + str(u[1]) + ",\"username\":" + str(u[2])
                        + ",\"token\":" + str(token) + "}}";
            }
        }
        return "{\"success\":0,\"message\":\"Invalid username or password\"}";
    }

    /** Each office with the ikais whose office id is its own. */
    String branches() {
        StringBuilder sb = new StringBuilder("[");
        for (String[] o : rows.getOrDefault("office", List.of())) {
            if (sb.length() > 1) sb.append(',');
            sb.append("{\"id\":").append(str(o[1])).append(",\"name\":").append(str(o[2]))
                    .append(",\"ikais\":").append(children("ikai", o[1])).append('}');
        }
        return sb.append(']').toString();
    }

    String municipalities(String status, boolean withWards) {
        StringBuilder sb = new StringBuilder("[");
        for (String[] m : rows.getOrDefault("mun", List.of())) {
            if (!m[3].equals(status)) continue;
            if (sb.length() > 1) sb.append(',');
            sb.append("{\"id\":").append(str(m[1])).append(",\"name\":").append(str(m[2]));
            if (withWards) {
                sb.append(",\"wards\":[");
                boolean first = true;
                for (String[] w : rows.getOrDefault("ward", List.of())) {
                    if (!w[1].equals(m[1])) continue;
                    if (!first) sb.append(',');
                    first = false;
                    sb.append("{\"id\":").append(str(w[2])).append(",\"name\":").append(str(w[3]))
                            .append(",\"toles\":").append(children("tole", w[2]))
                            .append(",\"bato\":").append(children("bato", w[2])).append('}');
                }
                sb.append(']');
            }
            sb.append('}');
        }
        return sb.append(']').toString();
    }

    /** Rows of a kind laid out as: kind, parent id, id, name. */
    String children(String kind, String parent) {
        StringBuilder sb = new StringBuilder("[");
        for (String[] c : rows.getOrDefault(kind, List.of())) {
            if (!c[1].equals(parent)) continue;
            if (sb.length() > 1) sb.append(',');
            sb.append("{\"id\":").append(str(c[2])).append(",\"name\":").append(str(c[3])).append('}');
        }
        return sb.append(']').toString();
    }

    String list(String kind, String... keys) {
        StringBuilder sb = new StringBuilder("[");
        for (String[] r : rows.getOrDefault(kind, List.of())) {
            if (sb.length() > 1) sb.append(',');
            sb.append('{');
            for (int i = 0; i < keys.length; i++) {
                sb.append(i > 0 ? "," : "").append(str(keys[i])).append(':').append(str(i + 1 < r.length ? r[i + 1] : ""));
            }
            sb.append('}');
        }
        return sb.append(']').toString();
    }

    /** Keeps a record that holds its general details and CID, and counts it for the agent. */
    String insert(String[] user, String data) throws IOException {
        Matcher cid = Pattern.compile("\"general_detail\":\\[\\{.*?\"cid_no\":\"([^\"]+)\"").matcher(data == null ? "" : data);
        if (!cid.find()) {
            return "{\"success\":0,\"message\":\"No record\"}";
        }
        long n = uploads(user) + 1;
        Files.writeString(store.resolve("records").resolve(user[2] + "-" + n + "-" + cid.group(1) + ".json"), data);
        return "{\"success\":1}";
    }

    /** The records kept for an agent are named after the agent. */
    long uploads(String[] user) throws IOException {
        try (var files = Files.list(store.resolve("records"))) {
            return files.filter(f -> f.getFileName().toString().startsWith(user[2] + "-")).count();
        }
    }

    /** Decodes the Base64 image (line breaks and missing padding allowed) and keeps it. */
    String image(String cidNo, String image) throws IOException {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(image == null ? "" : image);
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (cidNo == null || cidNo.isEmpty() || bytes.length == 0) {
            return "{\"success\":0,\"message\":\"No image\"}";
        }
        Path dir = store.resolve("images");
        try (var files = Files.list(dir)) {
            Files.write(dir.resolve(cidNo + "-" + (files.count() + 1) + ".png"), bytes);
        }
        return "{\"success\":1}";
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    static String str(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        return sb.append('"').toString();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/data.tsv");
        Path store = Paths.get(args.length > 2 ? args[2] : System.getProperty("java.io.tmpdir") + "/nmc-stub-store");
        new StubServer(data, store).start(port);
        System.out.println("NMC stand-in server on http://localhost:" + port + "/, store " + store);
    }
}
