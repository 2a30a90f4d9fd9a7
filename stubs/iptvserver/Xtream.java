// Stand-in for an IPTV provider's server (playlist, guide, Xtream API, Stalker portal),
// used by the app's tests and start command. This file: the Xtream Codes player API (player_api.php).
package iptvserver;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Answers /player_api.php?username=U&password=P[&action=...] from the data files. */
final class Xtream {
    static final DateTimeFormatter LISTING_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);

    private Xtream() { }

    static Json answer(Data d, Map<String, String> q, int port) {
        Data.Account a = d.account(q.getOrDefault("username", ""), q.getOrDefault("password", ""));
        Json j = new Json();
        if (a == null) {
            return j.obj().obj("user_info").put("auth", 0).end().end();
        }
        String action = q.getOrDefault("action", "");
        String category = q.getOrDefault("category_id", "");
        long now = System.currentTimeMillis() / 1000;
        switch (action) {
            case "":
                j.obj().obj("user_info").put("username", a.user()).put("password", a.pass()).put("message", "")
                        .put("auth", 1).put("status", a.expDate() == null || a.expDate() > now ? "Active" : "Expired")
                        .put("exp_date", a.expDate() == null ? null : String.valueOf(a.expDate()))
                        .put("is_trial", "0").put("active_cons", "0")
                        .put("max_connections", String.valueOf(a.maxConnections()))
                        .arr("allowed_output_formats").val("ts").end().end();
                return j.obj("server_info").put("url", "127.0.0.1").put("port", String.valueOf(port))
                        .put("server_protocol", "http").put("timezone", "UTC").put("timestamp_now", now)
                        .put("time_now", LISTING_TIME.format(Instant.ofEpochSecond(now))).end().end();
            case "get_live_categories":
                return categories(j, d.liveGroups);
            case "get_vod_categories":
                return categories(j, d.vodGroups);
            case "get_series_categories":
                return categories(j, d.seriesGroups);
            case "get_live_streams":
                j.arr();
                for (int i = 0; i < d.channels.size(); i++) {
                    Data.Channel c = d.channels.get(i);
                    String cat = d.liveGroups.get(c.group());
                    if (category.isEmpty() || category.equals(cat)) {
                        // Each stream carries only these fields, while a real panel lists more for
                        // each one, such as when it was added.
                        j.obj().put("num", i + 1).put("name", c.name()).put("stream_type", "live")
                                .put("stream_id", id(c.id())).put("stream_icon", c.logo())
                                .put("epg_channel_id", c.epgId()).put("category_id", cat)
                                .put("tv_archive", c.catchupDays() > 0 ? 1 : 0)
                                .put("tv_archive_duration", c.catchupDays()).end();
                    }
                }
                return j.end();
            case "get_vod_streams":
                j.arr();
                for (int i = 0; i < d.movies.size(); i++) {
                    Data.Movie m = d.movies.get(i);
                    String cat = d.vodGroups.get(m.group());
                    if (category.isEmpty() || category.equals(cat)) {
                        j.obj().put("num", i + 1).put("name", m.name()).put("stream_type", "movie")
                                .put("stream_id", id(m.id())).put("stream_icon", m.logo()).put("rating", m.rating())
                                .put("category_id", cat).put("container_extension", m.ext());
                        if (m.rating().matches("(19|20)\\d\\d")) {
                            j.put("year", m.rating());
                        }
                        j.end();
                    }
                }
                return j.end();
            case "get_series":
                j.arr();
                for (int i = 0; i < d.series.size(); i++) {
                    Data.Series s = d.series.get(i);
                    String cat = d.seriesGroups.get(s.group());
                    if (category.isEmpty() || category.equals(cat)) {
                        j.obj().put("num", i + 1).put("name", s.name()).put("series_id", id(s.id()))
                                .put("cover", s.logo()).put("category_id", cat).end();
                    }
                }
                return j.end();
            case "get_series_info":
                return seriesInfo(j, d, q.getOrDefault("series_id", ""));
            case "get_short_epg":
            case "get_simple_data_table":
                return epg(j, d, q.getOrDefault("stream_id", ""), action.equals("get_short_epg"),
                        Data.num(q.getOrDefault("limit", ""), 4), now);
            default:
                return j.arr().end();
        }
    }

    private static Json categories(Json j, Map<String, String> groups) {
        j.arr();
        groups.forEach((name, id) -> j.obj().put("category_id", id).put("category_name", name).put("parent_id", 0).end());
        return j.end();
    }

    private static Json seriesInfo(Json j, Data d, String seriesId) {
        Data.Series s = d.series.stream().filter(x -> x.id().equals(seriesId)).findFirst().orElse(null);
        Map<Integer, List<Data.Episode>> seasons = new TreeMap<>();
        d.episodes.stream().filter(e -> e.seriesId().equals(seriesId))
                .forEach(e -> seasons.computeIfAbsent(e.season(), k -> new ArrayList<>()).add(e));
        j.obj().arr("seasons");
        seasons.forEach((n, eps) -> j.obj().put("season_number", n).put("name", "Season " + n)
                .put("episode_count", eps.size()).end());
        j.end().obj("info");
        if (s != null) {
            j.put("series_id", id(s.id())).put("name", s.name()).put("cover", s.logo())
                    .put("category_id", d.seriesGroups.get(s.group()));
        }
        j.end().obj("episodes");
        seasons.forEach((n, eps) -> {
            j.arr(String.valueOf(n));
            eps.forEach(e -> j.obj().put("id", e.id()).put("episode_num", e.num()).put("title", e.title())
                    .put("container_extension", e.ext()).put("season", e.season()).end());
            j.end();
        });
        return j.end().end();
    }

    /** Short EPG: programmes not yet over, at most limit; data table: the channel's whole guide. */
    private static Json epg(Json j, Data d, String streamId, boolean shortEpg, int limit, long now) {
        Data.Channel c = d.channel(streamId);
        j.obj().arr("epg_listings");
        if (c != null) {
            int n = 0;
            for (Data.Programme p : d.programmes(c.epgId())) {
                if (shortEpg && (p.stop() <= now || n >= limit)) {
                    continue;
                }
                j.obj().put("id", String.valueOf(++n)).put("epg_id", c.epgId()).put("title", b64(p.title()))
                        .put("lang", "").put("start", LISTING_TIME.format(Instant.ofEpochSecond(p.start())))
                        .put("end", LISTING_TIME.format(Instant.ofEpochSecond(p.stop())))
                        .put("description", b64(p.desc())).put("channel_id", c.epgId())
                        .put("start_timestamp", String.valueOf(p.start())).put("stop_timestamp", String.valueOf(p.stop()));
                if (!shortEpg) {
                    boolean archived = c.catchupDays() > 0 && p.stop() <= now && p.start() >= now - c.catchupDays() * 86400L;
                    j.put("now_playing", p.start() <= now && now < p.stop() ? 1 : 0).put("has_archive", archived ? 1 : 0);
                }
                j.end();
            }
        }
        return j.end().end();
    }

    private static String b64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    /** Numeric ids are written as JSON numbers, as Xtream panels do; others as strings. */
    private static Object id(String s) {
        return s.matches("\\d{1,18}") ? (Object) Long.parseLong(s) : s;
    }
}
