/*
 * Tests DataExporter with a freshly started AppSettings activity whose Realm holds one M3U
 * playlist. One test exports ItemRecords, destroys the activity and clears the static list, then
 * starts a new activity and expects the same records back in the same order. One shows that
 * exporting with the import flag set throws once the main looper runs. One checks how hidden group
 * names are stored in SharedPreferences.
 */
package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import com.gardario.im.maxxonline.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import labels.LabelResolver;
import main.AppSettings;
import playlists.Playlist;
import records.ItemRecord;

/** The lists the settings keep as JSON files, saved and read back by the app's next start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class DataExporterTest {

    private Realm realm;
    private ActivityController<AppSettings> controller;

    @Before
    public void start() {
        realm = Realm.getInstance(RealmConfigProvider.getConfiguration());
        realm.executeTransaction(r -> {
            r.deleteAll();
            // Each test starts from exactly one playlist, which the import test's final count
            // relies on.
            r.insert(new Playlist("p1", "Home", "http://127.0.0.1/home.m3u"));
        });
        controller = Robolectric.buildActivity(AppSettings.class).setup();
    }

    @After
    public void stop() {
        controller.pause().stop().destroy();
        realm.close();
    }

    /**
     * Flattens every compared getter into a list of strings, booleans and createdAt included, so
     * list equality compares two records field by field.
     */
    private static List<String> fields(ItemRecord item) {
        return List.of(item.getName(), item.getTitle(), item.getUrl(), item.getUser(), item.getPassword(), item.getCategory(),
                item.getId(), item.getOwner(), item.getHost(), String.valueOf(item.isPlex()), String.valueOf(item.isEmby()),
                String.valueOf(item.getCreatedAt()));
    }

    @Test
    public void savedSourcesComeBackAtTheNextStart() {
        ItemRecord portal = new ItemRecord("joe", "secret", "http://127.0.0.1:8080/portal", "Films");
        ItemRecord plex = new ItemRecord();
        // A Plex record and an Emby record are built through their setters, so all three kinds of
        // source are exported.
        plex.setPlex("den", "ann", "tok", "access");
        ItemRecord emby = new ItemRecord();
        emby.setEmby("attic", "bob", "tok2", "pw", "http://10.0.0.2:8096");
        AppSettings.selectedItems = new ArrayList<>(List.of(portal, plex, emby));
        // With the flag false, the entries are only saved.
        DataExporter.exportEntries(AppSettings.selectedItems, controller.get(), false);
        // The activity is destroyed and the static list cleared, so the records can only come back
        // from what was saved, read by the next start.
        controller.pause().stop().destroy();
        AppSettings.selectedItems = new ArrayList<>();

        controller = Robolectric.buildActivity(AppSettings.class).setup();
        // Three records come back, in the order they were saved.
        assertEquals(3, AppSettings.selectedItems.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(fields(List.of(portal, plex, emby).get(i)), fields(AppSettings.selectedItems.get(i)));
        }
        assertEquals("127.0.0.1", AppSettings.selectedItems.get(0).getHost());
    }

    @Test
    public void importingAPortalAsAPlaylistStopsAtTheHiddenFieldName() {
        ItemRecord portal = new ItemRecord("joe", "secret", "http://127.0.0.1:8080/portal", "Films");
        // With the flag true, the export also queues an import on the main looper; it runs, and
        // fails, when the looper is idled.
        DataExporter.exportEntries(List.of(portal), controller.get(), true);
        // The playlist is looked up by a hidden field name, which the database doesn't know: the import stops there.
        RuntimeException stopped = assertThrows(RuntimeException.class, () -> shadowOf(Looper.getMainLooper()).idle());
        assertTrue(String.valueOf(stopped.getMessage()).contains(LabelResolver.decode("", 212, 58)));
        // The failed import leaves only the playlist inserted in setup.
        assertEquals(1, realm.where(Playlist.class).count());
    }

    @Test
    public void hiddenGroupsAreKeptInThePreferences() {
        SharedPreferences groups = controller.get().getSharedPreferences("groups", 0);
        // The two group names go under numbered keys in the "groups" preferences, together with a
        // count.
        DataExporter.saveHiddenGroups(List.of("News", "Kids"), groups);
        // The count is kept under hidden_num1; here it is 2.
        assertEquals(2, groups.getInt("hidden_num1", 0));
        // The first key is built from the R.string.hidden1_ resource and the second from the
        // literal "hidden1_", so the two must match, with the list index as suffix (0 for News, 1
        // for Kids).
        assertEquals("News", groups.getString(controller.get().getString(R.string.hidden1_) + 0, null));
        assertEquals("Kids", groups.getString("hidden1_1", null));
    }
}
