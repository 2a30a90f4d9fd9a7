/*
 * Each public loader hands load a Fetch lambda, which fills a fresh Content on the single daemon
 * worker thread; load then posts finish to the main-thread handler, so network and file reading
 * stay off the UI while every Realm write and dialog call happens on it. finish sends portals
 * registered by save (kept by object identity in sources) to finishSource and all others to the
 * dialog or to selectPlaylist. Both paths call store, which replaces the playlist's old channels,
 * movies and series in one transaction. Programmes are gathered per EPG id while fetching and
 * copied into the shared ProgramSchedule objects by fillSchedules before the hand-off. getInstance
 * keeps one repository per activity.
 */
package app.playlist.dialog;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Xml;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.realm.Realm;
import logging.Logger;
import main.AppSettings;
import main.PlaylistLoader;
import app.settings.MenuController;
import records.ItemRecord;
import model.Channel;
import model.PrefixEntry;
import model.ProgramSchedule;
import model.SourceEntry;
import playlists.Playlist;

/**
 * Loads a playlist from its provider (an M3U URL or local file, an Xtream Codes panel or a Stalker portal)
 * and stores its channels with their groups, logos and EPG ids, the XMLTV programmes of those channels,
 * and its movies and series. The fetching runs on a worker thread, the storing on the main thread; the add
 * dialog hears of each group as it is read (addName) and of the end (onSaveResult).
 */
public class SourceRepository {

    /**
     * Used with lookingAt, so it must match at the start of the line; its end() is where the
     * attributes begin, e.g. after "-1" in "#EXTINF:-1 tvg-id=\"a\",News".
     */
    private static final Pattern EXTINF = Pattern.compile("#EXTINF:\\s*-?[\\d.]+");
    /**
     * One key="value" pair with optional leading whitespace; the value can't contain a double
     * quote, so a pair with an embedded quote ends the attribute scan there.
     */
    private static final Pattern ATTRIBUTE = Pattern.compile("\\s*([A-Za-z0-9_-]+)=\"([^\"]*)\"");
    /**
     * Cuts an episode marker and everything after it, case-insensitively: "Show S01 E02 Pilot" and
     * "Show s1e2" both become "Show".
     */
    private static final Pattern EPISODE = Pattern.compile("\\s*S\\d+\\s*E\\d+.*$", Pattern.CASE_INSENSITIVE);
    /**
     * Sent as the size parameter of each get_short_epg request.
     */
    private static final int STALKER_EPG_SIZE = 100;

