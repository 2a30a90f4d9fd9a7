/*
 * Builds a scrollable help page in code, with no layout file: one padded TextView holds six
 * recording help strings, and a ScrollView around it becomes the content view.
 */
package com.gardario.im.guides;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gardario.im.maxxonline.R;

/** How recording works: the recording settings, each with its help text. */
public class RecordingGuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView guide = new TextView(this);
        // 24 dp in pixels: at density 2.0 this is 48, and the cast drops any fraction.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        guide.setPadding(padding, padding, padding, padding);
        // The blank line between strings makes each setting's help its own paragraph.
        guide.setText(getString(R.string.recordings_guide) + "\n\n"
                + getString(R.string.choose_how_many_minutes_before_the_program_epg_start_time_the_recording_should_start) + "\n\n"
                + getString(R.string.choose_how_many_minutes_after_the_program_epg_end_time_the_recording_should_last) + "\n\n"
                + getString(R.string.change_the_directory_used_for_recording) + "\n\n"
                + getString(R.string.set_your_recordings_to_nas) + "\n\n"
                + getString(R.string.make_sure_to_test_the_permissions_before_choosing_directory));
        // The joined text can be taller than the screen, so it has to scroll.
        ScrollView scroll = new ScrollView(this);
        scroll.addView(guide);
        setContentView(scroll);
    }
}
