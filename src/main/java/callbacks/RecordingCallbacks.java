package callbacks;

import model.Recording;

/** What the recordings and reminders lists tell their screen (RecordingActivity). */
public interface RecordingCallbacks {

    void onStatusChanged(String title, String status);

    void onRecordingsChanged();

    void onRemindersChanged();

    void onRecordingSelected(Recording recording);

    void onRecordingDeleted(Recording recording, int position);
}
