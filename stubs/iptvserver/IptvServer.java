// Stand-in for an IPTV provider's server (playlist, guide, Xtream API, Stalker portal),
// used by the app's tests and start command. This file: the HTTP server, M3U, XMLTV, streams and the app update file.
package iptvserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves the files of a data directory (see data/) on 127.0.0.1 as an extended M3U playlist, an XMLTV
 * guide, the Xtream Codes player API, a Stalker (Ministra) portal and MPEG-TS stream URLs.
 */
public final class IptvServer {
    /** An answer: status, content type and body. */
    record Reply(int status, String type, byte[] body) {
        static Reply text(int status, String type, String body) {
            return new Reply(status, type, body.getBytes(StandardCharsets.UTF_8));
        }

        static Reply json(int status, Object body) {
            return text(status, "application/json; charset=utf-8", body.toString());
        }

        static Reply notFound() {
            return text(404, "text/plain; charset=utf-8", "Not found\n");
        }

        static Reply unauthorized() {
            return text(401, "text/plain; charset=utf-8", "Unauthorized\n");
        }
    }

    private static final DateTimeFormatter SHIFT_START = DateTimeFormatter.ofPattern("yyyy-MM-dd:HH-mm");

    private final File dataDir;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Stalker stalker = new Stalker();

    private IptvServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "iptvserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public static IptvServer start(File dataDir, int port) {
        try {
            return new IptvServer(dataDir, port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        if (args.length < 1) {
            System.err.println("usage: iptvserver.IptvServer DATA_DIR [PORT (0 = any free port)]");
            System.exit(2);
        }
        IptvServer server = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println(server.getBaseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = route(ex);
        } catch (RuntimeException | IOException e) {
            reply = Reply.text(500, "text/plain; charset=utf-8", e + "\n");
        }
        ex.getResponseHeaders().set("Content-Type", reply.type());
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(reply.body().length));
            ex.sendResponseHeaders(reply.status(), -1);
        } else {
            ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body());
            }
        }
        ex.close();
    }

    private Reply route(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        if (!method.equals("GET") && !method.equals("HEAD") && !method.equals("POST")) {
            return Reply.text(405, "text/plain; charset=utf-8", "Method not allowed\n");
        }
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        if (method.equals("POST")) {
            query(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).forEach(q::putIfAbsent);
        }
        String path = ex.getRequestURI().getPath();
        Data d = Data.load(dataDir);
        String user = q.getOrDefault("username", "");
        String pass = q.getOrDefault("password", "");
        switch (path) {
            case "/playlist.m3u":
                return m3u(d, "m3u", "m3u", getBaseUrl() + "/epg.xml");
            case "/get.php":
                return d.account(user, pass) == null ? Reply.unauthorized()
                        : m3u(d, user, pass, getBaseUrl() + "/xmltv.php?username=" + enc(user) + "&password=" + enc(pass));
            case "/epg.xml":
                return xmltv(d);
            case "/xmltv.php":
                return q.containsKey("username") && d.account(user, pass) == null ? Reply.unauthorized() : xmltv(d);
            case "/player_api.php":
                return Reply.json(200, Xtream.answer(d, q, getPort()));
            case "/portal.php":
            case "/stalker_portal/server/load.php":
                return stalker.answer(d, q, ex.getRequestHeaders(), getBaseUrl());
            case "/update.apk":
                return updateBytes();
            case "/stream":
                return streamLink(d, q.getOrDefault("id", ""));
            case "/streaming/timeshift.php":
                return timeshift(d, user, pass, q.getOrDefault("stream", ""), q.getOrDefault("start", ""),
                        q.getOrDefault("duration", ""));
            default:
                return stream(d, path);
        }
    }

    /** /stream?id=ID: the stream-link service the player asks; it answers a live channel's address (first account) as text. */
    private Reply streamLink(Data d, String id) {
        if (d.channel(id) == null || d.accounts.isEmpty()) {
            return Reply.notFound();
        }
        Data.Account a = d.accounts.get(0);
        return Reply.text(200, "text/plain; charset=utf-8", getBaseUrl() + "/live/" + a.user() + "/" + a.pass() + "/" + id + ".ts");
    }

    /** /live/U/P/ID.ts, /movie/U/P/ID.EXT, /series/U/P/EPISODEID.EXT, /timeshift/U/P/MINUTES/START/ID.ts */
    private Reply stream(Data d, String path) throws IOException {
        String[] p = path.split("/");
        if (p.length == 7 && p[1].equals("timeshift")) {
            return timeshift(d, p[2], p[3], stripExt(p[6], "ts"), p[5], p[4]);
        }
        if (p.length != 5) {
            return Reply.notFound();
        }
        if (!d.streamAllowed(p[2], p[3])) {
            return Reply.unauthorized();
        }
        String file = p[4];
        boolean known = switch (p[1]) {
            case "live" -> d.channel(stripExt(file, "ts")) != null;
            case "movie" -> d.movies.stream().anyMatch(m -> file.equals(m.id() + "." + m.ext()));
            case "series" -> d.episodes.stream().anyMatch(e -> file.equals(e.id() + "." + e.ext()));
            default -> false;
        };
        return known ? tsBytes() : Reply.notFound();
    }

    private Reply timeshift(Data d, String user, String pass, String id, String start, String minutes) throws IOException {
        if (!d.streamAllowed(user, pass)) {
            return Reply.unauthorized();
        }
        Data.Channel c = d.channel(id);
        if (c == null || c.catchupDays() <= 0 || Data.num(minutes, 0) <= 0) {
            return Reply.notFound();
        }
        try {
            long from = LocalDateTime.parse(start, SHIFT_START).toEpochSecond(ZoneOffset.UTC);
            long now = System.currentTimeMillis() / 1000;
            return from > now || from < now - c.catchupDays() * 86400L ? Reply.notFound() : tsBytes();
        } catch (DateTimeParseException e) {
            return Reply.notFound();
        }
    }

    /** data/update.apk if present (the app's update download), else 64 KiB of a zip file's local-header bytes. */
    private Reply updateBytes() throws IOException {
        File file = new File(dataDir, "update.apk");
        if (file.isFile()) {
            return new Reply(200, "application/vnd.android.package-archive", Files.readAllBytes(file.toPath()));
        }
        // This filler only repeats the zip signature and is not a valid archive, so unlike a real
        // update file it cannot be installed as an app.
        byte[] body = new byte[64 * 1024];
        for (int i = 0; i < body.length; i++) {
            body[i] = (byte) "PK\3\4".charAt(i % 4);
        }
        return new Reply(200, "application/vnd.android.package-archive", body);
    }

    /** data/stream.ts if present, else ten MPEG-TS null packets (sync byte 0x47, PID 0x1FFF). */
    private Reply tsBytes() throws IOException {
        File file = new File(dataDir, "stream.ts");
        if (file.isFile()) {
            return new Reply(200, "video/mp2t", Files.readAllBytes(file.toPath()));
        }
        // Without data/stream.ts, every allowed live, movie, episode and timeshift request gets
        // these same null packets. They carry no audio or video, whatever channel, title, start or
        // duration was asked for, unlike a provider's server, which sends the requested content.
        byte[] body = new byte[188 * 10];
        Arrays.fill(body, (byte) 0xFF);
        for (int i = 0; i < body.length; i += 188) {
            body[i] = 0x47;
            body[i + 1] = 0x1F;
            body[i + 2] = (byte) 0xFF;
            body[i + 3] = 0x10;
        }
        return new Reply(200, "video/mp2t", body);
    }

    private Reply m3u(Data d, String user, String pass, String guideUrl) {
        String base = getBaseUrl();
        String cred = "/" + user + "/" + pass + "/";
        StringBuilder sb = new StringBuilder("#EXTM3U url-tvg=\"" + guideUrl + "\"\n");
        for (Data.Channel c : d.channels) {
            String catchup = c.catchupDays() > 0 ? " catchup=\"xc\" catchup-days=\"" + c.catchupDays() + "\"" : "";
            extinf(sb, c.epgId(), c.name(), c.logo(), c.group(), catchup, base + "/live" + cred + c.id() + ".ts");
        }
        for (Data.Movie m : d.movies) {
            extinf(sb, "", m.name(), m.logo(), m.group(), "", base + "/movie" + cred + m.id() + "." + m.ext());
        }
        for (Data.Series s : d.series) {
            for (Data.Episode e : d.episodes) {
                if (e.seriesId().equals(s.id())) {
                    String name = String.format("%s S%02dE%02d", s.name(), e.season(), e.num());
                    extinf(sb, "", name, s.logo(), s.group(), "", base + "/series" + cred + e.id() + "." + e.ext());
                }
            }
        }
        return Reply.text(200, "audio/x-mpegurl; charset=utf-8", sb.toString());
    }

    private static void extinf(StringBuilder sb, String id, String name, String logo, String group, String extra, String url) {
        sb.append("#EXTINF:-1 tvg-id=\"").append(attr(id)).append("\" tvg-name=\"").append(attr(name))
                .append("\" tvg-logo=\"").append(attr(logo)).append("\" group-title=\"").append(attr(group))
                .append('"').append(extra).append(',').append(name.replaceAll("[\r\n]", " ")).append('\n')
                .append(url).append('\n');
    }

    private static String attr(String s) {
        return s.replace('"', '\'').replaceAll("[\r\n]", " ");
    }

    private Reply xmltv(Data d) {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<!DOCTYPE tv SYSTEM \"xmltv.dtd\">\n<tv generator-info-name=\"iptvserver\">\n");
        Map<String, Data.Channel> byEpg = new LinkedHashMap<>();
        d.channels.stream().filter(c -> !c.epgId().isEmpty()).forEach(c -> byEpg.putIfAbsent(c.epgId(), c));
        for (Data.Channel c : byEpg.values()) {
            sb.append("  <channel id=\"").append(xml(c.epgId())).append("\">\n    <display-name>")
                    .append(xml(c.name())).append("</display-name>\n");
            if (!c.logo().isEmpty()) {
                sb.append("    <icon src=\"").append(xml(c.logo())).append("\"/>\n");
            }
            sb.append("  </channel>\n");
        }
        for (Data.Programme p : d.guide) {
            if (byEpg.containsKey(p.epgId())) {
                sb.append("  <programme start=\"").append(Data.xmltvTime(p.start())).append("\" stop=\"")
                        .append(Data.xmltvTime(p.stop())).append("\" channel=\"").append(xml(p.epgId()))
                        .append("\">\n    <title>").append(xml(p.title())).append("</title>\n    <desc>")
                        .append(xml(p.desc())).append("</desc>\n  </programme>\n");
            }
        }
        return Reply.text(200, "application/xml; charset=utf-8", sb.append("</tv>\n").toString());
    }

    static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
                .replace("'", "&apos;").replaceAll("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", "");
    }

    private static String stripExt(String file, String ext) {
        return file.endsWith("." + ext) ? file.substring(0, file.length() - ext.length() - 1) : file;
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                q.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return q;
    }
}
