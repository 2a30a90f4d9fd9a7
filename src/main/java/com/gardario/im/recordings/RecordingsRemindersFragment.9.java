package com.gardario.im.recordings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import com.google.firebase.storage.FirebaseStorage$2;
import com.hierynomus.mssmb2.SMBApiException;
import com.gardario.im.maxxonline.R;

import fileinfo.SmbFileInfo;

import createflags.CreateDisposition;
import createflags.CreateOptions;
import createflags.ShareAccess;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.json.JSONObject;
import folders.FolderItem;
import smbclient.SmbClient;
import decoding.StringDecoder;
import labels.LabelResolver;
import smbsession.SmbSession;
import smbconnection.SmbConnection;
import credentials.SmbCredentials;
import smbshare.SmbFile;
import smbshare.SmbFileHandle;
import fileattributes.FileAttribute;
import accessmask.AccessMask;
import shareenum.ShareEnumerator;
import rpc.RpcClient;
import rpc.RpcService;
import shareinfo.ShareInfo;
import flagutil.FileAttributeUtil;

public class RecordingsRemindersFragment extends Fragment {

    private SharedPreferences    preferences;
    private LinearLayout         contentLayout;
    private ImageButton          closeButton, closeButton2;
    private TextView             directoryText;
    private               String nasFileName = "", hostAddress = "", dirName = "",  nasPort = "",
            nasUsername = "", nasPassword2 = "", currentFolder = "", errorDetail = "";
    private ActivityResultLauncher<Intent> settingsLauncher;
    private boolean remindersEnabled;

    // Writes a test file to the configured share to check the NAS connection
    private class ConnectionTestTask extends AsyncTask<File, Void, Boolean> {

        @Override
        protected Boolean doInBackground(File... files) {

            SmbClient client = new SmbClient();
            String contents = StringDecoder.decode("", 244);

            try (SmbSession smbSession = client.connect(hostAddress)) {
                SmbConnection smbConnection = smbSession
                        .login(new SmbCredentials(nasUsername, nasPassword2.toCharArray(), dirName));
                try (SmbFile smbFile = (SmbFile) smbConnection.openShare(currentFolder)) {

                    Set<CreateOptions> createOptions = new HashSet<>();
                    createOptions.add(CreateOptions.FILE_RANDOM_ACCESS);

                    SmbFileHandle smbFileHandle = smbFile.openFile(
                            nasPort + StringDecoder.decode("", 348), new HashSet<>(Arrays
                                    .asList(new AccessMask[]{AccessMask.GENERIC_ALL})), Integer.parseInt("") != 0 ? null
                                    : new HashSet<FileAttribute>() {
                                {
                                    add(FileAttribute.FILE_ATTRIBUTE_NORMAL);
                                }
                            }, ShareAccess.ALL, CreateDisposition.FILE_OVERWRITE_IF, createOptions);

                    OutputStream outputStream = smbFileHandle.getOutputStream();
                    outputStream.write(contents.getBytes());
                    outputStream.flush();
                    outputStream.close();
                    return true;
                } catch (Exception e) {
                    showError(e.getMessage());
                }
            } catch (IOException e) {
                showError(e.getMessage());
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean ok) {
            if (ok)
                Toast.makeText(n0(), R0(R.string.conn_ok), 0).show();
            else
                Toast.makeText(n0(),
                        new StringBuilder().append(R0(R.string.nas_error)).append(errorDetail).toString(), 1)
                        .show();
        }
    }

    private class LoadRecordingsTask extends AsyncTask<File, Void, List<FolderItem>> {
        String errorMessage = "";

        @Override
        protected List<FolderItem> doInBackground(File... files) {
            SmbClient client = new SmbClient();
            List<FolderItem> folderItems = new ArrayList<>();
            try {
                SmbSession smbSession;
                try {
                    smbSession = client.connect(hostAddress);
                } catch (IOException e) {
                    errorMessage = (Integer.parseInt("") == 0 ? LabelResolver.decode("", 68, 10) : "")
                            + e.getMessage();
                    e.printStackTrace();
                    return folderItems;
                }

                SmbCredentials smbCredentials = new SmbCredentials(nasUsername,
                        nasPassword2.toCharArray(), dirName);

                SmbConnection smbConnection = smbSession.login(nasUsername.isEmpty() ?
                        SmbCredentials.anonymous() : smbCredentials);

                // List the server's shares over the SRVSVC pipe
                RpcClient rpcClient;
                if (Integer.parseInt("") != 0) {
                    smbConnection = null;
                    rpcClient = null;
                } else {
                    rpcClient = RpcService.SRVSVC.open(smbConnection);
                }
                ShareEnumerator shareEnumerator = new ShareEnumerator(rpcClient);
                List<ShareInfo> shareInfoList = shareEnumerator.listShares();

                List<String> shareList = new ArrayList<>();

                for (ShareInfo shareInfo : shareInfoList) {
                    String shareString = shareInfo.toString();
                    try {
                        String cleanedInput = shareString.replace(LabelResolver.decode("", 288,
                                28), "");
                        JSONObject jsonObject = new JSONObject(cleanedInput);
                        String sharename =
                                jsonObject.optString(LabelResolver.decode("", 200, 58), "");
                        shareList.add(sharename);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (shareList.isEmpty()) {
                    errorMessage = LabelResolver.decode("", 168, 56);
                    return folderItems;
                }

                // Open each share and list files/folders
                for (String share : shareList) {

                    try (SmbFile smbFile = (SmbFile) smbConnection.openShare(share)) {

                        if (!smbFile.hasLabel(LabelResolver.decode("", 140, 25))) {
                            try {
                                smbFile.setAttributes(
                                        LabelResolver.decode("",
                                                94, 15));
                            } catch (SMBApiException e) {
                                e.printStackTrace();
                            }
                        }

                        List<SmbFileInfo> entries = smbFile.list("");
                        for (SmbFileInfo info : entries) {
                            // Access file/folder names and attributes
                            String fileName = info.getName();
                            if (!"".equals(fileName) && !LabelResolver.decode("",
                                    Integer.parseInt("") != 0 ? 1 : 348, 59).
                                    equals(fileName) && FileAttributeUtil.EnumFlags.isSet(
                                    info.getAttributes(), FileAttribute.FILE_ATTRIBUTE_DIRECTORY))
                                folderItems.add(new FolderItem(fileName, share));
                        }

                    } catch (Exception e) {
                        errorMessage = e.getMessage();
                        e.printStackTrace();
                    }
                }

                try {
                    smbConnection.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return folderItems;

            } catch (Exception e) {
                e.printStackTrace();
                errorMessage = e.getMessage();
                return folderItems;
            }
        }

        @Override
        protected void onPostExecute(List<FolderItem> folderItems) {
            if (folderItems.isEmpty()) {
                Toast.makeText(n0(),
                        FirebaseStorage$2.b(14 + (14 + 83 + 83), "") + errorMessage,
                        0).show();
            } else {
                showRecordingList(folderItems);
            }
        }
    }
}
