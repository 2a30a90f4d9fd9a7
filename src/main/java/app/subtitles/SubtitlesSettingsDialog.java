/*
 * Lets the user edit subtitle style settings in a dialog built around a single VerticalGridView
 * that switches between two adapters: the top-level list of options (SubtitleAdapter) and the
 * value list for one option (SubtitleOptionAdapter). The selectedIndex field records which list is
 * showing: -1 means the top list, and 0 to 8 means the value list for that preference key. The
 * reset button, the back key and the title all depend on that field. After a reset or a return to
 * the top list, a preview text view is restyled from the current SubtitlePrefs. On cancel, control
 * goes back to the menu or to the player controls, depending on dialogType.
 */
package app.subtitles;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;

import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;
import com.gardario.im.settings.dialogs.subtitles.SubtitlesSettingsDialog$ArrayOutOfBoundsException;

import app.dialogs.AppUtils;

import player.controls.AppManager;

import constants.DialogTypes;

import main.AppSettings;

import strings.StringTable;

import tv.implayer.styles.ImMenuItem;

import adapters.SubtitleOptionAdapter;

import adapters.SubtitleAdapter;

import codec.StringDecoder;

import text.TextDecoder;

import labels.LabelResolver;

public class SubtitlesSettingsDialog extends Dialog {
    private final AppSettings host;
    private SubtitlePrefs prefs;
    /**
     * -1 means the top-level list is showing. Any other value is the key index whose value list is
     * open, so it must stay in step with the grid's adapter.
     */
    public int selectedIndex = -1;
    /**
     * Compared in onDismissed against DialogTypes.FROM_MENU and DialogTypes.FROM_PLAYER to decide
     * where control returns after cancel.
     */
    private final int dialogType;

    public SubtitlesSettingsDialog(AppSettings context, int dialogType) {
        super(context, R.style.SlideRightDialog);
        host = context;
        this.dialogType = dialogType;
        // Built before onCreate because onCreate builds the first adapter from it.
        prefs = new SubtitlePrefs(context);

        View popupViewNew = context.getLayoutInflater()
                .inflate(R.layout.subtitles_settings_dialog, null);
        // The content view is set here so the findViewById calls in onCreate find the grid and the
        // reset button.
        setContentView(popupViewNew);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VerticalGridView vargv;
        ImMenuItem resetButton;
        SubtitleAdapter subtitleAdapter;

        vargv = findViewById(R.id.verticalList);
        resetButton = findViewById(R.id.resetButton);
        subtitleAdapter = new SubtitleAdapter(prefs, host, this);
        vargv.setAdapter(subtitleAdapter);
        resetButton.setOnClickListener(v -> {
            savePreferences(vargv, v);
        });

        // The dialog uses the returned flag: true consumes the key, and false lets the dialog's
        // own back handling cancel it.
        setOnKeyListener((dialogInterface, i, keyEvent) -> handleKey(vargv, dialogInterface, i, keyEvent));

        updatePreview();
        vargv.requestFocus();

        setOnCancelListener(dialog -> onDismissed(dialog));
    }

