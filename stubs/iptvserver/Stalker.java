// Stand-in for an IPTV provider's server (playlist, guide, Xtream API, Stalker portal),
// used by the app's tests and start command. This file: the Stalker (Ministra) portal (portal.php, load.php).
package iptvserver;

import com.sun.net.httpserver.Headers;
import iptvserver.IptvServer.Reply;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

/**
 * Answers ?type=..&action=.. for a set-top box named by its MAC (Cookie "mac=..." or a mac parameter).
 * type=stb&action=handshake gives a token; every other call needs "Authorization: Bearer TOKEN".
 */
final class Stalker {
    private static final int PAGE_SIZE = 14;
    private final Map<String, String> tokens = new ConcurrentHashMap<>();  // token -> MAC
    private final SecureRandom random = new SecureRandom();

    Reply answer(Data d, Map<String, String> q, Headers headers, String base) {
        String mac = mac(q, headers);
        Data.Account account = d.accountByMac(mac);
        if (account == null) {
            return Reply.json(401, error("Unknown or missing MAC address"));
        }
        String call = q.getOrDefault("type", "") + "/" + q.getOrDefault("action", "");
        if (call.equals("stb/handshake")) {
            byte[] bytes = new byte[16];
            random.nextBytes(bytes);
            String token = HexFormat.of().withUpperCase().formatHex(bytes);
            tokens.put(token, mac);
            return Reply.json(200, new Json().obj().obj("js").put("token", token).end().end());
        }
        String auth = headers.getFirst("Authorization");
        String token = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : "";
        if (!mac.equals(tokens.get(token))) {
            return Reply.json(401, error("Invalid or missing token"));
        }
        String live = base + "/live/stalker/" + mac + "/";
        String movie = base + "/movie/stalker/" + mac + "/";
        Json j = new Json().obj().key("js");
        switch (call) {
            case "stb/get_profile":
                j.obj().put("id", d.accounts.indexOf(account) + 1).put("name", account.user()).put("login", account.user())
                        .put("mac", mac).put("status", 0).end();
                break;
            case "itv/get_genres":
                genres(j, d.liveGroups);
                break;
            case "vod/get_categories":
                genres(j, d.vodGroups);
                break;
            case "itv/get_all_channels":
            case "itv/get_ordered_list":
                String genre = q.getOrDefault("genre", "*");
                List<Data.Channel> channels = d.channels.stream()
                        .filter(c -> call.endsWith("all_channels") || genre.equals("*") || genre.isEmpty()
                                || genre.equals(d.liveGroups.get(c.group()))).toList();
                page(j, channels, call.endsWith("all_channels") ? 0 : Data.num(q.getOrDefault("p", "1"), 1), c -> {
                    j.put("id", c.id()).put("name", c.name()).put("number", String.valueOf(d.channels.indexOf(c) + 1))
                            .put("logo", c.logo()).put("tv_genre_id", d.liveGroups.get(c.group()))
                            .put("xmltv_id", c.epgId()).put("cmd", "ffmpeg " + live + c.id() + ".ts");
                });
                break;
            case "vod/get_ordered_list":
                String category = q.getOrDefault("category", "*");
                List<Data.Movie> movies = d.movies.stream().filter(m -> category.equals("*") || category.isEmpty()
                        || category.equals(d.vodGroups.get(m.group()))).toList();
                page(j, movies, Data.num(q.getOrDefault("p", "1"), 1), m -> {
                    j.put("id", m.id()).put("name", m.name()).put("screenshot_uri", m.logo())
                            .put("category_id", d.vodGroups.get(m.group())).put("rating_imdb", m.rating())
                            .put("cmd", "ffmpeg " + movie + m.id() + "." + m.ext());
                });
                break;
            case "itv/create_link":
            case "vod/create_link":
                // The command is the plain stream URL, while a real portal's create_link usually
                // hands back a temporary, tokenised link.
                j.obj().put("cmd", "ffmpeg " + link(d, q.getOrDefault("cmd", ""), call.startsWith("itv") ? live : movie)).end();
                break;
            case "itv/get_short_epg":
                shortEpg(j, d, q.getOrDefault("ch_id", ""), Data.num(q.getOrDefault("size", ""), 4));
                break;
            default:
                return Reply.json(404, error("Unsupported type/action: " + call));
        }
        return Reply.json(200, j.end());
    }

    private static String mac(Map<String, String> q, Headers headers) {
        String mac = q.get("mac");
        String cookie = headers.getFirst("Cookie");
        if (mac == null && cookie != null) {
            for (String part : cookie.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("mac")) {
                    mac = URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
                }
            }
        }
        return mac == null ? "" : mac.trim().toUpperCase(Locale.ROOT);
    }

    private static Json error(String message) {
        return new Json().obj().obj("js").put("error", message).end().end();
    }

    private static void genres(Json j, Map<String, String> groups) {
        j.arr();
        groups.forEach((name, id) -> j.obj().put("id", id).put("title", name).end());
        j.end();
    }

    /** {total_items, max_page_items, cur_page, data}; page 0 means everything on one page. */
    private static <T> void page(Json j, List<T> items, int page, Consumer<T> fields) {
        int size = page == 0 ? Math.max(items.size(), 1) : PAGE_SIZE;
        int from = Math.max(page - 1, 0) * size;
        j.obj().put("total_items", items.size()).put("max_page_items", size).put("cur_page", Math.max(page, 1)).arr("data");
        for (T item : items.subList(Math.min(from, items.size()), Math.min(from + size, items.size()))) {
            j.obj();
            fields.accept(item);
            j.end();
        }
        j.end().end();
    }

    /** "ffmpeg URL" gives URL back; a bare id (or ".../ID.ext") gives that channel's or movie's stream URL. */
    private static String link(Data d, String cmd, String prefix) {
        String target = cmd.replaceFirst("^(ffmpeg|auto)\\s+", "").trim();
        if (target.startsWith("http://") || target.startsWith("https://")) {
            return target;
        }
        String id = target.substring(target.lastIndexOf('/') + 1).replaceFirst("\\.[^.]*$", "");
        for (Data.Movie m : d.movies) {
            if (prefix.contains("/movie/") && m.id().equals(id)) {
                return prefix + m.id() + "." + m.ext();
            }
        }
        return prefix + id + ".ts";
    }

    private static void shortEpg(Json j, Data d, String channelId, int size) {
        Data.Channel c = d.channel(channelId);
        long now = System.currentTimeMillis() / 1000;
        j.arr();
        if (c != null) {
            d.programmes(c.epgId()).stream().filter(p -> p.stop() > now).limit(size).forEach(p -> j.obj()
                    .put("id", String.valueOf(d.guide.indexOf(p) + 1)).put("ch_id", c.id()).put("name", p.title())
                    .put("descr", p.desc()).put("time", Xtream.LISTING_TIME.format(Instant.ofEpochSecond(p.start())))
                    .put("time_to", Xtream.LISTING_TIME.format(Instant.ofEpochSecond(p.stop())))
                    .put("duration", p.stop() - p.start()).put("start_timestamp", p.start())
                    .put("stop_timestamp", p.stop()).end());
        }
        j.end();
    }
}
