/*
 * Lists the subtitle settings by index, from 0 to prefs.size() - 1, each shown as its name and
 * current choice. A click passes the index to the dialog, which opens that setting's choices.
 */
package adapters;

import android.content.Context;

import app.subtitles.SubtitlePrefs;
import app.subtitles.SubtitlesSettingsDialog;

import java.util.ArrayList;
import java.util.List;

/** The subtitle settings, one row each with its current choice; a click opens that setting's choices. */
public class SubtitleAdapter extends TextRowAdapter<Integer> {

    private final SubtitlePrefs prefs;
    private final SubtitlesSettingsDialog dialog;

    public SubtitleAdapter(SubtitlePrefs prefs, Context context, SubtitlesSettingsDialog dialog) {
        super(indexes(prefs.size()), context);
        this.prefs = prefs;
        this.dialog = dialog;
    }

    private static List<Integer> indexes(int size) {
        List<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            indexes.add(i);
        }
        return indexes;
    }

    @Override
    String text(Integer index) {
        String key = prefs.getKey(index);
        // A setting named "Size" whose saved value carries the label "Large" shows "Size: Large".
        return prefs.getName(index) + ": " + prefs.getLabel(key, prefs.getValue(key));
    }

    @Override
    void onClick(Integer index, int position) {
        dialog.select(index);
    }
}
