/*
 * Tests the update offer made at the app's start. startWithUpdate writes an app/update document to
 * Firestore and idles the main looper so the write is applied before the AppSettings activity is
 * built. It then returns the first shown dialog that holds an update button. The update's url
 * points at a path on the local IptvServer, and statusOf waits for the dialog's status text to
 * change from its downloading text. Teardown deletes the document so no later test sees a
 * published update.
 */
package app.catchup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.gardario.im.maxxonline.R;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import app.dialogs.RealmConfigProvider;
import io.realm.Realm;
import iptvserver.IptvServer;
import main.AppSettings;
import playlists.Playlist;
import strings.StringTable;

/** The update: the start's version check offers it, it downloads from the stand-in server and goes to the installer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class UpdateDialogTest {

    private IptvServer server;
    private Realm realm;
    private ActivityController<AppSettings> controller;
    private AppSettings activity;

    @Before
    public void startServer() {
        // Every download URL is built from this server's base URL.
        server = IptvServer.start(new File("stubs/iptvserver/data"), 0);
        realm = Realm.getInstance(RealmConfigProvider.getConfiguration());
        // Realm is reset to a single M3U playlist before each test.
        realm.executeTransaction(r -> {
            r.deleteAll();
            r.insert(new Playlist("p1", "Home", server.getBaseUrl() + "/playlist.m3u"));
        });
    }

    @After
    public void stop() {
        // The controller is still null when a test failed before building the activity, so
        // teardown only destroys one that exists.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // Deleting the document, then idling the looper so the delete is processed, keeps the next
        // test from starting with an update already published.
        FirebaseFirestore.getInstance().collection("app").document("update").delete();
        shadowOf(Looper.getMainLooper()).idle();
        realm.close();
        server.stop();
    }

    /** Publishes a version newer than the app's, then starts the app and returns the update dialog it shows. */
    private Dialog startWithUpdate(String path, boolean optional) {
        // Version 7 is published as newer than the app. optional decides whether the close button
        // shows (true shows it, false hides it), and changes are the lines shown in the dialog's
        // description.
        FirebaseFirestore.getInstance().collection("app").document("update").set(Map.of("version", 7,
                "url", server.getBaseUrl() + path, "changes", List.of("Faster guide", "Fixes"), "optional", optional,
                "force", false));
        // The idle lets the Firestore write complete before the activity starts and runs its
        // version check.
        shadowOf(Looper.getMainLooper()).idle();
        controller = Robolectric.buildActivity(AppSettings.class).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // Other dialogs can be shown at the same time, so every shown one is searched for a
        // visible dialog that contains the update button.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.update) != null) {
                return dialog;
            }
        }
        throw new AssertionError("no update dialog");
    }

    /**
     * Polls up to 100 rounds of 50 ms real sleep plus 50 ms of looper time (about 5 s) while the
     * status still reads before. It then returns whatever the text is, so a timeout surfaces as a
     * failed equality check.
     */
    private static String statusOf(Dialog dialog, String before) throws InterruptedException {
        TextView status = dialog.findViewById(R.id.downloadText);
        for (int i = 0; i < 100 && status.getText().toString().equals(before); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return status.getText().toString();
    }

    @Test
    public void theUpdateDownloadsAndAsksToInstall() throws Exception {
        // Because the update is optional, the close button is visible.
        Dialog dialog = startWithUpdate("/update.apk", true);
        assertTrue(((TextView) dialog.findViewById(R.id.descTextView)).getText().toString().contains("Faster guide"));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.updateCloseButton).getVisibility());
        dialog.findViewById(R.id.update).performClick();
        String downloading = activity.getString(R.string.updating);
        assertEquals(activity.getString(R.string.complete), statusOf(dialog, downloading));

        // The file served at /update.apk is 64 KiB, i.e. 65,536 bytes, and the whole of it is
        // written to the app's apkFile.
        assertEquals(64 * 1024, activity.apkFile.length());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.installUpdateButton).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.update).getVisibility());
        // The installer intent is started as soon as the download completes, without another
        // click.
        Intent installer = shadowOf(activity).getNextStartedActivity();
        // The installer is handed a content URI under the app's provider authority and granted
        // read permission, not a raw file path.
        assertEquals("content://com.gardario.im.maxxonlinepackageid/update/update.apk", installer.getData().toString());
        assertTrue((installer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The installer's action and the package MIME type are hidden values: the intent carries their tokens.
        assertEquals(StringTable.decode(262, ""), installer.getAction());
        assertEquals("packageid2", installer.getType());
    }

    @Test
    public void aFailedDownloadShowsItsErrorAndInstallsNothing() throws Exception {
        // With optional false the dialog offers no close button, and the download from this path
        // fails.
        Dialog dialog = startWithUpdate("/missing.apk", false);
        assertEquals(View.GONE, dialog.findViewById(R.id.updateCloseButton).getVisibility());
        dialog.findViewById(R.id.update).performClick();
        // The status moves from the downloading text to the app's error text taken from
        // StringTable.
        assertEquals(StringTable.decode(46, ""), statusOf(dialog, activity.getString(R.string.updating)));
        assertEquals(View.GONE, dialog.findViewById(R.id.installUpdateButton).getVisibility());
        // A failed download starts no installer.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void noDialogWhenThePublishedVersionIsNotNewer() {
        // Version 0 is not newer than the app, so the start offers nothing; the document carries
        // only version and url.
        FirebaseFirestore.getInstance().collection("app").document("update").set(Map.of("version", 0,
                "url", server.getBaseUrl() + "/update.apk"));
        shadowOf(Looper.getMainLooper()).idle();
        controller = Robolectric.buildActivity(AppSettings.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Every shown dialog must lack the update button; the check also passes when no dialog is
        // shown at all.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertNull(dialog.findViewById(R.id.update));
        }
    }
}
