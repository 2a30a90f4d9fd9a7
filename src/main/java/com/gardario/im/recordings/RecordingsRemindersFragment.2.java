package com.gardario.im.recordings;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;
import dialogs.DialogFactory;
import java.util.ArrayList;
import java.util.List;

import core.MenuState;
import core.AppSettings;

import tv.implayer.styles.ImMenuItem;
import tv.implayer.styles.ImSettingsButton;
import tv.implayer.styles.ImSwitch;
import strings.StringDecoder;
import text.TextDecoder;
import labels.LabelResolver;

public class RecordingsRemindersFragment extends Fragment {

    private SharedPreferences preferences;
    private View rootView2;
    private boolean remindersEnabled;
    private ImageButton closeButton2;
    private MenuState playerHelper;
    private boolean isPickerOpen;
    private boolean autoStartEnabled;
    private ImMenuItem dirChangeItem;

    private String defaultSubTitle;
    private String dirName = "";
    private String currentFolder = "";
    private View rootView;
    private List<String> channelNames=new ArrayList();

    // Hides the reminder views and opens the recording settings dialog.
    private void showRecordingSettings() {
        View root = this.rootView2;
        String lastGuard = "";
        int hideState;
        String hideGuard;
        if (Integer.parseInt("") != 0) {
            hideGuard = "";
            hideState = 14;
        } else {
            root.findViewById(R.id.materialCardView2).setVisibility(View.GONE);
            hideGuard = "";
            hideState = 10;
        }
        View hiddenView;
        int descState;
        if (hideState != 0) {
            hiddenView = this.rootView2.findViewById(R.id.remindersDescLayout);
            hideGuard = "";
            descState = 0;
        } else {
            descState = hideState + 6;
            hiddenView = null;
        }
        int checkBoxState;
        int checkBoxId;
        if (Integer.parseInt(hideGuard) != 0) {
            checkBoxState = descState + 4;
            checkBoxId = 1;
        } else {
            hiddenView.setVisibility(View.GONE);
            hiddenView = this.rootView2;
            checkBoxState = descState + 9;
            checkBoxId = R.id.reminderLayoutCheckBox;
        }
        Fragment owner;
        if (checkBoxState != 0) {
            hiddenView.findViewById(checkBoxId).setVisibility(View.GONE);
            owner = this;
        } else {
            owner = null;
        }
        Dialog dialog = DialogFactory.createPauseDialog(owner.n0(), false);
        if (AppSettings.immersiveMode) {
            dialog.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);

        }
        LayoutInflater inflater = getLayoutInflater();
        int inflateState;
        String viewGuard;
        View dialogView;
        if (Integer.parseInt("") != 0) {
            dialogView = null;
            viewGuard = "";
            inflateState = 14;
        } else {
            dialogView = inflater.inflate(R.layout.recording_activity_settings, null);
            viewGuard = "";
            inflateState = 10;
        }
        int viewState;
        if (inflateState != 0) {
            rootView = dialogView;
            dialog.setContentView(dialogView);
            viewGuard = "";
            viewState = 0;
        } else {
            viewState = inflateState + 9;
            dialogView = null;
        }
        View found;
        if (Integer.parseInt(viewGuard) != 0) {
            viewState += 5;
            found = null;
        } else {
            dialog.show();
            found = dialogView.findViewById(R.id.androidTvSettingsText);
            viewState += 10;
            viewGuard = "";
        }
        TextView androidTvSettingsCat;
        if (viewState != 0) {
            androidTvSettingsCat = (TextView) found;
            found = dialogView.findViewById(R.id.mainLayout);
            viewGuard = "";
            viewState = 0;
        } else {
            viewState += 4;
            androidTvSettingsCat = null;
        }
        ViewGroup mainLayout;
        if (Integer.parseInt(viewGuard) != 0) {
            viewState += 13;
            mainLayout = null;
        } else {
            mainLayout = (ViewGroup) found;
            found = dialogView.findViewById(R.id.radioGroup);
            viewState += 15;
            viewGuard = "";
        }
        RadioGroup radioGroup;
        if (viewState != 0) {
            radioGroup = (RadioGroup) found;
            found = dialogView.findViewById(R.id.endRadioGroup);
            viewGuard = "";
            viewState = 0;
        } else {
            viewState += 10;
            radioGroup = null;
        }
        RadioGroup endOffsetRadioGroup;
        if (Integer.parseInt(viewGuard) != 0) {
            viewState += 5;
            endOffsetRadioGroup = null;
        } else {
            endOffsetRadioGroup = (RadioGroup) found;
            found = dialogView.findViewById(R.id.reminderChangeChannelSwitch);
            viewState += 6;
            viewGuard = "";
        }
        ImSwitch reminderChangeChannelSwitch;
        if (viewState != 0) {
            reminderChangeChannelSwitch = (ImSwitch) found;
            found = dialogView.findViewById(R.id.startOffset);
            viewGuard = "";
            viewState = 0;
        } else {
            viewState += 7;
            reminderChangeChannelSwitch = null;
        }
        ImMenuItem startOffsetItem;
        if (Integer.parseInt(viewGuard) != 0) {
            viewState += 15;
            startOffsetItem = null;
        } else {
            startOffsetItem = (ImMenuItem) found;
            found = dialogView.findViewById(R.id.endOffset);
            viewState += 7;
            viewGuard = "";
        }
        View dirChangeView;
        ImMenuItem endOffsetItem;
        RecordingsRemindersFragment self;
        if (viewState != 0) {
            endOffsetItem = (ImMenuItem) found;
            dirChangeView = dialogView.findViewById(R.id.dirChange);
            viewGuard = "";
            self = this;
            viewState = 0;
        } else {
            viewState += 15;
            dirChangeView = null;
            self = null;
            endOffsetItem = null;
        }
        View nasDirView;
        if (Integer.parseInt(viewGuard) != 0) {
            viewState += 12;
            nasDirView = null;
        } else {
            self.dirChangeItem = (ImMenuItem) dirChangeView;
            nasDirView = dialogView.findViewById(R.id.nasDirChange);
            viewState += 3;
        }
        int[] offsetArray;
        ImSettingsButton reloadDir;
        int[] startOffset;
        if (viewState != 0) {
            reloadDir = (ImSettingsButton) nasDirView;
            offsetArray = new int[1];
            startOffset = offsetArray;
        } else {
            offsetArray = null;
            startOffset = null;
            reloadDir = null;
        }
        SharedPreferences prefs = preferences;
        int seed = StringDecoder.seed();
        String startKeySource = seed * 4 % seed == 0 ? "" : TextDecoder.decode("", 19);
        int storedStart;
        int startState;
        if (Integer.parseInt("") != 0) {
            storedStart = 1;
            startState = 4;
        } else {
            storedStart = prefs.getInt(StringDecoder.decode(startKeySource, 1121), 0);
            startState = 5;
        }
        int[] endOffset;
        if (startState != 0) {
            offsetArray[0] = storedStart;
            offsetArray = new int[1];
            endOffset = offsetArray;
        } else {
            endOffset = startOffset;
            startOffset = null;
        }
        SharedPreferences endPrefs = preferences;
        int endSeed = StringDecoder.seed();
        offsetArray[0] = endPrefs.getInt(StringDecoder.decode(endSeed * 5 % endSeed != 0 ? StringDecoder.decode("", 51)
                : "", Integer.parseInt("") != 0 ? 1 : 164), 0);
        StringBuilder startLabel = new StringBuilder().append(R0(R.string.current)).append(startOffset[0]);
        int startSuffixSeed = StringDecoder.seed();
        startOffsetItem.setSubTitle(startLabel.append(StringDecoder.decode(startSuffixSeed * 4 % startSuffixSeed != 0 ? FirebaseStorage$2.b(111, "")
                : "", 222)).toString());
        StringBuilder endLabel = new StringBuilder().append(R0(R.string.current)).append(endOffset[0]);
        int endSuffixSeed = StringDecoder.seed();
        endOffsetItem.setSubTitle(endLabel.append(StringDecoder.decode(endSuffixSeed * 5 % endSuffixSeed != 0 ? LabelResolver.resolve("", 76, 58) : "",
                106)).toString());
        String pendingGuard;
        if (this.isPickerOpen) {
            if (autoStartEnabled) {
                ImMenuItem dirItem = this.dirChangeItem;
                StringBuilder dirLabel = new StringBuilder();
                int dirSeed = StringDecoder.seed();
                String prefixSource = dirSeed * 5 % dirSeed != 0 ? FirebaseStorage$2.b(75, "") : "";
                RecordingsRemindersFragment labelOwner;
                int labelState;
                if (Integer.parseInt("") != 0) {
                    labelOwner = null;
                    labelState = 13;
                } else {
                    dirLabel.append(StringDecoder.decode(prefixSource, 4));
                    labelOwner = this;
                    labelState = 14;
                }
                if (labelState != 0) {
                    dirLabel.append(labelOwner.dirName);
                    dirLabel.append("");
                }
                dirItem.setSubTitle(dirLabel.append(currentFolder).toString());
                pendingGuard = "";
            } else {
                SharedPreferences dirPrefs = preferences;
                int dirSeed = StringDecoder.seed();
                String keySource;
                if (dirSeed * 5 % dirSeed != 0) {
                    keySource = LabelResolver.resolve("", 92, 85);
                } else {
                    keySource = "";
                }
                String folderGuard;
                int folderState;
                if (Integer.parseInt("") != 0) {
                    folderGuard = "";
                    folderState = 15;
                } else {
                    keySource = StringDecoder.decode(keySource, 142);
                    folderGuard = "";
                    folderState = 13;
                }
                String storedFolder;
                if (folderState != 0) {
                    storedFolder = dirPrefs.getString(keySource, "");
                    folderGuard = "";
                } else {
                    storedFolder = null;
                }
                ImMenuItem dirItem;
                StringBuilder dirLabel;
                if (Integer.parseInt(folderGuard) != 0) {
                    dirItem = null;
                    dirLabel = null;
                } else {
                    dirItem = this.dirChangeItem;
                    dirLabel = new StringBuilder();
                }
                int prefixSeed = StringDecoder.seed();
                String prefixSource;
                if (prefixSeed * 4 % prefixSeed != 0) {
                    pendingGuard = "";
                    prefixSource = LabelResolver.resolve("", 125, 57);
                } else {
                    pendingGuard = "";
                    prefixSource = "";
                }
                int prefixBase;
                int prefixOffset;
                if (Integer.parseInt("") != 0) {
                    prefixBase = 1;
                    prefixOffset = 9;
                } else {
                    prefixBase = 117;
                    prefixOffset = 99;
                }
                dirItem.setSubTitle(dirLabel.append(StringDecoder.decode(prefixSource, prefixOffset + prefixBase)).append(storedFolder).toString());
            }
        } else {
            pendingGuard = "";
            this.dirChangeItem.setSubTitle(defaultSubTitle);
        }
        SwitchCompat channelSwitch = reminderChangeChannelSwitch.getSwitch();
        String listenerGuard;
        int switchState;
        if (Integer.parseInt("") != 0) {
            listenerGuard = "";
            switchState = 6;
        } else {
            channelSwitch.setChecked(this.remindersEnabled);
            reminderChangeChannelSwitch.setOnFocusChangeListener((v, hasFocus) -> setSwitchHint(androidTvSettingsCat, v, hasFocus));
            listenerGuard = "";
            switchState = 5;
        }
        int startItemState;
        if (switchState != 0) {
            reminderChangeChannelSwitch.getSwitch().setOnCheckedChangeListener((compoundButton, isChecked) -> onNotifyToggled(compoundButton, isChecked));
            listenerGuard = "";
            startItemState = 0;
        } else {
            startItemState = switchState + 5;
        }
        if (Integer.parseInt(listenerGuard) != 0) {
            startItemState += 5;
        } else {
            startOffsetItem.setOnFocusChangeListener((v, hasFocus) -> onMinutesFocusChanged(androidTvSettingsCat, v, hasFocus));
            startItemState += 7;
            listenerGuard = "";
        }
        View focusTarget;
        int listenerState;
        if (startItemState != 0) {
            focusTarget = reminderChangeChannelSwitch;
            View startPickerView = dialogView;
            int[] startOffsetValue = startOffset;
            startOffsetItem.setOnClickListener(v -> showStartOffsetPicker(startPickerView, mainLayout, startOffsetValue, radioGroup, startOffsetItem, v));
            listenerGuard = "";
            listenerState = 0;
        } else {
            focusTarget = reminderChangeChannelSwitch;
            listenerState = startItemState + 14;
        }
        if (Integer.parseInt(listenerGuard) != 0) {
            listenerState += 4;
        } else {
            endOffsetItem.setOnFocusChangeListener((v, hasFocus) -> setStartOffsetHint(androidTvSettingsCat, v, hasFocus));
            listenerState += 15;
            listenerGuard = "";
        }
        if (listenerState != 0) {
            View endPickerView = dialogView;
            endOffsetItem.setOnClickListener(v -> showEndOffsetPicker(endPickerView, mainLayout, endOffset, endOffsetRadioGroup, endOffsetItem, v));
            listenerGuard = "";
            listenerState = 0;
        } else {
            listenerState += 5;
        }
        if (Integer.parseInt(listenerGuard) != 0) {
            listenerState += 8;
            pendingGuard = listenerGuard;
        } else {
            dirChangeItem.setOnFocusChangeListener((v, hasFocus) -> setDirectoryHint(androidTvSettingsCat, v, hasFocus));
            listenerState += 7;
        }
        if (listenerState != 0) {
            dirChangeItem.setOnClickListener(v -> chooseRecordingDirectory(v));
            listenerState = 0;
        } else {
            listenerState += 13;
            lastGuard = pendingGuard;
        }
        if (Integer.parseInt(lastGuard) != 0) {
            listenerState += 5;
        } else {
            reloadDir.setOnFocusChangeListener((v, hasFocus) -> setNasHint(androidTvSettingsCat, v, hasFocus));
            View reloadView = dialogView;
            reloadDir.setOnClickListener(v -> refreshSafely(reloadView, v));
            listenerState += 6;
        }
        if (listenerState != 0) {
            focusTarget.requestFocus();
            dialog.setOnCancelListener((dialog1) -> showRemindersViews(dialog1));
        }
        View keyView = dialogView;
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> handleBackKey(keyView, mainLayout, startOffsetItem, radioGroup, endOffsetItem, endOffsetRadioGroup, reloadDir, dialogInterface, keyCode, event));

    }

}
