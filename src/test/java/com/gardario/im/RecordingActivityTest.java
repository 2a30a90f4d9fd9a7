/*
 * Starts RecordingActivity on its own with Robolectric and checks what its menu entries do and
 * what its settings dialog offers, each test building a fresh activity. Results are read from the
 * latest toast, the next started activity, the finishing flag and result code, and the spinners of
 * the dialog shown last.
 */
package com.gardario.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;

import com.gardario.im.guides.RecordingGuideActivity;
import com.gardario.im.maxxonline.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** RecordingActivity, the activity form of the recordings screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class RecordingActivityTest {

    @Test
    public void itsMenuOpensTheManagerTheGuideAndExits() {
        RecordingActivity activity = Robolectric.buildActivity(RecordingActivity.class).setup().get();
        // No recordings are seeded, so the manager button only shows the no_recording toast.
        activity.findViewById(R.id.recordingManagerButton).performClick();
        assertEquals(activity.getString(R.string.no_recording), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.recordGuideLayout).performClick();
        assertEquals(RecordingGuideActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Exit finishes the activity with RESULT_OK set beforehand, as the result code check
        // shows.
        activity.findViewById(R.id.exitLayout).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void theOffsetSpinnersOfferEveryFiveMinutes() {
        RecordingActivity activity = Robolectric.buildActivity(RecordingActivity.class).setup().get();
        activity.findViewById(R.id.settingsMenuLayout).performClick();
        // The dialog's show is posted, so the looper is idled before the latest dialog is fetched.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Both spinners must list the same 19 values, 0 to 90 in steps of 5 (90 / 5 + 1 = 19),
        // compared as boxed Integers in order.
        for (int id : new int[]{R.id.startSpinner, R.id.endSpinner}) {
            Spinner spinner = dialog.findViewById(id);
            List<Object> values = new ArrayList<>();
            for (int i = 0; i < spinner.getCount(); i++) {
                values.add(spinner.getItemAtPosition(i));
            }
            assertEquals(List.of(0, 5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55, 60, 65, 70, 75, 80, 85, 90), values);
        }
    }
}