    /**
     * One thread, so loads run one after another in submission order; daemon so a queued or
     * running load never keeps the process alive.
     */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "playlist-loader");
        thread.setDaemon(true);
        return thread;
    });

    private static SourceRepository instance;

    /**
     * Set true when load starts a fetch and false when finish runs on the main thread.
     */
    public boolean loading;
    private final AppSettings activity;
    /**
     * Main-looper handler: finish and the dialog's addName calls are posted through it from the
     * worker.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private SourceRepository(AppSettings activity) {
        this.activity = activity;
    }

    public static SourceRepository getInstance(AppSettings activity) {
        // A different activity replaces the cached repository, so the activity used for Realm, the
        // content resolver and selectPlaylist is always the caller's.
        if (instance == null || instance.activity != activity) {
            instance = new SourceRepository(activity);
        }
        return instance;
    }

    public void loadM3u(Playlist portal, PlaylistAddDialog dialog, PlaylistLoader loader) {
        load(portal, dialog, content -> {
            // readM3u returns the guide URL from the #EXTM3U header; a guide URL set on the portal
            // takes precedence over it.
            String guideUrl = readM3u(read(portal.getM3uUrl(), null), content, dialog);
            readGuide(isEmpty(portal.getEpgUrl()) ? guideUrl : portal.getEpgUrl(), content);
        });
    }

    public void loadXtream(Playlist portal, PlaylistAddDialog dialog, PlaylistLoader loader) {
        load(portal, dialog, content -> {
            String base = trimSlash(portal.getUrl());
            // Both values are URL-encoded and this query is appended to every API call and to the
            // default xmltv.php guide URL.
            String credentials = "?username=" + encode(portal.getUsername()) + "&password=" + encode(portal.getPassword());
            String api = base + "/player_api.php" + credentials;
            JSONObject user = new JSONObject(read(api, null)).optJSONObject("user_info");
            // optInt gives 0 when "auth" is missing or not a number, so anything but an explicit 1
            // refuses the login.
            if (user == null || user.optInt("auth") != 1) {
                throw new IOException("Xtream login refused");
            }
            // URLEncoder turns a space into '+', which in a path segment is not a space, so '+' is
            // replaced with %20: user "a b" gives "/a%20b/".
            String path = "/" + encode(portal.getUsername()).replace("+", "%20") + "/"
                    + encode(portal.getPassword()).replace("+", "%20") + "/";
            Map<String, String> groups = categories(new JSONArray(read(api + "&action=get_live_categories", null)));
            JSONArray streams = new JSONArray(read(api + "&action=get_live_streams", null));
            for (int i = 0; i < streams.length(); i++) {
                JSONObject stream = streams.getJSONObject(i);
                String id = stream.optString("stream_id");
                // groups.get gives null for an unknown category id; addChannel stores that as the
                // empty group.
                addChannel(content, dialog, id, stream.optString("name"), groups.get(stream.optString("category_id")),
                        stream.optString("stream_icon"), stream.optString("epg_channel_id"), base + "/live" + path + id + ".ts");
                // The last element is the channel addChannel appended just above.
                content.channels.get(content.channels.size() - 1).setCatchup(stream.optInt("tv_archive") == 1); // the provider archives it
            }
            if (!portal.isIgnoreVod()) {
                groups = categories(new JSONArray(read(api + "&action=get_vod_categories", null)));
                JSONArray movies = new JSONArray(read(api + "&action=get_vod_streams", null));
                for (int i = 0; i < movies.length(); i++) {
                    JSONObject movie = movies.getJSONObject(i);
                    String id = movie.optString("stream_id");
                    String extension = movie.optString("container_extension");
                    // number(id) is null unless the id is 1 to 9 digits.
                    content.movies.add(new PrefixEntry(content.playlistId, number(id), movie.optString("name"),
                            groups.get(movie.optString("category_id")), movie.optString("stream_icon"),
                            base + "/movie" + path + id + "." + extension, extension));
                }
                groups = categories(new JSONArray(read(api + "&action=get_series_categories", null)));
                JSONArray series = new JSONArray(read(api + "&action=get_series", null));
                for (int i = 0; i < series.length(); i++) {
                    JSONObject show = series.getJSONObject(i);
                    content.series.add(new SourceEntry(content.playlistId, show.optString("series_id"), show.optString("name"),
                            groups.get(show.optString("category_id")), show.optString("cover")));
                }
            }
            readGuide(isEmpty(portal.getEpgUrl()) ? base + "/xmltv.php" + credentials : portal.getEpgUrl(), content);
        });
    }

    public void loadStalker(Playlist portal, PlaylistAddDialog dialog, PlaylistLoader loader) {
        load(portal, dialog, content -> {
            String endpoint = stalkerEndpoint(portal.getUrl());
            Map<String, String> headers = new HashMap<>();
            // This map is reused for every later request, so the cookie and, after the handshake,
            // the bearer token go with each call.
            headers.put("Cookie", "mac=" + encode(portal.getMac()) + "; stb_lang=en; timezone=UTC");
            JSONObject handshake = new JSONObject(read(endpoint + "?type=stb&action=handshake&JsHttpRequest=1-xml", headers));
            headers.put("Authorization", "Bearer " + handshake.getJSONObject("js").getString("token"));
            // The profile response is not read; the call is made once after the token is set and
            // before any listing.
            stalker(endpoint, "type=stb&action=get_profile&sn=" + encode(portal.getSerialNumber()), headers);
            Map<String, String> groups = categories(stalker(endpoint, "type=itv&action=get_genres", headers).getJSONArray("js"));
            JSONArray channels = stalker(endpoint, "type=itv&action=get_all_channels", headers)
                    .getJSONObject("js").getJSONArray("data");
            for (int i = 0; i < channels.length(); i++) {
                JSONObject channel = channels.getJSONObject(i);
                addChannel(content, dialog, channel.optString("id"), channel.optString("name"),
                        groups.get(channel.optString("tv_genre_id")), channel.optString("logo"),
                        channel.optString("xmltv_id"), command(channel.optString("cmd")));
            }
            if (!portal.isIgnoreVod()) {
                groups = categories(stalker(endpoint, "type=vod&action=get_categories", headers).getJSONArray("js"));
                // pages is recomputed from each response as ceil(total_items / max(max_page_items,
                // 1)): 45 items at 14 per page give 4 pages. With 0 items the loop stops after
                // page 1, and the max() keeps a missing page size from dividing by zero.
                for (int page = 1, pages = 1; page <= pages; page++) {
                    JSONObject list = stalker(endpoint, "type=vod&action=get_ordered_list&category=*&p=" + page, headers)
                            .getJSONObject("js");
                    pages = (int) Math.ceil(list.optInt("total_items") / (double) Math.max(list.optInt("max_page_items"), 1));
                    JSONArray movies = list.getJSONArray("data");
                    for (int i = 0; i < movies.length(); i++) {
                        JSONObject movie = movies.getJSONObject(i);
                        String url = command(movie.optString("cmd"));
                        content.movies.add(new PrefixEntry(content.playlistId, number(movie.optString("id")),
                                movie.optString("name"), groups.get(movie.optString("category_id")),
                                movie.optString("screenshot_uri"), url, extension(url)));
                    }
                }
            }
            // Runs after every channel has been added, so each channel with an EPG id is asked for
            // its programmes.
            readShortEpg(endpoint, headers, content);
        });
    }

    /** Reads the portal's coming programmes of each channel that has an EPG id; a guide that can't be had leaves them without. */
    private void readShortEpg(String endpoint, Map<String, String> headers, Content content) {
        try {
            for (Channel channel : content.channels) {
                if (channel.getEpg() != null) {
                    // The request uses the channel's own id, while the programmes are recorded
                    // under its schedule's id, the key content.schedules was filled with.
                    JSONArray programmes = stalker(endpoint, "type=itv&action=get_short_epg&ch_id="
                            + encode(channel.getChannelId()) + "&size=" + STALKER_EPG_SIZE, headers).getJSONArray("js");
                    for (int i = 0; i < programmes.length(); i++) {
                        JSONObject programme = programmes.getJSONObject(i);
                        content.programme(channel.getEpg().getChannelId(), new Date(programme.getLong("start_timestamp") * 1000),
                                programme.optString("name"), programme.optString("descr"));
                    }
                }
            }
        } catch (Exception e) {
            Logger.log("Guide not loaded: " + e);
        }
    }

    /** Fetches on the worker thread, then stores and reports on the main thread. */
    private void load(Playlist portal, PlaylistAddDialog dialog, Fetch fetch) {
        loading = true;
        // The id is set before Content is made, because every channel, movie and series row is
        // tagged with it.
        if (portal.getId() == null) {
            portal.setId(UUID.randomUUID().toString());
        }
        Content content = new Content(portal.getId());
        WORKER.execute(() -> {
            Exception failure = null;
            try {
                fetch.run(content);
                // An empty result counts as a failure and goes to finish as the error.
                if (content.channels.isEmpty() && content.movies.isEmpty() && content.series.isEmpty()) {
                    throw new IOException("The playlist has nothing in it");
                }
                // Only on success, and still on the worker thread, so the main thread never sorts
                // programmes.
                content.fillSchedules();
            } catch (Exception e) {
                failure = e;
            }
            // An effectively final copy for the posted lambda, since failure is reassigned in the
            // catch.
            Exception error = failure;
            handler.post(() -> finish(portal, dialog, content, error));
        });
    }

    private void finish(Playlist portal, PlaylistAddDialog dialog, Content content, Exception error) {
        loading = false;
        // A portal registered by save or update is removed here, so a later load of the same
        // object takes the dialog path.
        if (sources.containsKey(portal)) {
            finishSource(portal, sources.remove(portal), content, error);
            return;
        }
        if (error != null) {
            Logger.log("Playlist not loaded: " + error);
            if (dialog != null) {
                // The first argument is true for a failed load and false for a stored one.
                dialog.onSaveResult(true, portal.getName(), portal);
            }
            return;
        }
        activity.realm.executeTransaction(realm -> store(realm, portal, content));
        if (dialog != null) {
            dialog.onSaveResult(false, portal.getName(), portal);
        } else {
            // Without a dialog, the stored playlist is selected directly.
            activity.selectPlaylist(portal, false);
        }
    }

    private static void store(Realm realm, Playlist portal, Content content) {
        String id = portal.getId();
        // The playlist's old rows are deleted first, so a reload replaces its content instead of
        // adding to it.
        realm.where(Channel.class).equalTo("playlistId", id).findAll().deleteAllFromRealm();
        realm.where(PrefixEntry.class).equalTo("playlistId", id).findAll().deleteAllFromRealm();
        realm.where(SourceEntry.class).equalTo("playlistId", id).findAll().deleteAllFromRealm();
        // Marked local when it has an M3U address that is not http(s), e.g. a file path or a
        // content: URI.
        portal.setLocal(!isEmpty(portal.getM3uUrl()) && !portal.getM3uUrl().matches("(?i)https?://.*"));
        portal.getGroups().clear();
        portal.getGroups().addAll(content.groups);
        realm.insertOrUpdate(portal);
        // Schedules are written by insertOrUpdate, since several channels share one schedule per
        // EPG id.
        for (ProgramSchedule schedule : content.schedules.values()) {
            realm.insertOrUpdate(schedule);
        }
        for (Channel channel : content.channels) {
            realm.insertOrUpdate(channel);
        }
        for (PrefixEntry movie : content.movies) {
            realm.insert(movie);
        }
        for (SourceEntry series : content.series) {
            realm.insert(series);
        }
    }

    // ---- formats

    /** Reads an extended M3U into live channels, movies (/movie/ URLs) and series (/series/ URLs); gives its guide URL. */
    private String readM3u(String text, Content content, PlaylistAddDialog dialog) throws IOException {
        // Drops a leading byte-order mark, then splits on LF or CRLF.
        String[] lines = text.replaceFirst("^\\uFEFF", "").split("\r?\n");
        if (lines.length == 0 || !lines[0].trim().startsWith("#EXTM3U")) {
            throw new IOException("Not an M3U playlist");
        }
        // The header's attributes follow "#EXTM3U"; the header line itself also passes through the
        // loop below but matches neither branch.
        Map<String, String> header = attributes(lines[0], "#EXTM3U".length());
        // url-tvg is preferred; x-tvg-url is used only when url-tvg is absent, and the result may
        // be null.
        String guideUrl = header.containsKey("url-tvg") ? header.get("url-tvg") : header.get("x-tvg-url");
        Map<String, String> entry = null;
        Set<String> shows = new LinkedHashSet<>();
        for (String raw : lines) {
            String line = raw.trim();
            Matcher extinf = EXTINF.matcher(line);
            if (extinf.lookingAt()) {
                // The entry waits for the next line that is neither empty nor a comment;
                // directives in between, such as #EXTGRP, are skipped without clearing it.
                entry = attributes(line, extinf.end());
            } else if (entry != null && !line.isEmpty() && !line.startsWith("#")) {
                String name = entry.get("");
                String group = entry.get("group-title");
                String logo = entry.get("tvg-logo");
                // Classified by URL path: /movie/ is a movie, /series/ an episode, anything else a
                // live channel.
                if (line.contains("/movie/")) {
                    content.movies.add(new PrefixEntry(content.playlistId, number(fileName(line)), name, group, logo, line,
                            extension(line)));
                } else if (line.contains("/series/")) {
                    // Every episode of a show yields one series named and keyed by the trimmed
                    // title; the set keeps only the first, with that entry's group and logo.
                    String show = EPISODE.matcher(name).replaceFirst("");
                    if (shows.add(show)) {
                        content.series.add(new SourceEntry(content.playlistId, show, show, group, logo));
                    }
                } else {
                    // The channel id is its 1-based position among the channels, e.g. "3" for the
                    // third.
                    addChannel(content, dialog, String.valueOf(content.channels.size() + 1), name, group, logo,
                            entry.get("tvg-id"), line);
                }
                // Cleared so that a URL line with no #EXTINF before it is ignored.
                entry = null;
            }
        }
        return guideUrl;
    }

    /** The key="value" attributes after position start, and under "" the title after the comma. */
    private static Map<String, String> attributes(String line, int start) {
        Map<String, String> attributes = new HashMap<>();
        Matcher matcher = ATTRIBUTE.matcher(line);
        int position = start;
        // region plus lookingAt makes each pair start where the previous one ended, so scanning
        // stops at the first text that is not a pair. ` tvg-id="x" group-title="News",BBC` gives
        // tvg-id, group-title and "" mapped to "BBC".
        while (matcher.region(position, line.length()).lookingAt()) {
            attributes.put(matcher.group(1), matcher.group(2));
            position = matcher.end();
        }
        // The comma is searched for only after the last pair, so commas inside quoted values are
        // not taken as the title separator; with no comma the title is "".
        int comma = line.indexOf(',', position);
        attributes.put("", comma < 0 ? "" : line.substring(comma + 1).trim());
        return attributes;
    }

    /** Reads the XMLTV guide's programmes of the loaded channels; a guide that can't be had leaves them without. */
    private void readGuide(String url, Content content) {
        // Nothing is fetched when no loaded channel has an EPG id.
        if (isEmpty(url) || content.schedules.isEmpty()) {
            return;
        }
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(read(url, null)));
            String channel = null;
            String title = "";
            String description = "";
            Date start = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getName().equals("programme")) {
                    channel = parser.getAttributeValue(null, "channel");
                    // A start that can't be parsed throws, which ends the whole guide in the catch
                    // below; programmes already recorded are kept.
                    start = xmltvTime(parser.getAttributeValue(null, "start"));
                    title = "";
                    description = "";
                } else if (event == XmlPullParser.START_TAG && channel != null && parser.getName().equals("title")) {
                    title = parser.nextText();
                } else if (event == XmlPullParser.START_TAG && channel != null && parser.getName().equals("desc")) {
                    description = parser.nextText();
                } else if (event == XmlPullParser.END_TAG && parser.getName().equals("programme")) {
                    // Programmes of channels this playlist does not have are dropped.
                    if (start != null && content.schedules.containsKey(channel)) {
                        content.programme(channel, start, title, description);
                    }
                    channel = null;
                }
            }
        } catch (Exception e) {
            Logger.log("Guide not loaded: " + e);
        }
    }

    /** An XMLTV time ("yyyyMMddHHmmss", with or without its zone offset); the EPG downloader reads its guides with it too. */
    static Date xmltvTime(String value) throws ParseException {
        if (value == null) {
            return null;
        }
        String time = value.trim();
        // More than 14 characters means an offset follows, as in "yyyyMMddHHmmss +HHMM"; without
        // one the time is read in the device's default time zone.
        return time.length() > 14
                ? new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US).parse(time)
                : new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).parse(time);
    }

    private static Map<String, String> categories(JSONArray array) {
        Map<String, String> names = new HashMap<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject category = array.optJSONObject(i);
            // Accepts both naming schemes: category_id with category_name, or id with title.
            String id = category.has("category_id") ? category.optString("category_id") : category.optString("id");
            names.put(id, category.has("category_name") ? category.optString("category_name") : category.optString("title"));
        }
        return names;
    }

    private JSONObject stalker(String endpoint, String query, Map<String, String> headers) throws Exception {
        // Every Stalker call carries JsHttpRequest=1-xml and the shared headers.
        return new JSONObject(read(endpoint + "?" + query + "&JsHttpRequest=1-xml", headers));
    }

    /** The portal's API: portal.php beside it, or server/load.php of a stalker_portal install ("/c/" is the web UI). */
    private static String stalkerEndpoint(String url) {
        String base = trimSlash(url).replaceFirst("/c$", "");
        if (base.endsWith(".php")) {
            return base;
        }
        return base.endsWith("/stalker_portal") ? base + "/server/load.php" : base + "/portal.php";
    }

    /** A Stalker command ("ffmpeg URL") as its URL. */
    private static String command(String cmd) {
        return cmd.replaceFirst("^(ffmpeg|auto)\\s+", "").trim();
    }

    private void addChannel(Content content, PlaylistAddDialog dialog, String id, String name, String group,
                            String logo, String epgId, String url) {
        String groupName = group == null ? "" : group;
        Channel channel = new Channel(content.playlistId, id, name, groupName, isEmpty(logo) ? null : logo, url);
        if (!isEmpty(epgId)) {
            // Channels with the same EPG id share one ProgramSchedule, so one guide entry fills
            // all of them.
            channel.setEpg(content.schedules.computeIfAbsent(epgId, ProgramSchedule::new));
        }
        content.channels.add(channel);
        // Each non-empty group is reported once, the first time it appears; the call is posted
        // because this runs on the worker thread.
        if (!groupName.isEmpty() && content.groups.add(groupName) && dialog != null) {
            handler.post(() -> dialog.addName(groupName));
        }
    }

    // ---- reading

    /** The text at an http(s) URL, or of a local file (a path, file: or content: URI). */
    private String read(String url, Map<String, String> headers) throws IOException {
        if (isEmpty(url)) {
            throw new IOException("No URL");
        }
        // Anything not http(s) is local: content: URIs go through the content resolver, file: URIs
        // use their path, and any other string is opened as a file path.
        if (!url.matches("(?i)https?://.*")) {
            Uri uri = Uri.parse(url);
            try (InputStream in = "content".equals(uri.getScheme())
                    ? activity.getContentResolver().openInputStream(uri)
                    : new FileInputStream("file".equals(uri.getScheme()) ? uri.getPath() : url)) {
                return text(in);
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // 15 s to connect and 60 s for each read.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(60000);
        if (headers != null) {
            headers.forEach(connection::setRequestProperty);
        }
        try {
            // Any status other than 200 fails the read, and with it the whole load.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                return text(in);
            }
        } finally {
            // In finally, so the connection is released on failure too.
            connection.disconnect();
        }
    }

    private static String text(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Copies until read reports the end of the stream.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        // Always decoded as UTF-8, whatever the server or file declares.
        return out.toString(StandardCharsets.UTF_8.name());
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String trimSlash(String url) {
        String trimmed = url == null ? "" : url.trim();
        return trimmed.endsWith("/") ? trimmed.substring(0, trimmed.length() - 1) : trimmed;
    }

    private static String fileName(String url) {
        String path = Uri.parse(url).getPath();
        String name = path == null ? "" : path.substring(path.lastIndexOf('/') + 1);
        return name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
    }

    private static String extension(String url) {
        String path = Uri.parse(url).getPath();
        // Taken only when the last dot comes after the last slash: "/a.b/c" gives "", "/x/1.mkv"
        // gives "mkv".
        return path != null && path.lastIndexOf('.') > path.lastIndexOf('/') ? path.substring(path.lastIndexOf('.') + 1) : "";
    }

    private static Integer number(String id) {
        // Up to 9 digits always fit an int, so parsing can't overflow: "0123" gives 123, while 10
        // digits or any letter give null.
        return id.matches("\\d{1,9}") ? Integer.valueOf(id) : null;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /**
     * Declares Exception so fetch code can throw checked JSON and IO errors; load catches them.
     */
    private interface Fetch {
        void run(Content content) throws Exception;
    }

    /** What a load read, kept off the database until the main thread stores it. */
    private static final class Content {
        final String playlistId;
        final Set<String> groups = new LinkedHashSet<>();
        final List<Channel> channels = new ArrayList<>();
        final List<PrefixEntry> movies = new ArrayList<>();
        final List<SourceEntry> series = new ArrayList<>();
        final Map<String, ProgramSchedule> schedules = new LinkedHashMap<>();
        /**
         * Keyed by EPG id, then by start; a TreeMap keeps starts sorted, and a second programme
         * with the same start replaces the first.
         */
        private final Map<String, TreeMap<Date, String[]>> programmes = new HashMap<>();

        Content(String playlistId) {
            this.playlistId = playlistId;
        }

        void programme(String epgId, Date start, String title, String description) {
            programmes.computeIfAbsent(epgId, id -> new TreeMap<>()).put(start, new String[]{title, description});
        }

        /** Writes the programmes read into the channels' schedules, in start order. */
        void fillSchedules() {
            programmes.forEach((epgId, byStart) -> {
                ProgramSchedule schedule = schedules.get(epgId);
                byStart.forEach((start, text) -> {
                    // The three lists are appended together, so each index gives one programme's
                    // start, title and description.
                    schedule.getStartDates().add(start);
                    schedule.getTitles().add(text[0]);
                    schedule.getDescriptions().add(text[1]);
                });
            });
        }
    }

    // groups: the movies and series sources of the VOD settings (MenuController): a portal's content is stored
    // under the portal's URL as its id, and the settings hear of the end; the current playlist stays
    private final Map<Playlist, MenuController> sources = new java.util.IdentityHashMap<>();

    /** Loads the portal (an Xtream panel: its URL, user and password) as a movies and series source. */
    public void save(Playlist portal, MenuController listener, PlaylistLoader loader) {
        if (portal.getId() == null) {
            // A source without an id is identified by its URL.
            portal.setId(portal.getUrl());
        }
        // Registered before loading, so finish routes this portal to finishSource.
        sources.put(portal, listener);
        // No dialog is passed, so no group names are reported and finish does not select the
        // playlist.
        loadXtream(portal, null, loader);
    }

    /** Loads a portal source again; a Plex or Emby server's source is only listed (stored without content). */
    public void update(Playlist source, ItemRecord item, MenuController listener, PlaylistLoader loader) {
        // Plex and Emby sources skip loading: the id defaults to the item's name, only the
        // playlist row is saved, and the listener is not called.
        if (item.isPlex() || item.isEmby()) {
            if (source.getId() == null) {
                source.setId(item.getName());
            }
            activity.realm.executeTransaction(realm -> realm.insertOrUpdate(source));
            return;
        }
        save(source, listener, loader);
    }

    private void finishSource(Playlist portal, MenuController listener, Content content, Exception error) {
        if (error == null) {
            activity.realm.executeTransaction(realm -> store(realm, portal, content));
        } else {
            Logger.log("Source not loaded: " + error);
        }
        if (listener != null) {
            // The listener hears of failures as well as successes.
            listener.onDownloadResult(error == null, portal);
        }
    }
}
