package com.gardario.im.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import codec.StringDecoder;

/**
 * The alarm of a scheduled recording: at the programme's start it starts the recording, into a
 * local file (RecordIntentService) or onto the NAS share (DownloadIntentService).
 */
public class RecordReceiver extends BroadcastReceiver {

    public static final String EXTRA_ID = "recordingId";
    public static final String EXTRA_NAS = "nas";

    @Override
    public void onReceive(Context context, Intent intent) {
        int id = intent.getIntExtra(EXTRA_ID, -1);
        if (intent.getBooleanExtra(EXTRA_NAS, false)) {
            // The alarm carries DownloadIntentService's extras as they were when it was scheduled.
            ContextCompat.startForegroundService(context, new Intent(intent).setClass(context, DownloadIntentService.class));
        } else {
            // The action the recordings list stops the recording with.
            ContextCompat.startForegroundService(context, new Intent(context, RecordIntentService.class)
                    .setAction(StringDecoder.decode("", 322) + id).putExtra(EXTRA_ID, id));
        }
    }
}