    /**
     * What gets reset depends on selectedIndex. If the top list is showing, all nine keys are
     * reset. Otherwise only the open key is reset; for example, with selectedIndex 3, only key 3
     * gets its default and its value list is rebuilt.
     */
    private void savePreferences(VerticalGridView vargv, View v) {
        if (selectedIndex == -1) {
            // Resets every subtitle option to its default value
            SharedPreferences.Editor edit = AppSettings.preferences.edit();
            edit.putString(prefs.getKey(0), prefs.getDefaultValue(prefs.getKey(0)));
            edit.putString(prefs.getKey(1), prefs.getDefaultValue(prefs.getKey(1)));
            edit.putString(prefs.getKey(2), prefs.getDefaultValue(prefs.getKey(2)));
            edit.putString(prefs.getKey(3), prefs.getDefaultValue(prefs.getKey(3)));
            edit.putString(prefs.getKey(4), prefs.getDefaultValue(prefs.getKey(4)));
            edit.putString(prefs.getKey(5), prefs.getDefaultValue(prefs.getKey(5)));
            edit.putString(prefs.getKey(6), prefs.getDefaultValue(prefs.getKey(6)));
            edit.putString(prefs.getKey(7), prefs.getDefaultValue(prefs.getKey(7)));
            edit.putString(prefs.getKey(8), prefs.getDefaultValue(prefs.getKey(8)));
            // The commit completes before notifyDataSetChanged, so the rebound rows read the new
            // values.
            edit.commit();
            vargv.getAdapter().notifyDataSetChanged();
        }
        else {
            AppSettings.preferences.edit().putString(prefs.getKey(selectedIndex), prefs.getDefaultValue(prefs.getKey(selectedIndex))).commit();
            // The value list is rebuilt instead of notified so that the adapter recomputes its
            // selected position for the default value.
            showList(selectedIndex);
        }
        updatePreview();
    }

