package network;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import model.SearchResult;

/** A client of a playlist's Xtream server (its base url and the user's name and password). */
public class HttpClient {

    private final String baseUrl;
    private final String user;
    private final String pass;
    private final Context context;

    public HttpClient(String baseUrl, String user, String pass, Context context) {
        this.baseUrl = baseUrl;
        this.user = user;
        this.pass = pass;
        this.context = context;
    }

    /** The details of the movie with that id (get_vod_info). */
    public SearchResult fetch(String id) throws IOException, org.json.JSONException {
        JSONObject reply = new JSONObject(read(baseUrl + "/player_api.php?username=" + encode(user) + "&password="
                + encode(pass) + "&action=get_vod_info&vod_id=" + encode(id)));
        JSONObject info = reply.optJSONObject("info");
        JSONObject movie = reply.optJSONObject("movie_data");
        String name = info != null && info.has("name") ? info.optString("name") : movie != null ? movie.optString("name") : "";
        return new SearchResult(name);
    }

    private static String read(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // data: the sources menu's connection test counts the items of an Xtream action

    /** The player API's address for the action, with the user's name and password. */
    public String buildUrl(String action) {
        return baseUrl + "/player_api.php?username=" + encode(user) + "&password=" + encode(pass) + "&action=" + encode(action);
    }

    /** The JSON list the address answers, one entry per item. */
    public java.util.List<Object> fetchList(String url) throws IOException, org.json.JSONException {
        org.json.JSONArray items = new org.json.JSONArray(read(url));
        java.util.List<Object> list = new java.util.ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            list.add(items.get(i));
        }
        return list;
    }

    // groups: the movies and series settings' Plex requests (MenuController): a JSON answer, a server's
    // library listing and the servers of an account
    public HttpClient(String baseUrl, String query, Context context) {
        this(baseUrl + query, null, null, context);
    }

    /** The JSON object the base url (with the query after it) answers. */
    public JSONObject request() throws IOException, org.json.JSONException {
        return new JSONObject(read(baseUrl));
    }

    /** The entries of a Plex server's library listing (the only kind asked for, {@code plex}): its XML elements named {@code tag}. */
    public static java.util.List<items.ResultItem> parseResults(String url, String tag, boolean plex) throws Exception {
        java.util.List<items.ResultItem> results = new java.util.ArrayList<>();
        String answer = read(url);
        org.xmlpull.v1.XmlPullParser parser = android.util.Xml.newPullParser();
        parser.setInput(new java.io.StringReader(answer));
        for (int event = parser.getEventType(); event != org.xmlpull.v1.XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == org.xmlpull.v1.XmlPullParser.START_TAG && parser.getName().equals(tag)) {
                results.add(new items.ResultItem(parser.getAttributeValue(null, "title"), parser.getAttributeValue(null, "key")));
            }
        }
        return results;
    }

    /** The media servers of a Plex account (its resources listing): each device that provides a server, at its first address. */
    public static java.util.List<items.SourceInfo> parseSources(String url) throws Exception {
        java.util.List<items.SourceInfo> sources = new java.util.ArrayList<>();
        org.xmlpull.v1.XmlPullParser parser = android.util.Xml.newPullParser();
        parser.setInput(new java.io.StringReader(read(url)));
        String name = null;
        String token = null;
        for (int event = parser.getEventType(); event != org.xmlpull.v1.XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == org.xmlpull.v1.XmlPullParser.START_TAG && parser.getName().equals("Device")) {
                String provides = parser.getAttributeValue(null, "provides");
                name = provides != null && provides.contains("server") ? parser.getAttributeValue(null, "name") : null;
                token = parser.getAttributeValue(null, "accessToken");
            } else if (event == org.xmlpull.v1.XmlPullParser.START_TAG && parser.getName().equals("Connection") && name != null) {
                sources.add(new items.SourceInfo(name, parser.getAttributeValue(null, "uri"), "", "", token, token, true));
                name = null;
            }
        }
        return sources;
    }
}
