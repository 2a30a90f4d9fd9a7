/*
 * Turns Firestore snapshots into League, Team and Fixture lists by reading their fields as loose
 * maps. The helpers maps, text and flag absorb missing or mistyped fields. Non-list values give no
 * items, non-map items are skipped, absent fields read as empty strings, and only a real Boolean
 * true counts as set.
 */
package parsing;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import model.League;
import model.Team;
import sportsdata.Fixture;

/**
 * Reads the Sports screen's Firestore documents: the list of sports ("sports": id, name, icon), a sport's
 * document ("id", "name" and its "entries") and the fixture documents of an entry's day.
 */
public class SportsParser {

    public static List<League> parseLeagues(DocumentSnapshot snapshot) {
        List<League> leagues = new ArrayList<>();
        for (Map<String, Object> sport : maps(snapshot.getData().get("sports"))) {
            leagues.add(new League(text(sport, "id"), text(sport, "name"), text(sport, "icon")));
        }
        return leagues;
    }

    public static List<Team> parseTeams(DocumentSnapshot document) {
        Map<String, Object> data = document.getData();
        List<Team> teams = new ArrayList<>();
        for (Map<String, Object> entry : maps(data.get("entries"))) {
            // The sport name and id come from the document itself and are repeated on every team;
            // the entry's "category" field becomes the team's country code.
            teams.add(new Team(text(entry, "id"), text(entry, "name"), text(entry, "icon"), text(data, "name"),
                    text(data, "id"), text(entry, "category"), flag(entry, "league"), flag(entry, "country"),
                    flag(entry, "subLeague"), flag(entry, "teams"), flag(entry, "parent")));
        }
        return teams;
    }

    /**
     * Reads task.getResult(), so it must be called only once the task has completed successfully.
     */
    public static List<Fixture> parseFixtures(Task<QuerySnapshot> task) {
        List<Fixture> fixtures = new ArrayList<>();
        for (DocumentSnapshot document : task.getResult().getDocuments()) {
            Map<String, Object> data = document.getData();
            List<String> channels = new ArrayList<>();
            // A channels value that is not a list leaves the fixture with an empty channel list;
            // numeric entries become their decimal text.
            if (data.get("channels") instanceof List) {
                for (Object channel : (List<?>) data.get("channels")) {
                    channels.add(String.valueOf(channel));
                }
            }
            fixtures.add(new Fixture(text(data, "date"), text(data, "status"), text(data, "logo"), text(data, "name"),
                    channels, text(data, "time"), text(data, "sport")));
        }
        return fixtures;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> maps(Object list) {
        List<Map<String, Object>> maps = new ArrayList<>();
        if (list instanceof List) {
            for (Object item : (List<?>) list) {
                if (item instanceof Map) {
                    maps.add((Map<String, Object>) item);
                }
            }
        }
        return maps;
    }

    private static String text(Map<String, Object> data, String field) {
        Object value = data.get(field);
        // Non-string values are turned into text, so a stored number 3 reads as "3".
        return value == null ? "" : String.valueOf(value);
    }

    private static boolean flag(Map<String, Object> data, String field) {
        // A string "true" or a number 1 reads as false; only a stored Boolean true gives true.
        return Boolean.TRUE.equals(data.get(field));
    }
}
