/*
 * Robolectric tests that launch the AppSettings activity on a landscape television configuration,
 * drive it as a user would, and check which dialog is showing and what it says. onePlaylist seeds
 * Realm with one playlist of two channels before each test. Tests then publish an "app/update"
 * Firestore document or deploy function handlers, start the activity, and advance the main looper
 * with idle so posted work runs. Dialogs are found by a view id they contain, not by the order
 * they opened in. stop destroys the activity, removes the published document and deployed
 * handlers, and resets the static AppSettings fields the tests set, because statics outlive a
 * single test.
 */
package dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;

import com.gardario.im.maxxonline.R;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.functions.DeployedFunctions;
import com.google.firebase.storage.FirebaseStorage$2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;
import java.util.Date;
import java.util.Map;

import app.dialogs.AppUtils;
import app.dialogs.RealmConfigProvider;
import cipher.StringCipher;
import codec.StringDecoder;
import io.realm.Realm;
import labels.LabelResolver;
import main.AppSettings;
import model.Channel;
import playlists.Playlist;
import strings.StringTable;

/**
 * The dialog helper's dialogs as the app opens them: maintenance and notice at the start, the expiry
 * notice and the device-management QR code on the account screen, the wait before the next problem report, the
 * password of locked settings and the cloud backups of the settings hub.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class StartDialogsTest {

    /**
     * Opened in onePlaylist and closed last in stop, after the activity that reads it is
     * destroyed.
     */
    private Realm realm;
    /**
     * Stays null unless start ran; the maintenance test builds and destroys its own controller
     * instead.
     */
    private ActivityController<AppSettings> controller;
    private AppSettings activity;

    @Before
    public void onePlaylist() {
        // Uses the same configuration the app reads, so the seeded rows are the ones the activity
        // sees.
        realm = Realm.getInstance(RealmConfigProvider.getConfiguration());
        realm.executeTransaction(r -> {
            // Clears rows left by earlier tests in the same database, so every test sees exactly
            // the two channels below.
            r.deleteAll();
            Playlist home = new Playlist("p1", "Home", "http://127.0.0.1/home.m3u");
            home.getGroups().add("News");
            r.insert(home);
            r.insert(new Channel("p1", "1", "News One", "News", null, "http://127.0.0.1/1"));
            r.insert(new Channel("p1", "2", "News Two", "News", null, "http://127.0.0.1/2"));
        });
        // A static, so a playlist chosen in an earlier test would otherwise carry into this one.
        AppSettings.currentPlaylist = null;
    }

    @After
    public void stop() {
        // Guards against tests that never called start, where there is no activity to tear down.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // Removes the published maintenance or notice flags so later tests start without them.
        FirebaseFirestore.getInstance().collection("app").document("update").delete();
        // Drops the handlers deployed by the login tests; a leftover handler would answer a later
        // test's calls.
        DeployedFunctions.clear();
        AppSettings.accountId = null;
        AppSettings.isFeatureLocked = false;
        AppSettings.password = null;
        // Lets the pending deletes and destroy callbacks run on the main looper before the
        // database is closed.
        idle(100);
        realm.close();
    }

    @Test
    public void maintenanceAtTheStartChecksItsStatusThenExitsAsItsCheckFails() {
        // An account's id (no code of this build sets one; without it Firestore refuses the status path).
        AppSettings.accountId = "account1";
        // The flag must be published before the activity is built, because the check runs during
        // setup.
        publish(Map.of("maintenance", true));
        ActivityController<AppSettings> started = Robolectric.buildActivity(AppSettings.class);
        // The status document's path and the check function are hidden: nothing is there, the check fails and
        // the dialog exits the app.
        assertEquals("exit 1", exitOf(started::setup));
        Dialog maintenance = dialogWith(R.id.checkStatus);
        // The maintenance dialog's description is expected to be empty here.
        assertEquals("", ((TextView) maintenance.findViewById(R.id.descTextView)).getText().toString());
        started.destroy();
    }

    @Test
    public void aNoticeAtTheStartShowsItsTextAndBlocks() {
        publish(Map.of("notice", "The service moves to a new server tonight."));
        start();
        Dialog notice = dialogWith(R.id.descTextView);
        assertEquals(activity.getString(R.string.notice), ((TextView) notice.findViewById(R.id.title)).getText().toString());
        assertEquals("The service moves to a new server tonight.",
                ((TextView) notice.findViewById(R.id.descTextView)).getText().toString());
        // The notice has no cancel button.
        assertEquals(View.GONE, notice.findViewById(R.id.cancel).getVisibility());
        // Back is ignored as well, so the notice stays up and blocks the app.
        notice.onBackPressed();
        assertTrue(notice.isShowing());
    }

    @Test
    public void anAccountWithoutSubscriptionGetsTheExpiryNotice() {
        // The test's server knows the login and answers that the account has no subscription.
        DeployedFunctions.deploy(StringDecoder.decode("", 364), data -> true);
        // The second returns a one-entry map whose value is false; the app reads that as having no
        // subscription and opens the expiry dialog.
        DeployedFunctions.deploy(StringCipher.decode("", 176, 48), data -> Map.of(FirebaseStorage$2.b(136, ""), false));
        start();
        logIn();
        // The expiry dialog is the showing dialog that contains a checkBox view.
        Dialog expire = dialogWith(R.id.checkBox);
        assertEquals(FirebaseStorage$2.b(346, ""), ((TextView) expire.findViewById(R.id.desc)).getText().toString());
        // Cancel closes it and nothing else opens in its place.
        expire.findViewById(R.id.cancel).performClick();
        assertFalse(expire.isShowing());
    }

    @Test
    public void noDeviceLeftOpensTheDeviceManagementCodeWhoseCheckIsNotOnTheServer() {
        DeployedFunctions.deploy(StringDecoder.decode("", 364), data -> true);
        // A three-entry map, with true where the expiry test had false plus the numbers 2 and 0,
        // takes login to the device-management dialog instead of the expiry notice.
        DeployedFunctions.deploy(StringCipher.decode("", 176, 48), data -> Map.of(FirebaseStorage$2.b(136, ""), true,
                FirebaseStorage$2.b(5, ""), 2, FirebaseStorage$2.b(142, ""), 0));
        start();
        logIn();
        Dialog management = dialogWith(R.id.qrImageView);
        // The QR code is drawn into the image view when the dialog opens, so it has a drawable
        // before any input.
        assertNotNull(((ImageView) management.findViewById(R.id.qrImageView)).getDrawable());
        ((EditText) management.findViewById(R.id.editCode)).setText("482913");
        // No handler is deployed for the verification call, so it fails, and the toast carries the
        // error code "NOT_FOUND" after a fixed prefix.
        management.findViewById(R.id.verify).performClick();
        idle(100);
        assertEquals(LabelResolver.decode("", 145, 55) + "NOT_FOUND", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSecondReportTheSameDayShowsTheWait() {
        start();
        // A report of this channel an hour ago, under the names the report's query looks for.
        DocumentReference earlier = FirebaseFirestore.getInstance().collection(StringDecoder.decode("", 230))
                .document(StringDecoder.decode("", 186)).collection(StringDecoder.decode("", 5)).document("2")
                .collection(StringDecoder.decode("", 252)).document();
        // The earlier report carries this device's MAC address, the group "News" and a time
        // 3600000 ms, one hour, before now, so it falls on the same day as the new report.
        earlier.set(Map.of(StringDecoder.decode("", 296), AppUtils.getDeviceMacAddress(), StringDecoder.decode("", 232), "News",
                StringDecoder.decode("", 38), new Date(System.currentTimeMillis() - 3600000)));
        // The second seeded channel is looked up by the id "p1/2" and becomes the channel being
        // reported.
        activity.selectedChannel = realm.where(Channel.class).equalTo("id", "p1/2").findFirst();
        // Menu row 5 opens the report dialog, which is then the latest dialog.
        openMenuRow(5);
        Dialog report = ShadowDialog.getLatestDialog();
        report.findViewById(R.id.reportNotWorking).performClick();
        // Submitting runs the query for earlier reports; the 1500 ms idle below gives it time to
        // finish.
        report.findViewById(R.id.submit).performClick();
        idle(1500);
        // The report dialog closes and the wait dialog, found by its dirView, replaces it.
        assertFalse(report.isShowing());
        Dialog wait = dialogWith(R.id.dirView);
        assertEquals(StringTable.decode(6, ""), ((TextView) wait.findViewById(R.id.title)).getText().toString());
        // The remaining time's format is a hidden string: the text carries its token.
        assertEquals(FirebaseStorage$2.b(268, "") + FirebaseStorage$2.b(238, "") + FirebaseStorage$2.b(130, ""),
                ((TextView) wait.findViewById(R.id.descTextView)).getText().toString());
        wait.findViewById(R.id.cancel).performClick();
        assertFalse(wait.isShowing());
        // Removes the seeded report so a later report test is not refused by it.
        earlier.delete();
    }

    @Test
    public void lockedSettingsAskForThePassword() {
        start();
        // Both statics are set after startup, so only the path through the menu meets the lock;
        // stop resets them.
        AppSettings.isFeatureLocked = true;
        AppSettings.password = "4321";
        openSettingsFromTheColouredMenu();
        // A wrong password shows the error toast and the hub does not open.
        enterPassword("1111");
        assertEquals(activity.getString(R.string.error_password), ShadowToast.getTextOfLatestToast());
        assertNull(dialogWithOrNull(R.id.settingsHubText));

        // The second attempt reopens the menu and the prompt from the start and, with the matching
        // password, reaches the hub.
        openSettingsFromTheColouredMenu();
        enterPassword("4321");
        assertNotNull(dialogWithOrNull(R.id.settingsHubText));
    }

    @Test
    public void cloudBackupsOfTheSettingsHubStopAtTheirHiddenBucket() {
        start();
        // Opens the hub with row 10 selected.
        activity.openSettingsSection(10);
        VerticalGridView rows = dialogWith(R.id.settingsHubText).findViewById(R.id.verticalList);
        // Lets the grid lay out its rows; before that, findViewByPosition returns null for row 10.
        idle(100);
        View backups = rows.getLayoutManager().findViewByPosition(10).findViewById(R.id.layout);
        IllegalArgumentException refused = assertThrows(IllegalArgumentException.class, backups::performClick);
        assertEquals("Please use a gs:// URL for your Firebase Storage bucket.", refused.getMessage());
    }

    /**
     * Writes the whole map as the app/update document; idle(0) runs only tasks already due,
     * without moving the clock.
     */
    private void publish(Map<String, Object> backend) {
        FirebaseFirestore.getInstance().collection("app").document("update").set(backend);
        idle(0);
    }

    /**
     * setup takes the activity through create, start and resume; the 1500 ms idle lets its startup
     * work and first dialogs run.
     */
    private void start() {
        controller = Robolectric.buildActivity(AppSettings.class).setup();
        activity = controller.get();
        idle(1500);
    }

    /** Logs in on the account screen (the purchase screen the free version's limit opens), outside the store. */
    private void logIn() {
        // Opens the account screen outside the purchase flow; the login form sits behind
        // loginAndActivate.
        activity.showUpgradePrompt();
        Dialog account = ShadowDialog.getLatestDialog();
        account.findViewById(R.id.loginAndActivate).performClick();
        ((EditText) account.findViewById(R.id.loginUsername)).setText("user@example.com");
        ((EditText) account.findViewById(R.id.loginPassword)).setText("secret1");
        account.findViewById(R.id.login).performClick();
        // Gives the deployed handlers' replies time to reach the activity and open the next
        // dialog.
        idle(100);
    }

    private void openMenuRow(int position) {
        // A null event is enough here; the menu dialog opens on the key code alone.
        activity.onKeyDown(KeyEvent.KEYCODE_MENU, null);
        idle(100);
        VerticalGridView entries = ShadowDialog.getLatestDialog().findViewById(R.id.menuVerticalGrid);
        // The grid must already be laid out, since findViewByPosition returns null for a row it
        // has not laid out; the 100 ms idle above is there for that.
        entries.getLayoutManager().findViewByPosition(position).performClick();
        // 700 ms lets the menu close and the chosen row's dialog open before the caller reads the
        // latest dialog.
        idle(700);
    }

    private void openSettingsFromTheColouredMenu() {
        activity.onKeyDown(KeyEvent.KEYCODE_MENU, null);
        idle(100);
        // The settings button on the menu dialog leads to the password prompt when settings are
        // locked, or straight to the hub otherwise.
        ShadowDialog.getLatestDialog().findViewById(R.id.settingsButton).performClick();
        idle(700);
    }

    private void enterPassword(String password) {
        // The prompt must be the latest AlertDialog, showing and titled with pa_co; otherwise the
        // test fails here rather than typing into a different dialog.
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertEquals(activity.getString(R.string.pa_co), shadowOf(prompt).getTitle().toString());
        ((EditText) shadowOf(prompt).getView()).setText(password);
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    /** Runs the app with System.exit refused; returns what the app tried to exit with. */
    static String exitOf(Runnable run) {
        SecurityManager previous = System.getSecurityManager();
        // checkPermission is overridden to do nothing, so every other permission is granted,
        // including the one the finally block needs to restore the previous manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // System.exit(1) becomes a SecurityException with the message "exit 1", which is
                // what the caller compares against.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            return assertThrows(SecurityException.class, run::run).getMessage();
        } finally {
            System.setSecurityManager(previous);
        }
    }

    /**
     * Fails the test at once when no showing dialog contains the view, instead of returning null.
     */
    private static Dialog dialogWith(int id) {
        Dialog dialog = dialogWithOrNull(id);
        assertNotNull(dialog);
        return dialog;
    }

    /**
     * Walks every dialog Robolectric recorded as shown and keeps the last one that is still
     * showing and contains the view. Dismissed dialogs are skipped, and null comes back when none
     * matches.
     */
    private static Dialog dialogWithOrNull(int id) {
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                found = dialog;
            }
        }
        return found;
    }

    /**
     * Moves Robolectric's main-looper clock forward by millis and runs every task that comes due,
     * including delayed posts and animations.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
