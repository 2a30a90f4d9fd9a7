/*
 * Fetches one series from an Xtream provider and groups its episodes into seasons. fetchXtream
 * sends a get_series_info request built with encode and reads the body through read. It maps each
 * season number to its name, then walks the episodes object, whose keys are season numbers,
 * building one Episode with a direct stream URL per entry. Episodes are grouped per season in a
 * map sorted by number, and the lists are wrapped in a SeasonSource.
 */
package pb;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import model.Episode;

/** The seasons of one series, each the list of its episodes, as the playlist's provider gives them. */
public class SeasonSource {

    private final List<List<Episode>> seasons;

    public SeasonSource(List<List<Episode>> seasons) {
        this.seasons = seasons;
    }

    public List<List<Episode>> getSeasons() {
        return seasons;
    }

    /** Asks an Xtream provider for the series' seasons and episodes (player_api get_series_info); blocks. */
    public static SeasonSource fetchXtream(String server, String user, String password, String seriesId)
            throws IOException, JSONException {
        String base = server.trim().replaceAll("/+$", "");
        JSONObject info = new JSONObject(read(base + "/player_api.php?username=" + encode(user) + "&password="
                + encode(password) + "&action=get_series_info&series_id=" + encode(seriesId)));
        Map<Integer, String> names = new HashMap<>();
        JSONArray seasonList = info.optJSONArray("seasons");
        // A missing seasons array leaves names empty, so every episode gets an empty season name;
        // a season without season_number is keyed as 0.
        for (int i = 0; seasonList != null && i < seasonList.length(); i++) {
            JSONObject season = seasonList.getJSONObject(i);
            names.put(season.optInt("season_number"), season.optString("name"));
        }
        // Sorted by number, so season 2 comes before season 10 whatever order the provider's keys
        // arrive in.
        Map<Integer, List<Episode>> bySeason = new TreeMap<>();
        JSONObject episodes = info.optJSONObject("episodes");
        // A missing episodes object gives an empty iterator and so an empty season list.
        for (Iterator<String> keys = episodes == null ? new ArrayList<String>().iterator() : episodes.keys(); keys.hasNext(); ) {
            String key = keys.next();
            JSONArray list = episodes.getJSONArray(key);
            for (int i = 0; i < list.length(); i++) {
                JSONObject episode = list.getJSONObject(i);
                // The object's key serves as the season number when the episode carries none;
                // Integer.parseInt runs on every key, so a non-numeric key ends the call with a
                // NumberFormatException.
                int season = episode.optInt("season", Integer.parseInt(key));
                String id = episode.optString("id");
                String extension = episode.optString("container_extension");
                // URLEncoder turns spaces into '+', which is swapped for %20 in these path
                // segments, e.g. user "a b" gives "a+b" then "a%20b".
                bySeason.computeIfAbsent(season, n -> new ArrayList<>()).add(new Episode(id, episode.optInt("episode_num"),
                        episode.optString("title"), extension, base + "/series/" + encode(user).replace("+", "%20") + "/"
                                + encode(password).replace("+", "%20") + "/" + id + "." + extension,
                        names.containsKey(season) ? names.get(season) : ""));
            }
        }
        return new SeasonSource(new ArrayList<>(bySeason.values()));
    }

    private static String read(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            // Any status but 200 fails the whole fetch with an IOException naming the code.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from the provider");
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return out.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(String value) throws IOException {
        // A null value is sent as an empty parameter instead of failing.
        return URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8.name());
    }
}
