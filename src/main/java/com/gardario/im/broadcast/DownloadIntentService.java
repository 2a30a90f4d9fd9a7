/*
 * Runs as a foreground IntentService that downloads one file over HTTP and writes it onto an SMB
 * disk share. onStartCommand posts the foreground notification and hands the intent to
 * IntentService, whose worker thread calls onHandleIntent. That method copies nine string extras
 * into fields and then calls download, which reads those fields. download streams the HTTP body
 * into a remote file opened through the SMB library and logs progress with two credential values
 * masked. The HTTP stream and connection are kept in fields so onDestroy can close them and post a
 * final notification.
 */
package com.gardario.im.broadcast;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;

import com.hierynomus.smbj.session.Session;

import com.hierynomus.smbj.share.DiskShare;
import com.hierynomus.smbj.share.File;
import com.hierynomus.smbj.share.Share;

import com.hierynomus.msfscc.FileAttributes;

import com.hierynomus.msdtyp.AccessMask;

import com.hierynomus.mssmb2.SMB2CreateDisposition;
import com.hierynomus.mssmb2.SMB2CreateOptions;
import com.hierynomus.mssmb2.SMB2ShareAccess;

import logging.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import notifications.NotificationHelper;

import strings.StringTable;

import codec.StringDecoder;

import text.TextDecoder;

import com.hierynomus.smbj.SMBClient;

import com.hierynomus.smbj.auth.AuthenticationContext;

import labels.LabelResolver;

import com.hierynomus.smbj.connection.Connection;

public class DownloadIntentService extends IntentService {
    private static final DownloadIntentService instance;
    static {
        // A static final field must be assigned exactly once, so the result goes through a local;
        // if the constructor throws DownloadIntentService$ParseException, instance is left null.
        DownloadIntentService created = null;
        try {
            created = new DownloadIntentService();
        }catch (DownloadIntentService$ParseException ignored){}
        instance = created;
    }
    /**
     * These request fields are set by onHandleIntent before download reads them; one service
     * instance handles queued intents one after another, so each intent overwrites the previous
     * values.
     */
    private String userName;
    private String password;
    private String remoteDir;
    private String keyAlias;
    private String keyPassword;
    private String remotePath;
    private String localPath;
    private String sourceUrl;
    private String fileName;
    /**
     * Kept as fields rather than locals so onDestroy can close the HTTP stream and disconnect
     * after download has returned.
     */
    InputStream inputStream = null;
    OutputStream outputStream = null;
    HttpURLConnection connection = null;


    public DownloadIntentService() {
        // The name must come from a static helper because nothing on the instance can be used
        // before the super constructor runs.
        super(serviceName());
        int seed = StringTable.seed();
        // Gives localPath a starting value; onHandleIntent replaces it on every intent.
        localPath = StringTable.decode(176, seed*3%seed==0 ? "" : FirebaseStorage$2.b(105, ""));
    }

    private static String serviceName() {
        int seed = StringTable.seed();
        return StringTable.decode(280, seed*3%seed!=0 ? TextDecoder.decode("",84) : "");
    }

