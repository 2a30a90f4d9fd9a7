/*
 * Tests adding a playlist at the app's first start, with the local IptvServer as provider. Realm
 * is emptied and the AppSettings activity only created, so the latest dialog is the add-playlist
 * dialog. Some tests fill that dialog in and press Add; others hand a Playlist to
 * activity.loadPlaylist. waitForLoading waits until SourceRepository stops loading. assertShown
 * then checks the whole result: the current playlist's name, six channels in a fixed order, three
 * groups, Alpha News's logo and guide, and its PrefixEntry and SourceEntry counts.
 */
package app.playlist.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardario.im.maxxonline.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import app.dialogs.RealmConfigProvider;
import iptvserver.IptvServer;
import io.realm.Realm;
import labels.LabelResolver;
import main.AppSettings;
import model.Channel;
import model.PrefixEntry;
import model.ProgramSchedule;
import model.SourceEntry;
import playlists.Playlist;
import scramble.Scrambler;
import tv.implayer.styles.ImSwitch;

/** Adding a playlist from the app's start: each kind is loaded from the stand-in provider, stored and shown. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistLoadingTest {

    /**
     * The expected names in the expected order; two of them contain a comma and an ampersand.
     */
    private static final List<String> CHANNELS = List.of("Alpha News", "Beta News 24", "Sport One", "Sport Two, Extra",
            "Kids Fun", "Cartoons & Co");

    private IptvServer server;
    private Realm realm;
    private ActivityController<AppSettings> controller;
    private AppSettings activity;

    @Before
    public void startWithoutPlaylists() {
        server = IptvServer.start(new File("stubs/iptvserver/data"), 0);
        realm = Realm.getInstance(RealmConfigProvider.getConfiguration());
        // With no playlists stored, the start shows the add-playlist dialog that most tests take
        // as the latest dialog.
        realm.executeTransaction(Realm::deleteAll);
        // Created only: the Live TV screen's integrity check deletes the guide once it shows the channels.
        controller = Robolectric.buildActivity(AppSettings.class).create();
        activity = controller.get();
    }

    @After
    public void stop() {
        // Teardown does not destroy the activity; only the Live TV header test does.
        server.stop();
        realm.close();
    }

    @Test
    public void firstStartAddsAnM3uPlaylistThroughTheDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The type button switches the dialog to the M3U form before its fields are filled.
        dialog.findViewById(R.id.m3uTypeButton).performClick();
        ((EditText) dialog.findViewById(R.id.nicknameEdit)).setText("Demo M3U");
        ((EditText) dialog.findViewById(R.id.m3uEdit)).setText(server.getBaseUrl() + "/playlist.m3u");
        dialog.findViewById(R.id.addButton).performClick();
        waitForLoading();
        // The M3U playlist's guide gives Alpha News six programmes.
        assertShown("Demo M3U", 6);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theFirstPageNamesEachKindOfPlaylist() {
        // Only visible, non-empty, non-editable texts are gathered, so hidden form pages add
        // nothing to the list.
        View page = ShadowDialog.getLatestDialog().findViewById(R.id.playlistTypeScrollView);
        assertEquals(List.of("Choose the kind of playlist to add", "M3U playlist", "A playlist address (URL) and its EPG address",
                "Local M3U file", "A playlist file on this device", "Xtream Codes",
                "The portal address, your username and password", "Stalker portal", "The portal address and your MAC address",
                "Or add it from your phone or computer:", "1. Scan the QR code", "2. Enter the code shown below",
                "3. Fill in your playlist's details there"), shownTexts(page));
        assertEquals("Add", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.addButton)).getText().toString());
    }

    @Test
    public void aPickedFileIsLoadedAsALocalPlaylistAndACancelledPickAddsNothing() throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.m3uLocalTypeButton).performClick();
        ((EditText) dialog.findViewById(R.id.localNicknameEdit)).setText("My file");
        // Choose file starts a picker for a result; the shadow activity records it instead of
        // opening anything.
        dialog.findViewById(R.id.chooseFileButton).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The picker is started with request code 10.
        assertEquals(10, pick.requestCode);
        // A cancelled pick stores no playlist and leaves the dialog open.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        waitForLoading();
        assertEquals(0, realm.where(Playlist.class).count());
        assertTrue(dialog.isShowing());

        // The content URI is registered with the shadow content resolver, so opening it reads the
        // local.m3u test resource.
        Uri file = Uri.parse("content://com.android.externalstorage.documents/document/primary%3Alocal.m3u");
        shadowOf(activity.getContentResolver()).registerInputStream(file,
                new FileInputStream("src/test/resources/playlists/local.m3u"));
        dialog.findViewById(R.id.chooseFileButton).performClick();
        pick = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(file));
        waitForLoading();
        assertFalse(dialog.isShowing());
        assertEquals("My file", AppSettings.playlistName);
        assertTrue(AppSettings.currentPlaylist.isLocal());
        // The stored M3U address is the picked content URI itself.
        assertEquals(file.toString(), AppSettings.currentPlaylist.getM3uUrl());
        List<String> shown = new ArrayList<>();
        activity.viewModel.getChannels().getValue().forEach(channel -> shown.add(channel.getName()));
        // local.m3u holds two channels, shown in file order.
        assertEquals(List.of("Home One", "Home Two"), shown);
    }

    @Test
    public void theLiveTvHeaderNamesTheFirstPlaylistAdded() {
        // This test takes the activity on to visible so the Live TV header is laid out, and
        // destroys it itself at the end.
        controller.start().postCreate(null).resume().visible();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.m3uTypeButton).performClick();
        ((EditText) dialog.findViewById(R.id.nicknameEdit)).setText("Demo M3U");
        ((EditText) dialog.findViewById(R.id.m3uEdit)).setText(server.getBaseUrl() + "/playlist.m3u");
        dialog.findViewById(R.id.addButton).performClick();
        waitForLoading();
        // The header shows the playlist's name followed by a suffix read through LabelResolver.
        assertEquals("Demo M3U" + LabelResolver.decode("", 5, 68),
                ((TextView) activity.findViewById(R.id.epgLayoutPlaylistName)).getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void firstStartAddsAnXtreamPlaylistThroughTheDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The Xtream form reuses the other forms' fields: nicknameEdit holds the server URL,
        // m3uEdit the username and epgEdit the password, while the name goes in playlistNameEdit.
        dialog.findViewById(R.id.xcTypeButton).performClick();
        ((EditText) dialog.findViewById(R.id.playlistNameEdit)).setText("Demo Xtream");
        ((EditText) dialog.findViewById(R.id.nicknameEdit)).setText(server.getBaseUrl() + "/");
        ((EditText) dialog.findViewById(R.id.m3uEdit)).setText("demo");
        ((EditText) dialog.findViewById(R.id.epgEdit)).setText("demo123");
        dialog.findViewById(R.id.addButton).performClick();
        waitForLoading();
        assertShown("Demo Xtream", 6);
    }

    @Test
    public void stalkerPortalIsStoredAndShownWithTheComingProgrammes() {
        // Only the name is set by named; the Stalker flag, portal URL and MAC are set here.
        Playlist playlist = named("Demo Stalker");
        playlist.setStalker(true);
        playlist.setUrl(server.getBaseUrl() + "/c/");
        playlist.setMac("00:1A:79:00:00:01");
        load(playlist);
        // The Stalker portal's guide gives Alpha News three programmes, not six.
        assertShown("Demo Stalker", 3);
    }

    @Test
    public void localM3uFileIsStored() throws Exception {
        // The served playlist is copied into a temporary file, so the same six channels load from
        // a local path.
        File file = File.createTempFile("playlist", ".m3u");
        file.deleteOnExit();
        try (InputStream in = new URL(server.getBaseUrl() + "/playlist.m3u").openStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Playlist playlist = named("Local");
        playlist.setM3uUrl(file.getPath());
        load(playlist);
        assertShown("Local", 6);
        // A playlist whose M3U address is a file path counts as local.
        assertTrue(AppSettings.currentPlaylist.isLocal());
    }

    @Test
    public void aLocalFileSavedWithAByteOrderMarkIsStored() throws Exception {
        File file = File.createTempFile("playlist", ".m3u");
        file.deleteOnExit();
        // The test resource is written with a U+FEFF byte order mark in front; the file must still
        // load its two channels.
        Files.writeString(file.toPath(), "\uFEFF" + Files.readString(new File("src/test/resources/playlists/local.m3u").toPath()));
        Playlist playlist = named("Saved with a mark");
        playlist.setM3uUrl(file.getPath());
        load(playlist);
        assertEquals("Saved with a mark", AppSettings.playlistName);
        assertEquals(2, realm.where(Channel.class).count());
    }

    @Test
    public void refusedLoginStoresNothing() {
        Playlist playlist = named("Wrong");
        playlist.setXtream(true);
        playlist.setUrl(server.getBaseUrl());
        playlist.setUsername("demo");
        playlist.setPassword("wrong");
        // The wrong password is refused, so no playlist or channel is stored and no playlist
        // becomes current.
        load(playlist);
        assertEquals(0, realm.where(Playlist.class).count());
        assertEquals(0, realm.where(Channel.class).count());
        assertNull(AppSettings.currentPlaylist);
    }

    @Test
    public void addFormRefusesAnEmptyFieldAndABadGuideUrl() {
        // The add form is inflated on its own, without a dialog, so submitForm can be called
        // directly with its views.
        View root = activity.getLayoutInflater().inflate(R.layout.playlist_add_dialog, null);
        EditText nickname = root.findViewById(R.id.nicknameEdit);
        EditText m3u = root.findViewById(R.id.m3uEdit);
        EditText epg = root.findViewById(R.id.epgEdit);
        // With every field empty, the form shows its empty-field toast.
        submit(root);
        assertEquals(Scrambler.decode("", 268, 63), ShadowToast.getTextOfLatestToast());

        nickname.setText("Demo");
        m3u.setText(server.getBaseUrl() + "/playlist.m3u");
        // A guide address that is not a URL gives a different toast.
        epg.setText("not a guide address");
        submit(root);
        assertEquals(Scrambler.decode("", 208, 79), ShadowToast.getTextOfLatestToast());
        // Neither refusal starts a load.
        assertFalse(SourceRepository.getInstance(activity).loading);
    }

    private void submit(View root) {
        // The flag arrays are both false and the extra arguments null; the Stalker views come from
        // the same inflated form.
        PlaylistAddDialog.submitForm(new PlaylistAddDialog(activity, activity), root, new ArrayList<>(), null,
                (LinearLayout) root.findViewById(R.id.stalkerPlaylistLayout), root.findViewById(R.id.stalkerNickNameEdit),
                root.findViewById(R.id.macPortalTextEdit), root.findViewById(R.id.macAddressTextEdit),
                root.findViewById(R.id.nicknameEdit), root.findViewById(R.id.m3uEdit), new boolean[]{false},
                new boolean[]{false}, root.findViewById(R.id.playlistNameEdit), root.findViewById(R.id.epgEdit),
                root.findViewById(R.id.serialNumberTextEdit),
                ((ImSwitch) root.findViewById(R.id.ignoreVodSwitch)).getSwitch(), null);
    }

    /** The texts of the shown text views under the view, in order. */
    private static List<String> shownTexts(View view) {
        // Walks the tree depth-first in child order. A view that is not VISIBLE contributes
        // nothing, and neither do its children.
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // EditText fields and empty text views are skipped, so only labels with text are gathered.
        if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static Playlist named(String name) {
        // Only the name is set; callers add the type flags and addresses.
        Playlist playlist = new Playlist();
        playlist.setName(name);
        return playlist;
    }

    private void load(Playlist playlist) {
        // The playlist is loaded with the second flag true, bypassing the add dialog.
        activity.loadPlaylist(playlist, true);
        waitForLoading();
    }

    private void waitForLoading() {
        // The deadline is 20 s of real time. On timeout the loop just ends, and the assertions
        // that follow fail.
        long end = System.currentTimeMillis() + 20000;
        while (SourceRepository.getInstance(activity).loading && System.currentTimeMillis() < end) {
            // Idling runs what the background load posts to the main looper, and the yield lets
            // its threads progress.
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        // One more idle runs whatever was posted just before the loading flag was cleared.
        ShadowLooper.idleMainLooper();
    }

    /** The playlist is current, its channels are shown with groups, guide and VOD; alpha.news has that many programmes. */
    private void assertShown(String name, int alphaProgrammes) {
        assertEquals(name, AppSettings.playlistName);
        String id = AppSettings.currentPlaylist.getId();
        List<String> shown = new ArrayList<>();
        activity.viewModel.getChannels().getValue().forEach(channel -> shown.add(channel.getName()));
        assertEquals(CHANNELS, shown);
        // The groups keep the order News, Sports, Kids.
        assertEquals(List.of("News", "Sports", "Kids"), activity.viewModel.playlist.getValue().getGroups());
        // Alpha News is looked up within the current playlist by its id.
        Channel alpha = realm.where(Channel.class).equalTo("playlistId", id).equalTo("name", "Alpha News").findFirst();
        assertEquals("News", alpha.getGroup());
        assertEquals("https://example.com/logos/alpha-news.png", alpha.getLogo());
        ProgramSchedule guide = realm.where(ProgramSchedule.class).equalTo("channelId", "alpha.news").findFirst();
        assertEquals(alphaProgrammes, guide.getTitles().size());
        assertTrue(guide.getTitles().contains("Alpha News Live"));
        assertEquals("alpha.news", alpha.getEpg().getChannelId());
        // Every playlist kind stores three PrefixEntry rows for the current playlist.
        assertEquals(3, realm.where(PrefixEntry.class).equalTo("playlistId", id).count());
        // A Stalker playlist stores no SourceEntry rows; every other kind stores two.
        assertEquals(activity.viewModel.playlist.getValue().isStalker() ? 0 : 2,
                realm.where(SourceEntry.class).equalTo("playlistId", id).count());
    }
}
