// Stand-in for an IPTV provider's server (playlist, guide, Xtream API, Stalker portal),
// used by the app's tests and start command. This file: the data files and a tiny CSV reader.
package iptvserver;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Everything in the data directory, read afresh for every request. Missing files count as empty. */
final class Data {
    record Channel(String id, String name, String group, String logo, String epgId, int catchupDays) { }
    record Movie(String id, String name, String group, String logo, String rating, String ext) { }
    record Series(String id, String name, String group, String logo) { }
    record Episode(String seriesId, int season, int num, String id, String title, String ext) { }
    /** start and stop in epoch seconds. */
    record Programme(String epgId, long start, long stop, String title, String desc) { }
    /** expDate in epoch seconds, or null for never. */
    record Account(String user, String pass, List<String> macs, int maxConnections, Long expDate) { }

    static final DateTimeFormatter XMLTV_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss Z");

    final List<Channel> channels = new ArrayList<>();
    final List<Movie> movies = new ArrayList<>();
    final List<Series> series = new ArrayList<>();
    final List<Episode> episodes = new ArrayList<>();
    final List<Programme> guide = new ArrayList<>();
    final List<Account> accounts = new ArrayList<>();
    /** Group name to category id ("1", "2", ...), in order of first appearance, one numbering per kind. */
    final Map<String, String> liveGroups = new LinkedHashMap<>();
    final Map<String, String> vodGroups = new LinkedHashMap<>();
    final Map<String, String> seriesGroups = new LinkedHashMap<>();

    static Data load(File dir) {
        Data d = new Data();
        long now = System.currentTimeMillis() / 60000 * 60;  // NOW in guide.csv: this minute
        for (String[] r : csv(new File(dir, "channels.csv"))) {
            d.channels.add(new Channel(f(r, 0), f(r, 1), f(r, 2), f(r, 3), f(r, 4), num(f(r, 5), 0)));
        }
        for (String[] r : csv(new File(dir, "movies.csv"))) {
            d.movies.add(new Movie(f(r, 0), f(r, 1), f(r, 2), f(r, 3), f(r, 4), f(r, 5)));
        }
        for (String[] r : csv(new File(dir, "series.csv"))) {
            d.series.add(new Series(f(r, 0), f(r, 1), f(r, 2), f(r, 3)));
        }
        for (String[] r : csv(new File(dir, "episodes.csv"))) {
            d.episodes.add(new Episode(f(r, 0), num(f(r, 1), 1), num(f(r, 2), 1), f(r, 3), f(r, 4), f(r, 5)));
        }
        for (String[] r : csv(new File(dir, "guide.csv"))) {
            d.guide.add(new Programme(f(r, 0), time(f(r, 1), now), time(f(r, 2), now), f(r, 3), f(r, 4)));
        }
        d.guide.sort(Comparator.comparing(Programme::epgId).thenComparingLong(Programme::start));
        for (String[] r : csv(new File(dir, "accounts.csv"))) {
            List<String> macs = new ArrayList<>();
            for (String mac : f(r, 2).split("[\\s;]+")) {
                if (!mac.isEmpty()) {
                    macs.add(mac.toUpperCase(Locale.ROOT));
                }
            }
            String exp = f(r, 4);
            Long expDate = exp.isEmpty() ? null : LocalDate.parse(exp).atStartOfDay(ZoneOffset.UTC).toEpochSecond();
            d.accounts.add(new Account(f(r, 0), f(r, 1), macs, num(f(r, 3), 1), expDate));
        }
        d.channels.forEach(c -> d.liveGroups.putIfAbsent(c.group(), String.valueOf(d.liveGroups.size() + 1)));
        d.movies.forEach(m -> d.vodGroups.putIfAbsent(m.group(), String.valueOf(d.vodGroups.size() + 1)));
        d.series.forEach(s -> d.seriesGroups.putIfAbsent(s.group(), String.valueOf(d.seriesGroups.size() + 1)));
        return d;
    }

    Account account(String user, String pass) {
        for (Account a : accounts) {
            if (a.user().equals(user) && a.pass().equals(pass)) {
                return a;
            }
        }
        return null;
    }

    Account accountByMac(String mac) {
        for (Account a : accounts) {
            if (mac != null && a.macs().contains(mac.toUpperCase(Locale.ROOT))) {
                return a;
            }
        }
        return null;
    }

    /** Stream URLs carry user/password, or "stalker"/MAC for portal clients. */
    boolean streamAllowed(String user, String pass) {
        return "stalker".equals(user) ? accountByMac(pass) != null : account(user, pass) != null;
    }

    Channel channel(String id) {
        return channels.stream().filter(c -> c.id().equals(id)).findFirst().orElse(null);
    }

    List<Programme> programmes(String epgId) {
        return guide.stream().filter(p -> !epgId.isEmpty() && p.epgId().equals(epgId)).toList();
    }

    /** "yyyyMMddHHmmss +0000" (zone optional, UTC if absent) or NOW, NOW+minutes, NOW-minutes. */
    static long time(String s, long now) {
        if (s.startsWith("NOW")) {
            String offset = s.substring(3).replace("+", "").trim();
            return now + (offset.isEmpty() ? 0 : Long.parseLong(offset) * 60);
        }
        return ZonedDateTime.parse(s.contains(" ") ? s : s + " +0000", XMLTV_TIME).toEpochSecond();
    }

    static String xmltvTime(long epochSeconds) {
        return XMLTV_TIME.format(ZonedDateTime.ofInstant(Instant.ofEpochSecond(epochSeconds), ZoneOffset.UTC));
    }

    static int num(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String f(String[] row, int i) {
        return i < row.length ? row[i] : "";
    }

    /** Comma-separated rows; "quoted, fields" with "" for a quote; blank lines and # comments skipped. */
    static List<String[]> csv(File file) {
        List<String[]> rows = new ArrayList<>();
        if (!file.isFile()) {
            return rows;
        }
        List<String> lines;
        try {
            lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (String line : lines) {
            if (line.isBlank() || line.stripLeading().startsWith("#")) {
                continue;
            }
            List<String> fields = new ArrayList<>();
            StringBuilder field = new StringBuilder();
            boolean quoted = false;
            for (int i = 0; i < line.length(); i++) {
                char c = line.charAt(i);
                if (quoted) {
                    if (c == '"' && i + 1 < line.length() && line.charAt(i + 1) == '"') {
                        field.append('"');
                        i++;
                    } else if (c == '"') {
                        quoted = false;
                    } else {
                        field.append(c);
                    }
                } else if (c == '"' && field.toString().isBlank()) {
                    quoted = true;
                    field.setLength(0);
                } else if (c == ',') {
                    fields.add(field.toString().trim());
                    field.setLength(0);
                } else {
                    field.append(c);
                }
            }
            fields.add(field.toString().trim());
            rows.add(fields.toArray(new String[0]));
        }
        return rows;
    }
}