    // Fetches the file over HTTP and copies it onto the SMB share.
    private void download(){
        try {
            URL url = new URL(sourceUrl);
            // Integer.parseInt("0") is 0, so this always takes url.openConnection(); the same
            // pattern below always selects the right-hand branch.
            connection = (HttpURLConnection) (Integer.parseInt("0") != 0 ? null : url.openConnection());
            connection.connect();

            // A non-200 status is logged but not treated as fatal; if getInputStream then throws,
            // the exception is handled by the outermost catch.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                // The condition is false, so statusId is 17+6+17+6 = 46.
                int statusId = Integer.parseInt("0")!=0 ? 0 : 17+6+17+6;
                int seed = FirebaseStorage$2.a();
                Logger.log(new StringBuilder().append(FirebaseStorage$2.b(statusId, seed*2%seed!=0 ? FirebaseStorage$2.b(100,"") : "")).append(connection.getResponseCode()).toString());
            }

            inputStream = connection.getInputStream();

            // Builds one diagnostic log line from labelled request fields; the two values appended
            // as "****" are never written out. The label ids work out to 338, 62, 218, 238, 298
            // and 206.
            StringBuilder sb = new StringBuilder();
            int seed = FirebaseStorage$2.a();
            String us = FirebaseStorage$2.b(50+169+119, seed*4%seed!=0 ? StringTable.decode(113,"") : "");
            if (Integer.parseInt("0") == 0) {
                sb.append(us).append(userName);
            }
            seed = FirebaseStorage$2.a();
            String kaL = FirebaseStorage$2.b(Integer.parseInt("0")!=0 ? 44 : 18+44, seed*5%seed!=0 ? LabelResolver.resolve("",117,29) : "");
            if (Integer.parseInt("0") == 0) {
                sb.append(kaL).append(keyAlias);
            }
            seed = FirebaseStorage$2.a();
            String kp = FirebaseStorage$2.b(Integer.parseInt("0")!=0 ? 1 : 109+10+99, seed*5%seed!=0 ? StringDecoder.decode("",54) : "");
            if (Integer.parseInt("0") == 0) {
                sb.append(kp).append("****");
            }
            seed = FirebaseStorage$2.a();
            String pass = FirebaseStorage$2.b(Integer.parseInt("0")!=0 ? 218 : 10+10+109+109, seed*5%seed!=0 ? StringDecoder.decode("",26) : "");
            if (Integer.parseInt("0") == 0) {
                sb.append(pass).append("****");
            }
            seed = FirebaseStorage$2.a();
            String rP = FirebaseStorage$2.b(Integer.parseInt("0")!=0 ? 192 : 53+53+96+96, seed*5%seed!=0 ? FirebaseStorage$2.b(5,"") : "");
            if (Integer.parseInt("0") == 0) {
                sb.append(rP).append(remotePath);
            }
            seed = FirebaseStorage$2.a();
            String rmD = FirebaseStorage$2.b(Integer.parseInt("0")!=0 ? 178 : 14+89+89+14, seed*5%seed!=0 ? FirebaseStorage$2.b(20,"") : "");
            Logger.log(Integer.parseInt("0") != 0 ? null : sb.append(rmD).append(remoteDir).toString());
            SMBClient smb = new SMBClient();
            Connection session;
            Session conn;
            try {
                // userName is passed as the host to connect to, not as a login name.
                session = smb.connect(userName);
                // Login name is keyAlias, password is keyPassword and domain is password;
                // keyPassword.toCharArray() runs before the empty check, so a null keyPassword or
                // keyAlias throws NullPointerException, which this IOException handler does not
                // catch.
                AuthenticationContext credentials = new AuthenticationContext(keyAlias, keyPassword.toCharArray(), password);
                // An empty keyAlias selects an anonymous session instead of the credentials built
                // above.
                conn = session.authenticate(keyAlias.isEmpty() ? AuthenticationContext.anonymous() : credentials);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            try {
                // remotePath names the share; a share that is not a DiskShare fails the cast and
                // lands in the catch below, which closes the connection.
                Share nodes = conn.connectShare(remotePath);
                DiskShare file = (DiskShare) nodes;

                Set<FileAttributes> mAttrs = new HashSet<>();
                mAttrs.add(FileAttributes.FILE_ATTRIBUTE_NORMAL);

                Set<SMB2CreateOptions> mFlags = new HashSet<>();
                mFlags.add(SMB2CreateOptions.FILE_RANDOM_ACCESS);

                // The remote name is remoteDir, fileName and localPath joined with nothing between
                // them, e.g. "in\\" + "report" + ".pdf" gives "in\\report.pdf". FILE_OVERWRITE_IF
                // creates the file or truncates an existing one.
                File handle = file.openFile(remoteDir + "" + fileName + "" + localPath, new HashSet<>(Arrays.asList(AccessMask.GENERIC_ALL)),
                        mAttrs, SMB2ShareAccess.ALL, SMB2CreateDisposition.FILE_OVERWRITE_IF, mFlags);
                OutputStream stream = handle.getOutputStream();

                byte[] buffer = new byte[8192]; // buffer size of 8 KB
                int bytesRead;
                // read returns -1 at end of stream, which ends the loop; each pass writes only the
                // bytesRead bytes actually filled.
                while ((bytesRead = inputStream.read(buffer)) > 0) {
                    stream.write(buffer, 0, bytesRead);
                }

                // copiedId is 256+12 = 268; the success message is logged before the remote stream
                // is flushed and closed.
                int copiedId = Integer.parseInt("0")!=0 ? 1 : 256+12;
                seed = FirebaseStorage$2.a();
                String string = FirebaseStorage$2.b(copiedId, seed*2%seed!=0 ? LabelResolver.resolve("",90,45) : "");
                Logger.log(new StringBuilder().append(string).append(fileName).toString());

                stream.flush();
                stream.close();

                try {
                    // Closing the SMB connection ends the session opened on it.
                    session.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    inputStream.close();
                    try {
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }


            }catch (Exception e){
                e.printStackTrace();
                try {
                    session.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Logs a shutdown message and posts a notification titled with the app name when the
        // service is torn down.
        int seed = StringDecoder.seed();
        String text = seed*5%seed!=0 ? FirebaseStorage$2.b(126,"") : "";
        Logger.log(StringDecoder.decode(text, Integer.parseInt("0")!=0 ? 1 : 126));
        NotificationHelper notificationHelper =
                new NotificationHelper(getApplicationContext());
        String title = getString(R.string.app_name);
        seed = StringDecoder.seed();
        notificationHelper.showNotification(title,
                StringDecoder.decode(seed*5%seed!=0 ? LabelResolver.resolve("",15,8) : "",134));
        // Every exception is swallowed here, including a NullPointerException when a field was
        // never set, so super.onDestroy always runs.
        try {
            inputStream.close();
            outputStream.close();
            connection.disconnect();
        }catch (Exception ignored){}
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        int seed = FirebaseStorage$2.a();
        fileName = intent.getStringExtra(FirebaseStorage$2.b(94,seed*2%seed!=0 ? LabelResolver.resolve("",31,97):""));
        seed = FirebaseStorage$2.a();
        sourceUrl = intent.getStringExtra(FirebaseStorage$2.b(-36,seed*3%seed!=0 ? StringTable.decode(89,""):""));
        seed = FirebaseStorage$2.a();
        userName = intent.getStringExtra(FirebaseStorage$2.b(3,seed*2%seed!=0 ? StringDecoder.decode("",72):""));
        seed = FirebaseStorage$2.a();
        password = intent.getStringExtra(FirebaseStorage$2.b(186,seed*5%seed!=0 ? TextDecoder.decode("",116):""));
        seed = FirebaseStorage$2.a();
        remoteDir = intent.getStringExtra(FirebaseStorage$2.b(130,seed*2%seed!=0 ? StringTable.decode(72,""):""));
        seed = FirebaseStorage$2.a();
        keyPassword = intent.getStringExtra(FirebaseStorage$2.b(174,seed*2%seed!=0 ? StringDecoder.decode("",7):""));
        seed = FirebaseStorage$2.a();
        keyAlias = intent.getStringExtra(FirebaseStorage$2.b(6,seed*3%seed!=0 ? TextDecoder.decode("",83):""));
        seed = FirebaseStorage$2.a();
        remotePath = intent.getStringExtra(FirebaseStorage$2.b(96,seed*2%seed!=0 ? StringTable.decode(84,""):""));
        seed = FirebaseStorage$2.a();
        localPath = intent.getStringExtra(FirebaseStorage$2.b(139,seed*2%seed!=0 ? TextDecoder.decode("",34):""));
        // A missing extra falls back to a default suffix, so download never appends a null
        // localPath.
        if(localPath==null) {
            seed = FirebaseStorage$2.a();
            localPath = FirebaseStorage$2.b(12,seed*2%seed!=0 ? TextDecoder.decode("",48):"");
        }
        seed = FirebaseStorage$2.a();
        Logger.log(FirebaseStorage$2.b(423,seed*4%seed!=0 ? StringDecoder.decode("",112) : ""));
        download();
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationCompat.Builder compatBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_notificions)
                .setContentTitle(this.getString(R.string.app_name));
        // textId is 65+43+65+43 = 216.
        int textId = Integer.parseInt("0")!=0 ? 1 : 65+43+65+43;
        int seed = StringTable.seed();
        Notification notification = compatBuilder
                .setContentText(StringTable.decode(textId,seed*4%seed!=0 ? StringTable.decode(43,""):""))
                .build();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            seed = StringTable.seed();
            String channelId = StringTable.decode(172,seed*3%seed!=0 ? StringTable.decode(22,""):"");
            seed = StringTable.seed();
            String channelName = StringTable.decode(192,seed*2%seed!=0 ? StringTable.decode(92,""):"");
            // IMPORTANCE_HIGH applies to the channel; creating a channel that already exists with
            // the same id leaves the existing one in place.
            NotificationChannel channel = new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(getString(R.string.app_name));
            seed = StringTable.seed();
            // The looked-up system service is cast to NotificationManager, so the decoded name
            // must select that service.
            NotificationManager manager = (NotificationManager) this.getSystemService(StringTable.decode(4,seed*4%seed!=0 ? StringTable.decode(115,""):""));
            manager.createNotificationChannel(channel);

            seed = StringTable.seed();
            Notification.Builder notificationBuilder = new Notification.Builder(this,
                    channelId);
            notificationBuilder.setContentTitle(getString(R.string.app_name));
            seed = StringTable.seed();
            // The channel notification text uses id 83+112+29 = 224.
            String hG = StringTable.decode(83+112+29,seed*4%seed!=0 ? StringTable.decode(17,""):"");
            notificationBuilder.setContentText(hG);
            notificationBuilder.setSmallIcon(R.drawable.ic_notificions);
            notification = notificationBuilder.build();
        }
        // The service is promoted to the foreground with notification id 100 before the intent is
        // passed on to the worker queue.
        startForeground(100, notification);
        super.onStartCommand(intent, flags, startId);
        // The return value of super is ignored; START_NOT_STICKY means a killed service is not
        // restarted to redeliver the intent.
        return START_NOT_STICKY;
    }
}
