package com.gardario.im.recordings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.transition.MaterialSharedAxis;
import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;
import com.gardario.im.players.PlayerActivity;
import app.dialogs.AppUtils;
import contracts.StartActivityContract;
import java.io.IOException;

import model.FolderItem;
import model.Recording;

import smbauth.SmbCredentials;
import smbclient.SmbClient;
import smbconnection.SmbConnection;
import smbfile.SmbFile;
import smbsession.SmbSession;

import strings.StringTable;
import text.KeyDecoder;

import tv.implayer.styles.ImMenuItem;

import viewmodel.MenuState;

public class RecordingsRemindersFragment extends Fragment {
    private ImMenuItem dirChangeItem;
    private MenuState playerHelper;
    private SharedPreferences preferences;
    private ActivityResultLauncher<Intent> intentLauncher;
    private ActivityResultLauncher<Intent> settingsLauncher;
    private String nasHost = "";
    private String nasShare = "";
    private String nasUser = "";
    private String nasPassword = "";
    private String nasPath = "";
    private String nasFileName = "";
    private String hostAddress = "";
    private String dirName = "";
    private String techUrl = "";
    private String nasUsername = "";
    private String nasPassword2 = "";
    private String currentFolder = "";
    private String extraText = "";
    private String recordingKey;
    private LinearLayout contentLayout;
    private LinearLayout addReminderLayout;
    private ImageButton closeButton2;
    private TextView directoryText;
    private View rootView;
    private boolean remindersEnabled;
    private boolean autoStartEnabled;
    private boolean isPickerOpen;

    public void updateNasSettings(FolderItem item) {
        String path;
        path = item.getPath();
        techUrl = path;
        currentFolder = item.getParent();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(FirebaseStorage$2.b(1265, ""), true);
        editor.putBoolean(FirebaseStorage$2.b(56, ""), true);
        editor.putString(FirebaseStorage$2.b(112, ""), dirName);
        editor.putString(FirebaseStorage$2.b(1225, ""), currentFolder);
        editor.putString(FirebaseStorage$2.b(451, ""), techUrl);
        editor.putString(FirebaseStorage$2.b(166, ""), hostAddress);
        editor.putString(FirebaseStorage$2.b(96, ""), nasUsername);
        editor.putString(FirebaseStorage$2.b(226, ""), nasPassword2).apply();
        isPickerOpen = true;
        autoStartEnabled = true;
        directoryText.setText(getString(R.string.current_dir_nas) + dirName + "" + currentFolder);
        dirChangeItem.setSubTitle(FirebaseStorage$2.b(17, "") + dirName + "" + currentFolder);
        Toast.makeText(getContext(), getString(R.string.ser_dara) + FirebaseStorage$2.b(5, ""), Toast.LENGTH_SHORT).show();

        // Leave the folder picker and return to the NAS settings layout
        ViewGroup separatorLayout = rootView.findViewById(R.id.firstLayout);
        AppUtils.setViewGroupEnabled(separatorLayout, false);

        VerticalGridView firstVerticalView = rootView.findViewById(R.id.nasFoldersVerticalView);
        firstVerticalView.setAdapter(null);
        rootView.findViewById(R.id.textView17).setVisibility(View.GONE);

        rootView.findViewById(R.id.nasFoldersVerticalView).setVisibility(View.GONE);
        rootView.findViewById(R.id.nasDirLayout).setVisibility(View.GONE);
        rootView.findViewById(R.id.nasDirLayout).setVisibility(View.GONE);
        rootView.findViewById(R.id.mainLayout).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.newNasLayout).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.nasSaveButton).setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        playerHelper = new ViewModelProvider(requireActivity()).get(MenuState.class);

        if (playerHelper.navigatingBack) setEnterTransition(new MaterialSharedAxis(MaterialSharedAxis.X, false).Y(500L));
        else setEnterTransition(new MaterialSharedAxis(MaterialSharedAxis.X, true).Y(500L));

        setExitTransition(new MaterialSharedAxis(MaterialSharedAxis.X, false).Y(500L));

        intentLauncher = registerForActivityResult(new StartActivityContract(), this::onSearchResult);
        settingsLauncher = registerForActivityResult(new StartActivityContract(), this::onDirectoryPicked);

        super.onCreate(savedInstanceState);
    }

    public void handleRecordingClick(Recording recording) {
        try {
            if (recording.isAvailable()) {
                recording.getName();
                nasHost = recording.getCategory();
                recordingKey = recording.getId();
                nasUser = recording.getFileName();
                nasPassword = recording.getHost();
                nasShare = recording.getFolder();
                nasPath = recording.getKey();
                nasFileName = recording.getName();
                AppUtils.showRecordingDialog(getActivity(), recording.getUrl(), recording.getLabel(), recordingKey, nasPath, nasShare, nasUser, nasPassword, nasHost, recording.getName());
            } else {
                Intent playerIntent = new Intent(getActivity(), PlayerActivity.class);
                playerIntent.putExtra(KeyDecoder.decode("", 108), recording.getStreamUrl());
                playerIntent.putExtra(KeyDecoder.decode("", 4), true);
                playerIntent.putExtra(KeyDecoder.decode("", 105), recording.getUrl());
                playerIntent.putExtra(KeyDecoder.decode("", 198), recording.getLabel());
                startActivity(playerIntent);
            }
        } catch (RecordingsRemindersException ignored) {}
    }

    private class CopyArchiveTask extends AsyncTask<String, Void, Boolean> {
        protected Boolean copyArchive(String... strings) {
            SmbClient smbClient = new SmbClient();
            try (SmbSession smbSession = smbClient.connect(nasHost)) {
                SmbCredentials auth = new SmbCredentials(nasUser, nasPassword.toCharArray(), recordingKey);
                SmbConnection smbConnection = smbSession.authenticate(auth);
                try (SmbFile folder = (SmbFile) smbConnection.connectShare(nasShare)) {
                    try {
                        folder.processPath(nasPath + "" + nasFileName);

                        folder.close();
                        smbConnection.close();
                        smbSession.close();
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        protected void showResult(Boolean success) {
            if (success) {
                Toast.makeText(getContext(), StringTable.decode(74, ""), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), StringTable.decode(86, ""), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            try {
                return copyArchive(strings);
            } catch (RecordingsRemindersException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            try {
                showResult(result);
            } catch (RecordingsRemindersException ignored) {}
        }
    }
}
