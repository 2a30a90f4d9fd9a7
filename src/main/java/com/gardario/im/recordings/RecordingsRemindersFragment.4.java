package com.gardario.im.recordings;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.SearchBar;
import androidx.leanback.widget.VerticalGridView;
import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;
import com.nononsenseapps.filepicker.FilePickerActivity;

import codec.StringDecoder;
import keys.KeyDecoder;
import labels.LabelResolver;
import picker.PickerResults;
import strings.StringTable;
import app.dialogs.AppUtils;
import ui.BackgroundHelper;

import java.io.File;
import java.util.ArrayList;

import tv.implayer.styles.ImMenuItem;
import tv.implayer.styles.ImSettingsButton;

public class RecordingsRemindersFragment extends Fragment {

    private SearchBar searchBar;

    private String defaultSubTitle;
    private boolean autoStartEnabled;
    private SharedPreferences preferences;
    private View rootView2;
    private TextView directoryText;
    private ImMenuItem dirChangeItem;
    private View rootView;
    private ImageButton closeButton2;
    private ActivityResultLauncher<Intent> settingsLauncher;
    private boolean isPickerOpen;
    private String nasPort = "";
    private String errorDetail = "";
    private boolean remindersEnabled;

    private void showStartOffsetPicker(View view, ViewGroup viewGroup, int[] dialogOffsetArray, RadioGroup startOffsetRadioGroup, ImMenuItem startOffsetMenuItem, View dialogView) {
        View firstLayout = view.findViewById(R.id.firstLayout);
        if (Integer.parseInt("") == 0) {
            AppUtils.beginSharedAxisTransition((ViewGroup) firstLayout, true);
            viewGroup.setVisibility(View.GONE);
        }
        View startOffsetLayout = view.findViewById(R.id.startOffsetLayout);
        startOffsetLayout.setVisibility(View.VISIBLE);

        // Offsets go in steps of 5 minutes, one radio button per step
        int minute;
        if (dialogOffsetArray[0] == 0) {
            minute = 0;
        }else {
            minute = dialogOffsetArray[0] / 5;
        }
        View radioButtonView = startOffsetRadioGroup.getChildAt(minute);
        if (Integer.parseInt("") == 0) {
            ((RadioButton) radioButtonView).setChecked(true);
            radioButtonView = startOffsetRadioGroup.getChildAt(minute);
        }
        ((RadioButton) radioButtonView).requestFocus();

        startOffsetRadioGroup.setOnCheckedChangeListener((group, checkedId) ->
                onStartOffsetChosen(startOffsetRadioGroup, dialogOffsetArray, startOffsetMenuItem, view, viewGroup, group, checkedId));
    }

    private void setStartOffsetHint(TextView startOffsetHintText, View dialogContentView, boolean b) {
        if (b) startOffsetHintText.setText(R0(R.string.choose_how_many_minutes_after_the_program_epg_end_time_the_recording_should_last));
    }

    private void onEndOffsetChosen(RadioGroup endOffsetRadioGroup, int[] dialogOffsetArray, ImMenuItem endOffsetMenuItem, View view, ViewGroup viewGroup, RadioGroup radioGroup, int checkedId) {

        String selectedText = ((RadioButton) endOffsetRadioGroup.findViewById(checkedId)).getText().toString();
        int seed = StringTable.seed();
        String digits = selectedText.replace(StringTable.decode(44, seed * 3 % seed == 0 ? "" : FirebaseStorage$2.b(79, "")), "");
        int selectedMinute = 1;
        SharedPreferences.Editor editor = null;
        if (Integer.parseInt("") == 0) {
            selectedMinute = Integer.parseInt(digits);
            editor = preferences.edit();
        }
        int seed2 = StringTable.seed();
        editor.putInt(StringTable.decode(33 + 29 + 4, seed2 * 4 % seed2 == 0 ? "" : StringTable.decode(42, "")), selectedMinute).apply();
        dialogOffsetArray[0] = selectedMinute;
        int seed3 = StringTable.seed();
        endOffsetMenuItem.setSubTitle(selectedMinute + StringTable.decode(252, seed3 * 2 % seed3 == 0 ? "" : StringDecoder.decode("", 51)));
        ViewGroup firstLayout = null;
        if (Integer.parseInt("") == 0) {
            firstLayout = (ViewGroup) view.findViewById(R.id.firstLayout);
        }
        AppUtils.beginSharedAxisTransition(firstLayout, false);
        View endOffsetLayout = view.findViewById(R.id.endOffsetLayout);
        if (Integer.parseInt("") == 0) {
            endOffsetLayout.setVisibility(View.GONE);
            viewGroup.setVisibility(View.VISIBLE);
        }
        endOffsetMenuItem.requestFocus();
        endOffsetRadioGroup.setOnCheckedChangeListener(null);
    }

