package com.gardario.im.recordings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.gardario.im.maxxonline.R;
import app.dialogs.ViewUtils;

import java.io.File;

import jb.AppSettings;
import jb.MenuState;
import vj.StringDecoder;
import vk.TextDecoder;
import xk.LabelResolver;

import tv.implayer.styles.ImMenuItem;

public class RecordingsRemindersFragment extends Fragment {

    private FirebaseFirestore firestore;
    private CollectionReference dataCollection;


    private String accountId;
    private String accountToken;

    private boolean autoStartEnabled;
    private boolean remindersEnabled;

    private SharedPreferences preferences;
    private MenuState playerHelper;

    private String nasPassword2 = "";
    private String dirName = "";

    private String currentFolder = "";

    private boolean isPickerOpen;

    private String nasUsername = "";

    private String defaultSubTitle;


    private String nasPort = "";

    private String hostAddress = "";

    private String accountEmail;


    private String accountName;

    private ImageButton refreshButton;

    private ActivityResultLauncher<Intent> intentLauncher;

    private void launchSettingsIntent(View view) {
        Intent settingsIntent = new Intent(LabelResolver.decode("", 130, 61));
        settingsIntent.putExtra(LabelResolver.decode("", 192, 44),
                LabelResolver.decode("", 266, 72));
        settingsIntent.putExtra(LabelResolver.decode("", 4, 116),
                LabelResolver.decode("", 2257, 9));
        try {
            intentLauncher.launch(settingsIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(n0(), LabelResolver.decode("", 190, 22), Toast.LENGTH_LONG).show();
        }
    }


    private void loadSettings() {
        preferences = n0().getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);

        this.firestore = FirebaseFirestore.getInstance();
        this.dataCollection = this.firestore.collection(TextDecoder.decode("", 34))
                .document(TextDecoder.decode("", 194))
                .collection(TextDecoder.decode("", 66));

        accountId = this.preferences.getString(TextDecoder.decode("", 56), "");
        accountEmail = this.preferences.getString(TextDecoder.decode("", -46), "");
        accountName = this.preferences.getString(TextDecoder.decode("", 360), "");
        accountToken = this.preferences.getString(TextDecoder.decode("", 156), "");

        this.dirName = this.preferences.getString(TextDecoder.decode("", 70), "");
        this.currentFolder = this.preferences.getString(TextDecoder.decode("", -24), "");
        this.nasPort = this.preferences.getString(TextDecoder.decode("", 250), "");
        this.hostAddress = this.preferences.getString(TextDecoder.decode("", 278), "");
        this.nasUsername = this.preferences.getString(TextDecoder.decode("", 144), "");
        this.nasPassword2 = this.preferences.getString(TextDecoder.decode("", 42), "");
        this.isPickerOpen = this.preferences.getBoolean(TextDecoder.decode("", 1333), false);
        this.autoStartEnabled = this.preferences.getBoolean(TextDecoder.decode("", 360), false);
        // Falls back to the public Downloads folder when no directory has been stored
        this.defaultSubTitle = this.preferences.getString(TextDecoder.decode("", 221),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
        this.remindersEnabled = this.preferences.getBoolean(TextDecoder.decode("", 238), false);

    }

    private void onMenuClick(View view) {
        if (playerHelper.mode.equals(TextDecoder.decode("", 244))) {
            if (!AppSettings.currentMenu.equals(TextDecoder.decode("", 78))) {
                ((AppSettings) h0()).navigator.navigate(PlaylistSummary.primaryDestination());
            }
        } else {
            if (!AppSettings.currentMenu.equals(TextDecoder.decode("", 1475))) {
                ((AppSettings) h0()).navigator.navigate(PlaylistSummary.secondaryDestination());
            }
        }
    }

    private void onRefreshClick(View view) {
        showRecordingSettings();
    }

    private void onCancelClick(View view) {
        refreshRemindersView();
    }

    private void onConfirmClick(View view) {
        refreshRecordingsView();
    }

    private void saveReminder(EditText dirNameTxt, EditText hostAddressTxt, EditText nasUsernameTxt, EditText nasPasswordTxt, View view) {
        this.dirName = dirNameTxt.getText().toString();
        this.hostAddress = hostAddressTxt.getText().toString();
        this.nasUsername = nasUsernameTxt.getText().toString();
        this.nasPassword2 = nasPasswordTxt.getText().toString();

        if (this.dirName.isEmpty() && this.currentFolder.isEmpty() && this.hostAddress.isEmpty()) {
            Toast.makeText(n0(), TextDecoder.decode("", 230), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(n0(), TextDecoder.decode("", 25), Toast.LENGTH_SHORT).show();
            new LoadRecordingsTask().execute(new File[0]);
        }
    }

    private void onNotifyToggled(CompoundButton compoundButton, boolean z) {
        if (z) {
            preferences.edit().putBoolean(StringDecoder.decode("", 84), true).apply();
            this.remindersEnabled = true;
        } else {
            preferences.edit().putBoolean(StringDecoder.decode("", 156), false).apply();
            this.remindersEnabled = false;
        }
    }

    private void onMinutesFocusChanged(TextView textView, View view, boolean z) {
        if (z) {
            textView.setText(getString(R.string.choose_how_many_minutes_before_the_program_epg_start_time_the_recording_should_start));
        }
    }

    private void onOffsetSelected(RadioGroup radioGroup, int[] checkedKey, ImMenuItem selectedLabel, View root, ViewGroup startOffsetRadioGroup, RadioGroup radioGroup2, int id) {
        String offsetNumber2 = ((RadioButton) radioGroup.findViewById(id)).getText().toString().
                replace(TextDecoder.decode("", 210), "");

        int offsetNumber = Integer.parseInt(offsetNumber2);

        preferences.edit().putInt(TextDecoder.decode("", 118), offsetNumber).apply();
        checkedKey[0] = offsetNumber;
        selectedLabel.setSubTitle(offsetNumber + TextDecoder.decode("", 214));

        ViewGroup firstLayout = (ViewGroup) root.findViewById(R.id.firstLayout);
        ViewUtils.setChildrenEnabled(firstLayout, false);

        View startOffsetLayout = root.findViewById(R.id.startOffsetLayout);
        startOffsetLayout.setVisibility(View.GONE);

        startOffsetRadioGroup.setVisibility(View.VISIBLE);
        selectedLabel.requestFocus();
        radioGroup.setOnCheckedChangeListener(null);

    }
}
