package com.gardario.im;

import android.widget.CompoundButton;

/** The reminders panel's "change channel" box: the setting changes with it. */
public class ReminderCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final RecordingActivity activity;

    public ReminderCheckListener(RecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        activity.onChannelChangeChecked(button, isChecked);
    }
}
