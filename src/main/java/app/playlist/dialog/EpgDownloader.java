/*
 * A single daemon worker thread fetches and parses the guide into an in-memory Guide of two maps.
 * The result, or null on any failure, is posted to the main looper, where finish writes it to the
 * activity's realm in one transaction and then reports to the dialog. getInstance keeps one
 * downloader per AppSettings activity and replaces it when a different activity asks. Downloads
 * queue on the shared worker, so two sources are never fetched or parsed at once.
 */
package app.playlist.dialog;

import android.os.Handler;
import android.os.Looper;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import app.settings.EpgSettingsDialog;
import io.realm.Realm;
import logging.Logger;
import main.AppSettings;
import model.Channel;
import model.ProgramSchedule;
import playlists.Playlist;

/**
 * Downloads an extra EPG source (an XMLTV guide, plain or gzipped) and stores it: the source as a Playlist row,
 * its programmes into the schedules of the stored channels with the same EPG id, or, for a channel without a
 * guide, the same name as one of the guide's channels. The download runs on a worker thread, the storing on the
 * main thread; the EPG settings dialog (when given) hears of the end through onEpgDownloadDone.
 */
public class EpgDownloader {

    /**
     * One thread serves every download, and tasks run in the order they were submitted. It is a
     * daemon, so it does not keep the process alive on its own.
     */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "epg-downloader");
        thread.setDaemon(true);
        return thread;
    });

    private static EpgDownloader instance;

    private final AppSettings activity;
    /**
     * Posts results back to the main thread, where the activity's realm is used.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private EpgDownloader(AppSettings activity) {
        this.activity = activity;
    }

    public static EpgDownloader getInstance(AppSettings activity) {
        // A new activity replaces the cached downloader, so results are never stored through an
        // older activity's realm.
        if (instance == null || instance.activity != activity) {
            instance = new EpgDownloader(activity);
        }
        return instance;
    }

    public void downloadSource(Playlist source, EpgSettingsDialog dialog) {
        // The URL is read on the caller's thread before the hand-off, so the worker never touches
        // the Playlist itself, which matters when it is a thread-confined Realm object.
        String url = source.getUrl();
        WORKER.execute(() -> {
            Guide guide = null;
            try {
                guide = read(url);
            } catch (Exception e) {
                // Any failure, network or parse, leaves guide null, and finish then reports false.
                Logger.log("EPG source not loaded: " + e);
            }
            // A final copy is needed because the posted lambda can capture only effectively final
            // locals.
            Guide result = guide;
            handler.post(() -> finish(source, result, dialog));
        });
    }

    private void finish(Playlist source, Guide guide, EpgSettingsDialog dialog) {
        // A guide that parsed but holds no programmes counts as a failure, and nothing is stored.
        boolean success = guide != null && !guide.programmes.isEmpty();
        // If the activity's realm is already closed, storing is skipped, but the dialog is still
        // told.
        if (success && !activity.realm.isClosed()) {
            activity.realm.executeTransaction(realm -> store(realm, source, guide));
        }
        if (dialog != null) {
            dialog.onEpgDownloadDone(success);
        }
    }

    private static void store(Realm realm, Playlist source, Guide guide) {
        // An unmanaged source is inserted or updated as a Playlist row; a managed one is already
        // stored.
        if (!source.isManaged()) {
            realm.insertOrUpdate(source);
        }
        for (Channel channel : realm.where(Channel.class).findAll()) {
            // A channel whose linked schedule is no longer valid is treated as unlinked.
            ProgramSchedule linked = channel.getEpg() != null && channel.getEpg().isValid() ? channel.getEpg() : null;
            // Linked channels match on the schedule's channelId. Unlinked ones match on their
            // lower-cased name against the guide's display names, so "News 24" matches a
            // display-name of " news 24 ". A null name becomes "null".
            String id = linked != null ? linked.getChannelId()
                    : guide.names.get(String.valueOf(channel.getName()).toLowerCase(Locale.ROOT));
            TreeMap<Date, String[]> programmes = id == null ? null : guide.programmes.get(id);
            if (programmes != null) {
                ProgramSchedule schedule = linked != null ? linked
                        : realm.where(ProgramSchedule.class).equalTo("channelId", id).findFirst();
                if (schedule == null) {
                    schedule = new ProgramSchedule(id);
                    // copyToRealm returns the managed copy, and later edits must go to that copy,
                    // hence the reassignment.
                    schedule = realm.copyToRealm(schedule);
                }
                if (linked == null) {
                    channel.setEpg(schedule);
                }
                // The whole schedule is replaced: all three lists are cleared and refilled in
                // step, so index i in each belongs to the same programme.
                schedule.getStartDates().clear();
                schedule.getTitles().clear();
                schedule.getDescriptions().clear();
                // A TreeMap iterates in start order, so start dates are stored ascending, which
                // AppUtils.scheduleProgramIndex relies on when it stops at the first future start.
                for (Map.Entry<Date, String[]> programme : programmes.entrySet()) {
                    schedule.getStartDates().add(programme.getKey());
                    schedule.getTitles().add(programme.getValue()[0]);
                    schedule.getDescriptions().add(programme.getValue()[1]);
                }
            }
        }
    }

    /** Reads the guide's channel names (lower case, to their id) and programmes (by channel id, in start order). */
    private static Guide read(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Allows 15 s to connect and 60 s for each read to block.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(60000);
        try {
            // Any status other than 200 throws, which ends in a failed download.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
            }
            InputStream in = new BufferedInputStream(connection.getInputStream());
            // Peeks at the first two bytes for the gzip magic number (0x1f 0x8b), then rewinds so
            // the parser or GZIPInputStream sees the whole stream. If the first byte is not 0x1f,
            // the second read is skipped.
            in.mark(2);
            boolean gzip = in.read() == 0x1f && in.read() == 0x8b;
            in.reset();
            // try-with-resources closes the gzip wrapper, which also closes the buffered stream
            // beneath it.
            try (InputStream guide = gzip ? new GZIPInputStream(in) : in) {
                return parse(guide);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static Guide parse(InputStream in) throws Exception {
        Guide guide = new Guide();
        XmlPullParser parser = Xml.newPullParser();
        // A null encoding lets the parser take the encoding from the XML declaration.
        parser.setInput(in, null);
        String channel = null;
        String programme = null;
        Date start = null;
        String title = "";
        String description = "";
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            // getName is null for text events, but the event type is tested first in each branch,
            // so tag.equals is only reached on start or end tags.
            String tag = parser.getName();
            if (event == XmlPullParser.START_TAG && tag.equals("channel")) {
                channel = parser.getAttributeValue(null, "id");
            } else if (event == XmlPullParser.START_TAG && tag.equals("display-name") && channel != null) {
                // putIfAbsent keeps the first guide channel that claims a display name. nextText
                // also moves the parser to the matching end tag.
                guide.names.putIfAbsent(parser.nextText().trim().toLowerCase(Locale.ROOT), channel);
            } else if (event == XmlPullParser.END_TAG && tag.equals("channel")) {
                channel = null;
            } else if (event == XmlPullParser.START_TAG && tag.equals("programme")) {
                programme = parser.getAttributeValue(null, "channel");
                // start may be null, and such programmes are dropped when their end tag is
                // reached.
                start = SourceRepository.xmltvTime(parser.getAttributeValue(null, "start"));
                // Resetting here keeps a programme without a title or desc from inheriting the
                // previous programme's text.
                title = "";
                description = "";
            } else if (event == XmlPullParser.START_TAG && tag.equals("title") && programme != null) {
                title = parser.nextText();
            } else if (event == XmlPullParser.START_TAG && tag.equals("desc") && programme != null) {
                description = parser.nextText();
            } else if (event == XmlPullParser.END_TAG && tag.equals("programme")) {
                if (programme != null && start != null) {
                    // Programmes are keyed by start time, so two programmes of one channel with
                    // the same start keep only the later one.
                    guide.programmes.computeIfAbsent(programme, id -> new TreeMap<>()).put(start, new String[]{title, description});
                }
                programme = null;
            }
        }
        return guide;
    }

    /**
     * names maps lower-cased display names to channel ids; programmes maps channel ids to start
     * times and each programme's {title, description}.
     */
    private static final class Guide {
        final Map<String, String> names = new HashMap<>();
        final Map<String, TreeMap<Date, String[]>> programmes = new HashMap<>();
    }
}