    private boolean handleKey(VerticalGridView vargv, DialogInterface d, int keyCode, KeyEvent event) {
        try {
            // Only ACTION_DOWN is checked, so a single press acts once and not again on key up.
            if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MEDIA_CLOSE)
                    && event.getAction() == KeyEvent.ACTION_DOWN) {

                // When a value list is open, back returns to the top list with the row that was
                // open selected, and the key is consumed. When the top list is already showing,
                // the method returns false and the dialog is cancelled.
                if (!(vargv.getAdapter() instanceof SubtitleAdapter)) {
                    showDefaultList(selectedIndex);
                    return true;
                }
            }
        }catch (SubtitlesSettingsDialog$ArrayOutOfBoundsException e2){

        }

        return false;
    }

    private void onDismissed(DialogInterface dialog) {
        try {
            // With any other dialogType, neither branch runs, but the screen is still restored and
            // the system bars hidden.
            if (dialogType == DialogTypes.FROM_MENU) {
                AppManager.getInstance().openMenu(2, host, DialogTypes.SUBTITLES);
            } else if (dialogType == DialogTypes.FROM_PLAYER) {
                host.playerManager.showControls();
            }
            host.restoreScreen(AppSettings.screenState);
            AppManager.getInstance().hideSystemBars(host);
        }catch (SubtitlesSettingsDialog$ArrayOutOfBoundsException e2){

        }

    }

    private void showList(int type) {
        // The field is set first so the reset button and the back key act on this option while its
        // list is open.
        selectedIndex = type;
        View vargv = (findViewById(R.id.verticalList));
        // The transition starts before the adapter swap, so the change from one list to the other
        // is animated.
        AppUtils.beginSharedAxisTransition((VerticalGridView) vargv, true);

        updateTitle(type);
        SubtitleOptionAdapter subtitleOptionAdapter = new SubtitleOptionAdapter(prefs, prefs.getKey(type), host, this);
        // This local variable hides the field. It holds the option adapter's current position, and
        // -1 leaves the grid's default selection.
        int selectedIndex = subtitleOptionAdapter.getSelectedPosition();
        ((VerticalGridView) vargv).setAdapter(subtitleOptionAdapter);
        if (selectedIndex != -1) {
            ((VerticalGridView) vargv).setSelectedPosition(selectedIndex);
        }
        vargv.requestFocus();
    }

    /**
     * Starts from the top-list title. Types 0 to 8 each replace it with their own title. Any other
     * type, such as the -1 passed by showDefaultList, keeps the first title.
     */
    private void updateTitle(int type) {
        // The seed checks always pick the empty key for a non-zero seed
        int seed = FirebaseStorage$2.a();
        String title = FirebaseStorage$2.b(18 + 182, seed * 2 % seed == 0 ? "" : LabelResolver.decode("", 120, 64));
        if (type == 0) {
            seed = FirebaseStorage$2.a();
            title = FirebaseStorage$2.b(340, seed * 2 % seed == 0 ? "" : StringTable.decode(69, ""));
        } else if (type == 1) {
            seed = FirebaseStorage$2.a();
            title = FirebaseStorage$2.b(192 + 76, seed * 4 % seed != 0 ? FirebaseStorage$2.b(75, "") : "");
        } else if (type == 2) {
            seed = FirebaseStorage$2.a();
            title = FirebaseStorage$2.b(145, seed * 2 % seed != 0 ? StringTable.decode(63, "") : "");
        } else if (type == 3) {
            seed = FirebaseStorage$2.a();
            title = FirebaseStorage$2.b(240 + 56, seed * 4 % seed == 0 ? "" : LabelResolver.decode("", 89, 68));
        } else if (type == 4) {
            seed = FirebaseStorage$2.a();
            title = FirebaseStorage$2.b(23, seed * 3 % seed != 0 ? TextDecoder.decode("", 124) : "");
        } else if (type == 5) {
            seed = FirebaseStorage$2.a();
            title = FirebaseStorage$2.b(2385, seed * 2 % seed != 0 ? StringDecoder.decode("", 66) : "");
        } else if (type == 6) {
            seed = FirebaseStorage$2.a();
            title = FirebaseStorage$2.b(286, seed * 5 % seed == 0 ? "" : LabelResolver.decode("", 59, 105));
        } else if (type == 7) {
            seed = FirebaseStorage$2.a();
            title = FirebaseStorage$2.b(288, seed * 5 % seed == 0 ? "" : LabelResolver.decode("", 2, 89));
        } else if (type == 8) {
            seed = FirebaseStorage$2.a();
            title = FirebaseStorage$2.b(113 + 43, seed * 3 % seed == 0 ? "" : FirebaseStorage$2.b(105, ""));
        }

        TextView titleTextView = findViewById(R.id.title);
        titleTextView.setText(title);
    }

    /**
     * previousIndex restores focus to the row the user came from. handleKey passes selectedIndex
     * before this method sets it to -1, so leaving value list 4 selects row 4.
     */
    public void showDefaultList(int previousIndex) {
        selectedIndex = -1;
        View vargv = findViewById(R.id.verticalList);
        AppUtils.beginSharedAxisTransition((VerticalGridView) vargv, true);
        updateTitle(-1);
        SubtitleAdapter subtitleAdapter = new SubtitleAdapter(prefs, host, this);
        ((VerticalGridView) vargv).setAdapter(subtitleAdapter);
        ((VerticalGridView) vargv).setSelectedPosition(previousIndex);
        // The preview is refreshed because values chosen in the option list may have changed the
        // stored style.
        updatePreview();
        vargv.requestFocus();

    }

    /**
     * Public entry for opening the value list of one option. It takes the same type numbers as
     * showList.
     */
    public void select(int type) {
        try{
            showList(type);
        }catch (SubtitlesSettingsDialog$ArrayOutOfBoundsException e){

        }
    }

    /**
     * Reads the current style once and applies it. Typeface, text color, size in sp and text
     * background go to the sample text, and the window color goes to the layout around it.
     */
    public void updatePreview() {
        try{
            SubtitlePrefs.SubtitleStyle textStyle = prefs.getStyle();
            TextView subtitlePreview = findViewById(R.id.subtitleExampleTextView);
            LinearLayout subtitleExampleLayout = findViewById(R.id.subtitlesExampleLayout);
            subtitlePreview.setTypeface(Typeface.create(textStyle.getTypeface(), textStyle.getTypefaceStyle()));
            subtitlePreview.setTextColor(textStyle.getTextColor());
            subtitlePreview.setTextSize(TypedValue.COMPLEX_UNIT_SP, textStyle.getTextSize());
            subtitlePreview.setBackgroundColor(textStyle.getBackgroundColor());
            subtitleExampleLayout.setBackgroundColor(textStyle.getWindowColor());
            // The system bars are hidden again after each restyle.
            AppManager.getInstance().hideSystemBars(host);
        }catch (SubtitlesSettingsDialog$ArrayOutOfBoundsException e){

        }

    }
}