    private void showEndOffsetPicker(View view, ViewGroup viewGroup, int[] dialogOffsetArray, RadioGroup endOffsetRadioGroup, ImMenuItem endOffsetMenuItem, View dialogView) {
        View firstLayout = view.findViewById(R.id.firstLayout);
        if (Integer.parseInt("") == 0) {
            AppUtils.beginSharedAxisTransition((ViewGroup) firstLayout, true);
            viewGroup.setVisibility(View.GONE);
        }
        View endOffsetLayout = view.findViewById(R.id.endOffsetLayout);
        endOffsetLayout.setVisibility(View.VISIBLE);

        // Offsets go in steps of 5 minutes, one radio button per step
        int minute;
        if (dialogOffsetArray[0] == 0) {
            minute = 0;
        }else {
            minute = dialogOffsetArray[0] / 5;
        }
        View radioButtonView = endOffsetRadioGroup.getChildAt(minute);
        if (Integer.parseInt("") == 0) {
            ((RadioButton) radioButtonView).setChecked(true);
            radioButtonView = endOffsetRadioGroup.getChildAt(minute);
        }
        ((RadioButton) radioButtonView).requestFocus();

        endOffsetRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            onEndOffsetChosen(endOffsetRadioGroup, dialogOffsetArray, endOffsetMenuItem, view, viewGroup, group, checkedId);
        });
    }

    private static void setDirectoryHint(TextView directoryHintText, View dialogContentView, boolean b) {
        if (b) directoryHintText.setText(R.string.change_the_directory_used_for_recording);
    }

    private void chooseRecordingDirectory(View view) {
        if (n0().getExternalMediaDirs().length > 1) {
            showDirectoryDialog();
        }else {
            Intent intent = new Intent(n0(), FilePickerActivity.class);
            Intent intent02 = new Intent(n0(), FilePickerActivity.class);
            int seed = FirebaseStorage$2.a();
            intent02.putExtra(FirebaseStorage$2.b(350, seed * 4 % seed != 0 ? KeyDecoder.decode("", 109) : ""), false);
            int seed2 = FirebaseStorage$2.a();
            intent02.putExtra(FirebaseStorage$2.b(68, seed2 * 5 % seed2 == 0 ? "" : StringTable.decode(92, "")), true);
            int seed3 = FirebaseStorage$2.a();
            intent02.putExtra(FirebaseStorage$2.b(238, seed3 * 2 % seed3 == 0 ? "" : LabelResolver.decode("", 17, 124)), 1);
            int seed4 = FirebaseStorage$2.a();
            intent02.putExtra(FirebaseStorage$2.b(3135, seed4 * 2 % seed4 == 0 ? "" : LabelResolver.decode("", 30, 71)), Environment.getExternalStorageDirectory().getPath());
            settingsLauncher.launch(intent02);
        }
    }

    private static void setNasHint(TextView nasHintText, View dialogContentView, boolean b) {
        if (b) nasHintText.setText(R.string.set_your_recordings_to_nas);
    }

    private void refreshSafely(View view, View dialogContentView) {
        try {
            setupNasView(view);
        } catch (RecordingsRemindersFragment$Exception ignore) {
        }
    }

    private void showRemindersViews(DialogInterface dialog) {
        if (Integer.parseInt("") == 0) this.rootView2.findViewById(R.id.materialCardView2).setVisibility(View.VISIBLE);
        this.rootView2.findViewById(R.id.remindersDescLayout).setVisibility(View.VISIBLE);
        this.rootView2.findViewById(R.id.reminderLayoutCheckBox).setVisibility(View.VISIBLE);
    }

    // Closes whichever sub-panel is open; returns true when the key was handled
    private boolean handleBackKey(View view, ViewGroup viewGroup, ImMenuItem startOffsetMenuItem, RadioGroup startOffsetRadioGroup, ImMenuItem endOffsetMenuItem, RadioGroup endOffsetRadioGroup, ImSettingsButton browseBtn, DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean canGoBack = (keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_MEDIA_CLOSE);
        if (canGoBack) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                AppUtils.beginSharedAxisTransition((ViewGroup) view.findViewById(R.id.firstLayout), false);

                if (view.findViewById(R.id.startOffsetLayout).getVisibility() == View.VISIBLE) {
                    View startOffsetLayout = view.findViewById(R.id.startOffsetLayout);
                    if (Integer.parseInt("") == 0) {
                        startOffsetLayout.setVisibility(View.GONE);
                        viewGroup.setVisibility(View.VISIBLE);
                    }
                    startOffsetMenuItem.requestFocus();
                    startOffsetRadioGroup.setOnCheckedChangeListener(null);
                    return true;
                }

                if (view.findViewById(R.id.endOffsetLayout).getVisibility() == View.VISIBLE) {
                    View endOffsetLayout = view.findViewById(R.id.endOffsetLayout);
                    if (Integer.parseInt("") == 0) {
                        endOffsetLayout.setVisibility(View.GONE);
                        viewGroup.setVisibility(View.VISIBLE);
                    }
                    endOffsetMenuItem.requestFocus();
                    endOffsetRadioGroup.setOnCheckedChangeListener(null);
                    return true;
                }

                if (view.findViewById(R.id.nasFoldersVerticalView).getVisibility() == View.VISIBLE) {
                    if (Integer.parseInt("") == 0) rootView.findViewById(R.id.textView17).setVisibility(View.GONE);
                    View listView = rootView.findViewById(R.id.nasFoldersVerticalView);
                    if (Integer.parseInt("") == 0) listView.setVisibility(View.GONE);
                    rootView.findViewById(R.id.newNasLayout).setVisibility(View.VISIBLE);
                    View saveButton = null;
                    if (Integer.parseInt("") == 0) saveButton = rootView.findViewById(R.id.nasSaveButton);
                    saveButton.setVisibility(View.VISIBLE);
                    if (Integer.parseInt("") == 0) ((VerticalGridView) rootView.findViewById(R.id.nasFoldersVerticalView)).setAdapter(null);
                    rootView.findViewById(R.id.nasSaveButton).requestFocus();
                    return true;
                }

                if (view.findViewById(R.id.nasDirLayout).getVisibility() == View.VISIBLE) {
                    view.findViewById(R.id.nasDirLayout).setVisibility(View.GONE);
                    viewGroup.setVisibility(View.VISIBLE);
                    browseBtn.requestFocus();
                    return true;
                }
            }
        }

        return false;
    }

    private void setSwitchHint(TextView hintsRight, View dialogContentView, boolean b) {
        if (b) hintsRight.setText(R0(R.string.on_the_app_will_switch));
    }


    private void onSearchResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            try {
                Intent data = result.getData();
                int seed = LabelResolver.seed();
                String keySeed = seed * 4 % seed == 0 ? "" : KeyDecoder.decode("", 102);
                ArrayList<String> searchResults = null;
                if (Integer.parseInt("") == 0) {
                    searchResults = data.getStringArrayListExtra(LabelResolver.decode(keySeed, 93, 124));
                }
                String selectedItem = searchResults.get(0);
                searchBar.setSearchQuery(selectedItem);
                filterItems(selectedItem);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void onDirectoryPicked(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            for (Object value : PickerResults.getUris(result.getData())) {
                File file = null;
                if (Integer.parseInt("") == 0) {
                    file = PickerResults.getFile((Uri) value);
                }
                String path = file.getAbsolutePath();
                SharedPreferences.Editor editor = null;
                if (Integer.parseInt("") == 0) {
                    editor = preferences.edit();
                }
                int seed = StringTable.seed();
                String pathKey = StringTable.decode(24 + 24 + 15 + 15, seed * 4 % seed == 0 ? "" : FirebaseStorage$2.b(32, ""));
                if (Integer.parseInt("") == 0) {
                    editor.putString(pathKey, path).apply();
                }

                SharedPreferences.Editor editor1 = preferences.edit();
                int seed1 = StringTable.seed();
                String flagKey = StringTable.decode(105, seed1 * 4 % seed1 != 0 ? KeyDecoder.decode("", 84) : "");
                if (Integer.parseInt("") == 0) {
                    editor1.putBoolean(flagKey, false).apply();
                }

                SharedPreferences.Editor editor2 = preferences.edit();
                int seed2 = StringTable.seed();
                String flagKey2 = StringTable.decode(4, seed2 * 5 % seed2 != 0 ? StringTable.decode(88, "") : "");
                if (Integer.parseInt("") == 0) {
                    editor2.putBoolean(flagKey2, false).apply();
                }

                this.autoStartEnabled = false;
                this.isPickerOpen = false;
                StringBuilder builder = null;
                if (Integer.parseInt("") == 0) {
                    this.defaultSubTitle = path;
                    builder = new StringBuilder();
                }
                builder.append(R0(R.string.current_directory_dots));
                if (Integer.parseInt("") == 0) {
                    builder.append(this.defaultSubTitle);
                }
                this.directoryText.setText(builder.toString());
                this.dirChangeItem.setSubTitle(this.defaultSubTitle);
            }
        }

    }

    private void onDirectoryConfirmed(View view, RadioGroup mainList, Dialog dialog, View clickedView) {
        try {
            RadioButton selectedButton = view.findViewById(mainList.getCheckedRadioButtonId());
            if (selectedButton != null) {
                CharSequence text = selectedButton.getText();
                String path = null;
                StringBuilder builder = null;
                if (Integer.parseInt("") == 0) {
                    path = text.toString();
                    builder = new StringBuilder();
                }
                builder.append(R0(R.string.current_directory));
                if (Integer.parseInt("") == 0) {
                    this.directoryText.setText(builder.append(path).toString());
                }

                SharedPreferences.Editor editor = this.preferences.edit();
                int seed = KeyDecoder.seed();
                String pathKey = seed * 5 % seed == 0 ? "" : StringTable.decode(40, "");
                if (Integer.parseInt("") == 0) {
                    pathKey = KeyDecoder.decode(pathKey, 268);
                }
                editor.putString(pathKey, path).apply();

                SharedPreferences.Editor editor1 = this.preferences.edit();
                int seed1 = KeyDecoder.seed();
                String flagKey = seed1 * 4 % seed1 == 0 ? "" : StringDecoder.decode("", 88);
                if (Integer.parseInt("") == 0) {
                    flagKey = KeyDecoder.decode(flagKey, 246);
                }
                editor1.putBoolean(flagKey, false).apply();

                SharedPreferences.Editor editor2 = this.preferences.edit();
                int seed2 = KeyDecoder.seed();
                String flagKey2 = seed2 * 2 % seed2 != 0 ? StringTable.decode(38, "") : "";
                int keyId = 1;
                if (Integer.parseInt("") == 0) {
                    keyId = 100 + 48;
                }
                editor2.putBoolean(KeyDecoder.decode(flagKey2, keyId), false);
                if (Integer.parseInt("") == 0) {
                    editor2.apply();
                    this.autoStartEnabled = false;
                }
                this.isPickerOpen = false;
                this.defaultSubTitle = path;
                dialog.cancel();
                this.dirChangeItem.setSubTitle(this.defaultSubTitle);
            } else {
                Toast.makeText(this.n0(), R0(R.string.choose_dir_first), 0).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void cancelDialog(Dialog dialog, View view) {
        dialog.cancel();
    }

    private void applyTransparentBackground() {
        Activity activity = this.h0();
        ViewGroup viewGroup = null;
        if (Integer.parseInt("") == 0) {
            viewGroup = (ViewGroup) activity.findViewById(R.id.mainLayout);
        }

        BackgroundHelper.setBackgroundColor(viewGroup, this.getResources().getColor(android.R.color.transparent));
    }
}
