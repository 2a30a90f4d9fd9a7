/*
 * Exercises the remote buttons settings and the customization settings through the real activity,
 * its settings hub dialogs and Robolectric's main looper. Each test builds the activity with
 * start(), opens a page through the hub, clicks rows and radio buttons, and idles the looper so
 * posted work runs before each check. restart() destroys and rebuilds the activity, so values
 * checked afterwards must have been stored and read back at startup. Key mappings are checked
 * through both the dialog's labels and ButtonMappingDefaults, and customization through the
 * activity's clock view, backgrounds and static flags.
 */
package app.settings;

import static app.settings.SettingsHubTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;

import com.gardario.im.maxxonline.R;
import com.google.firebase.storage.FirebaseStorage$2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.dialogs.RealmConfigProvider;
import codec.StringDecoder;
import io.realm.Realm;
import main.AppSettings;
import model.Channel;
import playlists.Playlist;
import tv.implayer.styles.ImSwitch;

/** The remote buttons settings and the customization settings, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class ButtonsSettingsTest {

    /**
     * The ten key slots in on-screen order; capture() uses the index, and the every-slot test
     * gives slot n the key KEYCODE_0 + n, since the digit key codes are consecutive.
     */
    private static final int[] SLOTS = {R.id.firstButtonLayout, R.id.secondButtonLayout, R.id.thirdButtonLayout,
            R.id.forthButtonLayout, R.id.fifthButtonLayout, R.id.sixthButtonLayout, R.id.seventhButtonLayout,
            R.id.eightButtonLayout, R.id.nineButtonLayout, R.id.tenButtonLayout};

    private Realm realm;
    private ActivityController<AppSettings> controller;
    private AppSettings activity;

    @Before
    public void storeAPlaylist() {
        realm = Realm.getInstance(RealmConfigProvider.getConfiguration());
        // One playlist with one group and one channel is enough for the hub and the start screen
        // to load.
        realm.executeTransaction(r -> {
            r.deleteAll();
            Playlist playlist = new Playlist("p1", "Home", "http://127.0.0.1/home.m3u");
            playlist.getGroups().add("News");
            r.insert(playlist);
            r.insert(new Channel("p1", "1", "Alpha News", "News", null, "http://127.0.0.1/1"));
        });
    }

    @After
    public void stop() {
        // Each test assigns the controller through start(), so teardown expects every test to have
        // built the activity.
        controller.pause().stop().destroy();
        realm.close();
    }

    @Test
    public void aKeyMappedToAFunctionRunsItThenAndAfterARestart() {
        start();
        Dialog buttons = openButtonMapping();
        // Slot 0 takes key 1; the function description then ends with the captured key.
        capture(buttons, 0, KeyEvent.KEYCODE_1);
        assertTrue(text(buttons.findViewById(R.id.funDescTextView)).endsWith("1"));
        // Choosing a function closes the function list and shows the slots again, with the key now
        // in slot 0's label.
        choose(buttons, R.string.open_menu);
        assertEquals(View.VISIBLE, buttons.findViewById(R.id.buttonsMappingLayout).getVisibility());
        assertTrue(text(buttons.findViewById(R.id.firstButtonLayout)).contains("1"));

        // Cancelling the buttons page brings another dialog up; it is dismissed so the dialog the
        // key press opens becomes the latest.
        buttons.cancel();
        idle(100);
        ShadowDialog.getLatestDialog().dismiss();
        // The mapping is looked up by key code alone, so a null event is enough; the "open menu"
        // function shows a dialog holding the settings button.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_1, null));
        idle(100);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.settingsButton));

        // After the rebuild, the mapping can only come from what was stored.
        restart();
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_1, null));
        idle(100);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.settingsButton));
    }

    @Test
    public void everySlotIsSavedAndReadBackAtTheStart() {
        start();
        Dialog buttons = openButtonMapping();
        for (int slot = 0; slot < SLOTS.length; slot++) {
            capture(buttons, slot, KeyEvent.KEYCODE_0 + slot);
            // The same function for every slot: the list must take a choice it already shows checked.
            choose(buttons, R.string.open_settings_menu);
        }
        restart();
        for (int slot = 0; slot < SLOTS.length; slot++) {
            // actionOfKey gives the stored action for a key, and functionOf turns it back into the
            // function's string resource id.
            String action = ButtonMappingDefaults.actionOfKey(KeyEvent.KEYCODE_0 + slot);
            assertEquals(R.string.open_settings_menu, ButtonMappingDefaults.functionOf(activity, action));
        }
    }

    @Test
    public void resetAllUnmapsEveryKey() {
        start();
        Dialog buttons = openButtonMapping();
        // The label of an unmapped slot is kept so the reset can be compared with it.
        String unmapped = text(buttons.findViewById(R.id.firstButtonLayout));
        capture(buttons, 0, KeyEvent.KEYCODE_1);
        choose(buttons, R.string.open_menu);
        assertFalse(unmapped.equals(text(buttons.findViewById(R.id.firstButtonLayout))));

        // Reset restores the label, removes the stored action, and the key is no longer handled,
        // so onKeyDown returns false.
        buttons.findViewById(R.id.buttonsMapReset).performClick();
        assertEquals(unmapped, text(buttons.findViewById(R.id.firstButtonLayout)));
        assertNull(ButtonMappingDefaults.actionOfKey(KeyEvent.KEYCODE_1));
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_1, null));
    }

    @Test
    public void aKeyThatIsNotAllowedIsRefusedOnce() {
        start();
        Dialog buttons = openButtonMapping();
        // Opens the capture dialog for slot 0 directly instead of going through capture(), which
        // would expect the function list to appear.
        buttons.findViewById(SLOTS[0]).performClick();
        idle(10);
        Dialog keyDialog = ShadowDialog.getLatestDialog();
        // The centre key, pressed and released, is refused with exactly one toast; the capture
        // dialog stays open and the function list stays hidden.
        keyDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        keyDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        assertEquals(1, ShadowToast.shownToastCount());
        // The refusal's text is a hidden string.
        assertEquals(StringDecoder.decode("", 60), ShadowToast.getTextOfLatestToast());
        assertTrue(keyDialog.isShowing());
        assertEquals(View.GONE, buttons.findViewById(R.id.funcLayout).getVisibility());
    }

    @Test
    public void longPressMappingStopsAtTheHiddenButtonLabels() {
        start();
        Dialog buttons = openButtons();
        // Row 1 opens the long-press mapping, and the left long-press slot opens its function list
        // with a reset entry.
        row(buttons.findViewById(R.id.verticalList), 1).performClick();
        buttons.findViewById(R.id.leftLongPressLayout).performClick();
        assertEquals(View.VISIBLE, buttons.findViewById(R.id.funcReset).getVisibility());
        choose(buttons, R.string.open_menu);
        // The chosen button's label is compared with hidden labels that no button's label equals: nothing is stored.
        assertEquals("", ButtonMappingDefaults.firstLongPressMapping);
        // The long-press slots are shown again even though nothing was stored.
        assertEquals(View.VISIBLE, buttons.findViewById(R.id.longButtonsMappingLayout).getVisibility());
    }

    @Test
    public void theLastRowOpensTheRemoteWalkthrough() {
        start();
        VerticalGridView rows = openButtons().findViewById(R.id.verticalList);
        // Ten rows; the last one, index 9, starts another activity instead of opening a panel.
        assertEquals(10, rows.getAdapter().getItemCount());
        row(rows, 9).performClick();
        assertEquals("com.gardario.im.guides.RemoteGuideActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void quickMenuEditorNeedsAButtonAndSavesTheChoice() {
        start();
        Dialog buttons = openButtons();
        // Row 2 opens the quick menu editor; Back with no button chosen shows a toast and keeps
        // the editor open.
        row(buttons.findViewById(R.id.verticalList), 2).performClick();
        VerticalGridView items = buttons.findViewById(R.id.popUpGridView);
        buttons.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(activity.getString(R.string.make_sure_to_choose_at_least_one_button), ShadowToast.getTextOfLatestToast());

        // Row 0 is the "shown" header, row 1 the "not shown" one, then the menu's buttons (hidden labels).
        row(items, 2).performClick();
        // After one button is chosen, Back closes the editor and stores a single entry in the
        // static list.
        buttons.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, buttons.findViewById(R.id.popUpButtonsLayout).getVisibility());
        assertEquals(1, AppSettings.popUpButtons.size());
        // That entry is compared with the data cache's default items.
        assertEquals(AppSettings.popUpButtons.get(0), app.catchup.DataCache.getInstance(activity, false).getDefaultItems());
    }

    @Test
    public void customizationThemeClockSizeAndSwitchesPersist() {
        start();
        Dialog customization = openCustomization();
        VerticalGridView list = customization.findViewById(R.id.verticalList);
        // Row 7 is clock size, 15 the coloured-buttons switch, 2 the theme, and 8 the clock
        // position.
        row(list, 7).performClick();
        choose(customization.findViewById(R.id.clockSizeRadioGroup), "30");
        // clockSize() gives sp: for example, a 60 px text size at scaledDensity 2 reads as 30.
        assertEquals(30f, clockSize(), 0.01);
        // Back closes the clock size panel before the next row is clicked.
        customization.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        row(list, 15).performClick();
        assertTrue(AppSettings.hideColoredButtons);

        row(list, 2).performClick();
        Dialog themes = ShadowDialog.getLatestDialog();
        themes.findViewById(R.id.blueLayout).performClick();
        // Picking a theme closes the themes dialog and sets the browse fragment's background at
        // once.
        assertFalse(themes.isShowing());
        assertNotNull(activity.findViewById(R.id.main_browse_fragment).getBackground());
        // The theme is stored under hidden keys and values.
        assertEquals(FirebaseStorage$2.b(100, ""),
                AppSettings.preferences.getString(FirebaseStorage$2.b(196, ""), null));

        row(list, 8).performClick();
        choose(customization.findViewById(R.id.clockPosRadioGroup), activity.getString(R.string.clock_bottom_left));

        // The flag is forced false before the restart, so reading true afterwards proves it came
        // from storage.
        AppSettings.hideColoredButtons = false;
        restart();
        assertEquals(30f, clockSize(), 0.01);
        assertTrue(AppSettings.hideColoredButtons);
        assertEquals(FirebaseStorage$2.b(100, ""),
                AppSettings.preferences.getString(FirebaseStorage$2.b(196, ""), null));
        // The start applies the stored theme with the dialog's code.
        assertEquals(R.drawable.blue_gradient,
                shadowOf(activity.findViewById(R.id.main_browse_fragment).getBackground()).getCreatedFromResId());
        // The stored theme sets only the browse fragment's background, not the app layout's.
        assertNull(activity.findViewById(R.id.appLayout).getBackground());
        // The clock position is stored under one hidden key and read under another: the clock stays where it was.
        assertEquals(Gravity.TOP | Gravity.END,
                ((FrameLayout.LayoutParams) activity.findViewById(R.id.alwaysClockTextView).getLayoutParams()).gravity);
        // The reopened page's switch for row 15 reflects the stored flag.
        customization = openCustomization();
        assertTrue(((ImSwitch) row(customization.findViewById(R.id.verticalList), 15)).getSwitch().isChecked());
    }

    @Test
    public void fontSizeIsChosenWithTheFontSizeList() {
        start();
        Dialog customization = openCustomization();
        // Row 9 opens the font size list; choosing "large" sets the static font size and closes
        // the list.
        row(customization.findViewById(R.id.verticalList), 9).performClick();
        choose(customization.findViewById(R.id.fontSizeRadioGroup), activity.getString(R.string.large));
        // Its value is a hidden string; the clock's size stays as it was.
        assertEquals(FirebaseStorage$2.b(135, ""), AppSettings.fontSize);
        assertEquals(View.GONE, customization.findViewById(R.id.fontSizeLayout).getVisibility());
        // 20 sp is the clock size when nothing else sets it, the same value as before the font
        // choice.
        assertEquals(20f, clockSize(), 0.01);
    }

    private void start() {
        controller = Robolectric.buildActivity(AppSettings.class).setup();
        activity = controller.get();
        // Startup posts delayed work, so the looper is advanced half a second before any test
        // step.
        idle(500);
    }

    private void restart() {
        controller.pause().stop().destroy();
        start();
    }

    /** The settings hub on the buttons row, then the buttons settings. */
    private Dialog openButtons() {
        // The hub is opened on row 2 and that row is clicked; the buttons text view confirms the
        // right page came up.
        activity.openSettingsSection(2);
        idle(100);
        row(ShadowDialog.getLatestDialog().findViewById(R.id.verticalList), 2).performClick();
        idle(100);
        Dialog buttons = ShadowDialog.getLatestDialog();
        assertNotNull(buttons.findViewById(R.id.buttonsText));
        return buttons;
    }

    private Dialog openButtonMapping() {
        Dialog buttons = openButtons();
        // Row 0 is the key mapping panel with the ten slots.
        row(buttons.findViewById(R.id.verticalList), 0).performClick();
        assertEquals(View.VISIBLE, buttons.findViewById(R.id.buttonsMappingLayout).getVisibility());
        return buttons;
    }

    private Dialog openCustomization() {
        // Section 1 of the hub, row 1, is the customization page.
        activity.openSettingsSection(1);
        idle(100);
        row(ShadowDialog.getLatestDialog().findViewById(R.id.verticalList), 1).performClick();
        idle(100);
        Dialog customization = ShadowDialog.getLatestDialog();
        assertNotNull(customization.findViewById(R.id.customizationText));
        return customization;
    }

    /** Picks the slot, then presses the key in the capture dialog. */
    private static void capture(Dialog buttons, int slot, int keyCode) {
        buttons.findViewById(SLOTS[slot]).performClick();
        // Idling after the click lets the capture dialog show, and idling after the key lets the
        // function list appear.
        idle(10);
        ShadowDialog.getLatestDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        idle(10);
        assertEquals(View.VISIBLE, buttons.findViewById(R.id.funcLayout).getVisibility());
    }

    private void choose(Dialog buttons, int function) {
        choose(buttons.findViewById(R.id.radioGroup), activity.getString(function));
    }

    /**
     * Clicks the first child whose text equals the label, and fails the test when no child
     * matches.
     */
    private static void choose(RadioGroup group, String label) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (text(group.getChildAt(i)).equals(label)) {
                group.getChildAt(i).performClick();
                idle(10);
                return;
            }
        }
        throw new AssertionError("no " + label);
    }

    private float clockSize() {
        TextView clock = activity.findViewById(R.id.alwaysClockTextView);
        // Converts the clock's pixel text size back to sp by dividing by the scaled density.
        return clock.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity;
    }

    /** The view's texts, one after the other. */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    /**
     * Advances the main looper's clock by the given time and runs the tasks due by then; idle(0)
     * runs only the tasks already due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
