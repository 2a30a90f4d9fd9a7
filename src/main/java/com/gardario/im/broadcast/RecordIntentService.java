/*
 * Each start command puts the service in the foreground and runs one thread per recording id; a
 * shared counter stops the service after the last thread ends. A thread looks its recording up in
 * RecordingStore and flags it as recording. It copies the stream URL into the file path until the
 * end time, the stream's end or onDestroy. It then clears the flag and marks the recording as
 * recorded if the copy finished without an exception. Every change to the stored list goes through
 * update under one static lock.
 */
package com.gardario.im.broadcast;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.gardario.im.maxxonline.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.recordings.schedule.RecordingStore;
import logging.Logger;
import model.Recording;

/**
 * Records scheduled programmes: copies each one's stream into its file until the programme's end
 * (or the stream's), marking it recording, then recorded (or neither, when it fails), in the stored list. Stopping
 * the service stops every recording it runs.
 */
public class RecordIntentService extends Service {

    private static final String CHANNEL_ID = "recordings";
    /**
     * Static, so a single lock covers every thread of every instance in the process.
     */
    private static final Object STORE = new Object();
    private final AtomicInteger running = new AtomicInteger();
    private volatile boolean stopped;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist from Android O; on older versions NotificationCompat ignores
        // the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.recordings),
                    NotificationManager.IMPORTANCE_LOW));
        }
        // startForeground runs before any work, as a start through startForegroundService
        // requires. Every command reuses id 101, so concurrent recordings share one notification.
        startForeground(101, new NotificationCompat.Builder(this, CHANNEL_ID).setSmallIcon(R.drawable.ic_notificions)
                .setContentTitle(getString(R.string.app_name)).setContentText(getString(R.string.recordings)).build());
        // A null intent or missing extra gives -1, which update matches only if a stored recording
        // has that id; otherwise the thread ends at once.
        int id = intent == null ? -1 : intent.getIntExtra(RecordReceiver.EXTRA_ID, -1);
        // Incremented before the thread starts, so an earlier thread that finishes meanwhile
        // cannot see zero and stop the service.
        running.incrementAndGet();
        new Thread(() -> {
            record(id);
            if (running.decrementAndGet() == 0) {
                stopSelf();
            }
        }, "recording-" + id).start();
        return START_NOT_STICKY;
    }

    private void record(int id) {
        // A null change only reads: it returns the stored recording without writing the list.
        Recording recording = update(id, null);
        if (recording == null) {
            return;
        }
        update(id, r -> r.setRecording(true));
        boolean done = false;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(recording.getStreamUrl()).openConnection();
            new File(recording.getFilePath()).getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(recording.getFilePath())) {
                byte[] buffer = new byte[8192];
                int read;
                // The stop flag and end time are checked before each read, so either one ends the
                // copy at the next chunk.
                while (!stopped && System.currentTimeMillis() < recording.getEndTime().getTimeInMillis()
                        && (read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            }
            done = true;
        } catch (Exception e) {
            Logger.log(recording.getFilePath() + ": " + e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Copied into an effectively final local, because done is reassigned and the lambda cannot
        // capture it.
        boolean recorded = done;
        update(id, r -> {
            r.setRecording(false);
            r.setRecorded(recorded);
        });
    }

    private interface Change {
        void apply(Recording recording);
    }

    /** Applies the change to the stored recording with the id and stores it; returns it (null if none). */
    private Recording update(int id, Change change) {
        // Reading, changing and writing all happen inside the lock. Without it, two threads could
        // read the same list, and the later write would drop the other's change.
        synchronized (STORE) {
            List<Recording> recordings = RecordingStore.readRecordings(this);
            for (Recording recording : recordings) {
                if (recording.getId() == id) {
                    if (change != null) {
                        change.apply(recording);
                        RecordingStore.writeRecordings(this, recordings);
                    }
                    return recording;
                }
            }
            return null;
        }
    }

    @Override
    public void onDestroy() {
        // The volatile flag is read by every copy loop; threads still stopping afterwards run
        // their final update.
        stopped = true;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
