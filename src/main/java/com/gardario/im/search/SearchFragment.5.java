package com.gardario.im.search;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.SearchBar;

import com.google.android.material.chip.Chip;
import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;
import app.dialogs.DialogFactory;
import jb.AppSettings;

import tv.implayer.styles.ImMenuItem;
import tv.implayer.styles.ImSwitch;

import vj.StringDecoder;

public class SearchFragment extends Fragment {

    private ImageButton voiceButton;
    private SearchBar searchBar;
    private HorizontalGridView fifthGrid;
    private TextView statusText;
    private Chip allChip;
    private Chip chipDefault;
    private Chip chipSaved;
    private Chip chipText;
    private boolean searchAllPlaylists;
    private boolean defaultVoiceSearch;
    private boolean saveHistory;
    private String currentQuery;
    private View rootView;
    private ImageButton backButton;
    private ImageButton clearButton;
    private final String label;

    private void showSettingsDialog() {
        Context context = n0();
        Dialog dialog = DialogFactory.createDialog(context, false);
        if (AppSettings.hideSystemUi) {
            // Immersive sticky, fullscreen, layout behind the navigation bar
            dialog.getWindow().getDecorView().setSystemUiVisibility(4612);
        }
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.search_settings, null);
        dialog.setContentView(view);
        dialog.show();

        TextView hintText = (TextView) view.findViewById(R.id.androidTvSettingsText);
        ViewGroup mainLayout = (ViewGroup) view.findViewById(R.id.mainLayout);
        RadioGroup modeGroup = (RadioGroup) view.findViewById(R.id.searchModeRadioGroup);
        ImSwitch allPlaylistsSwitch = (ImSwitch) view.findViewById(R.id.defaultAllPlaylistsSwitch);
        ImSwitch saveHistorySwitch = (ImSwitch) view.findViewById(R.id.saveHistorySwitch);
        ImSwitch defaultVoiceSwitch = (ImSwitch) view.findViewById(R.id.defaultVoiceSwitch);
        ImMenuItem searchModeItem = (ImMenuItem) view.findViewById(R.id.defaultSearchMode);
        String[] currentMode = new String[1];

        SharedPreferences preferences = AppSettings.preferences;
        int keySeed = FirebaseStorage$2.a();
        String modeKey = FirebaseStorage$2.b(140,
                keySeed * 2 % keySeed == 0 ? "" : StringDecoder.decode("", 1));
        int defaultSeed = FirebaseStorage$2.a();
        String modeDefault = FirebaseStorage$2.b(-14,
                defaultSeed * 5 % defaultSeed == 0 ? "" : FirebaseStorage$2.b(125, ""));
        currentMode[0] = preferences.getString(modeKey, modeDefault);
        searchModeItem.setSubTitle(getString(R.string.current) + currentMode[0]);

        allPlaylistsSwitch.getSwitch().setChecked(searchAllPlaylists);
        saveHistorySwitch.getSwitch().setChecked(saveHistory);
        defaultVoiceSwitch.getSwitch().setChecked(defaultVoiceSearch);

        allPlaylistsSwitch.setOnFocusChangeListener((focused, hasFocus) -> onAllPlaylistsFocusChange(hintText, focused, hasFocus));
        allPlaylistsSwitch.getSwitch().setOnCheckedChangeListener((button, isChecked) -> onAllPlaylistsCheckedChange(button, isChecked));
        saveHistorySwitch.setOnFocusChangeListener((focused, hasFocus) -> onSaveHistoryFocusChange(hintText, focused, hasFocus));
        saveHistorySwitch.getSwitch().setOnCheckedChangeListener((button, isChecked) -> onSaveHistoryCheckedChange(button, isChecked));
        defaultVoiceSwitch.setOnFocusChangeListener((focused, hasFocus) -> onDefaultVoiceFocusChange(hintText, focused, hasFocus));
        defaultVoiceSwitch.getSwitch().setOnCheckedChangeListener((button, isChecked) -> onDefaultVoiceCheckedChange(button, isChecked));
        searchModeItem.setOnFocusChangeListener((focused, hasFocus) -> onSearchModeFocusChange(hintText, focused, hasFocus));
        searchModeItem.setOnClickListener(clicked -> onSearchModeClick(view, mainLayout, currentMode, modeGroup, searchModeItem, clicked));

        allPlaylistsSwitch.requestFocus();
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> onSettingsKey(view, mainLayout, searchModeItem, modeGroup, dialogInterface, keyCode, event));
    }

    private void updateHistoryViews(final boolean hasItems) {
        try {
            if (hasItems) {
                rootView.findViewById(R.id.textView16).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.imageView12).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.searchHistoryGrid).setVisibility(View.VISIBLE);
                voiceButton.setVisibility(View.VISIBLE);
                backButton.setNextFocusDownId(fifthGrid.getId());
                clearButton.setNextFocusDownId(fifthGrid.getId());
                allChip.setNextFocusUpId(fifthGrid.getId());
                chipText.setNextFocusUpId(fifthGrid.getId());
                chipSaved.setNextFocusUpId(fifthGrid.getId());
                chipDefault.setNextFocusUpId(fifthGrid.getId());
            } else {
                rootView.findViewById(R.id.textView16).setVisibility(View.GONE);
                rootView.findViewById(R.id.imageView12).setVisibility(View.GONE);
                rootView.findViewById(R.id.searchHistoryGrid).setVisibility(View.INVISIBLE);
                voiceButton.setVisibility(View.GONE);
                clearButton.setNextFocusDownId(allChip.getId());
                backButton.setNextFocusDownId(allChip.getId());
                allChip.setNextFocusUpId(searchBar.getId());
                chipText.setNextFocusUpId(searchBar.getId());
                chipSaved.setNextFocusUpId(searchBar.getId());
                chipDefault.setNextFocusUpId(searchBar.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
