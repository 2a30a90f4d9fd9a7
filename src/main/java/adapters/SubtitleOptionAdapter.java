/*
 * Lists the possible values of one subtitle setting by their labels, with the saved value's row
 * selected. A click writes the value under the setting's key. It then returns the dialog to the
 * settings list at the previously chosen index.
 */
package adapters;

import android.content.Context;

import app.subtitles.SubtitlePrefs;
import app.subtitles.SubtitlesSettingsDialog;

import java.util.Arrays;

import main.AppSettings;

/** The choices of one subtitle setting; a click saves the choice and goes back to the settings. */
public class SubtitleOptionAdapter extends TextRowAdapter<String> {

    private final SubtitlePrefs prefs;
    private final String key;
    private final SubtitlesSettingsDialog dialog;

    public SubtitleOptionAdapter(SubtitlePrefs prefs, String key, Context context, SubtitlesSettingsDialog dialog) {
        super(Arrays.asList(prefs.getValues(key)), context);
        this.prefs = prefs;
        this.key = key;
        this.dialog = dialog;
        // indexOf gives -1 when the saved value is not among the choices, leaving no row selected.
        selected = items.indexOf(prefs.getValue(key));
    }

    public int getSelectedPosition() {
        return selected;
    }

    @Override
    String text(String value) {
        return prefs.getLabel(key, value);
    }

    @Override
    void onClick(String value, int position) {
        // commit writes synchronously, so the settings list shown next reads the new value.
        AppSettings.preferences.edit().putString(key, value).commit();
        dialog.showDefaultList(dialog.selectedIndex);
    }
}
