/*
 * Checks the recording settings' NAS form against a real SMB server on 127.0.0.1. Setup empties
 * the share's files and the Realm, starts the settings activity, opens the recordings screen and
 * then its menu dialog. The test types the host into that dialog, saves it and waits for the
 * connection toast. It then runs the folder write test and checks both the success toast and the
 * single file left on the share. Because the UI answers with toasts after background work, the
 * test polls the toast count while advancing the main looper.
 */
package com.gardario.im.recordings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.gardario.im.maxxonline.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.TimeUnit;

import app.dialogs.RealmConfigProvider;
import io.realm.Realm;
import main.AppSettings;
import models.FolderItem;

/**
 * The recording settings' NAS form against a NAS: the server is reached, and the write test
 * puts its file on the chosen share. Needs the Samba server of src/test/resources/smb/smb.conf on
 * 127.0.0.1 (skipped without it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class NasSettingsTest {

    /**
     * Local path of the share the SMB server exports, so the test can count the files written to
     * it directly.
     */
    private static final File SHARE = new File("/tmp/im-nas/share");
    private Realm realm;
    private ActivityController<AppSettings> controller;
    private AppSettings activity;

    @Before
    public void openTheNasForm() {
        // When port 445 does not accept a connection, this assertion fails setup with the message,
        // before any Android state is built.
        assertTrue("no SMB server on 127.0.0.1: start it as .ci/run does", smbServerRuns());
        // Removes plain files left by earlier runs so the final count of one reflects only this
        // run's write test; subdirectories stay.
        for (File file : SHARE.listFiles(File::isFile)) {
            file.delete();
        }
        realm = Realm.getInstance(RealmConfigProvider.getConfiguration());
        // Clears every stored object so data from other tests cannot change what the settings
        // screen shows.
        realm.executeTransaction(Realm::deleteAll);
        controller = Robolectric.buildActivity(AppSettings.class).setup();
        activity = controller.get();
        idle(1500);
        activity.openRecordings();
        idle(1500);
        // The menu button opens the settings dialog that the test later fetches with
        // ShadowDialog.getLatestDialog.
        activity.findViewById(R.id.recordingMenuButton).performClick();
        idle(500);
    }

    @After
    public void stop() {
        // Null when setup stopped at the SMB check, in which case realm was never opened either,
        // so both are skipped.
        if (controller != null) {
            controller.pause().stop().destroy();
            realm.close();
        }
    }

    @Test
    public void theWriteTestPutsItsFileOnTheShare() throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.nasDirChange).performClick();
        idle(500);
        ((EditText) dialog.findViewById(R.id.newHostNameEdit)).setText("127.0.0.1");
        dialog.findViewById(R.id.nasSaveButton).performClick();
        // The share list is read from the server; the names are then taken from a hidden format, so no folder is offered.
        ShadowToast.reset();
        // Toasts were reset just before, so this waits for the first toast that follows the save.
        waitForToast();
        // Any exception text in the toast means the share list could not be read from the server.
        assertTrue(ShadowToast.getTextOfLatestToast(), !ShadowToast.getTextOfLatestToast().contains("Exception"));

        // What testing the "recordings" share's "tv" folder in the folder list does.
        ShadowToast.reset();
        ((RecordingsRemindersFragment) activity.contentFragment).testNasFolder(new FolderItem("tv", "recordings"));
        waitForToast();
        waitForToast();
        // The latest toast must be the success message, not an error.
        assertEquals(activity.getString(R.string.conn_ok), ShadowToast.getTextOfLatestToast());
        // Exactly one plain file on the share proves the write test wrote to the chosen share.
        assertEquals(1, SHARE.listFiles(File::isFile).length);
    }

    /**
     * Waits until at least one more toast than at the call has been shown, for at most 200 rounds
     * of 50 ms sleep plus 10 ms of looper time, about 10 s in all; it returns without failing when
     * none comes.
     */
    private static void waitForToast() throws InterruptedException {
        int shown = ShadowToast.shownToastCount();
        // Sleeping lets background threads progress, and idling runs the main-thread tasks that
        // actually show the toast.
        for (int i = 0; i < 200 && ShadowToast.shownToastCount() == shown; i++) {
            Thread.sleep(50);
            idle(10);
        }
    }

    private static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /**
     * Package-visible so other tests here can check for the server; a refused or timed-out
     * connection to the SMB port within 500 ms, or any other exception, counts as no server.
     */
    static boolean smbServerRuns() {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", 445), 500);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
