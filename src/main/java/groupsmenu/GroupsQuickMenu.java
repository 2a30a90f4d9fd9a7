/*
 * Runs a side menu with two stages. show3 slides a panel open and opens a narrow playlist strip.
 * expand widens that strip and activates the group list. selectPosition and collapse shrink the
 * menu again. Every view is found through the host AppSettings activity, and every size change
 * goes through animateWidth, whose returned AnimatorSet lets callers attach steps to run when the
 * animation ends. The expanded, quickMenuVisible, transitioning, locked and listOverflows flags
 * hold the shared state; several flags change only in end listeners, so calls made during an
 * animation still see the old state. One instance is kept in a static field by create and cleared
 * by release.
 */
package groupsmenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;

import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.groups.GroupsDrawerModule$ArrayOutOfBoundsException;
import com.gardario.im.maxxonline.R;
import com.gardario.im.util.views.ImVerticalList;
import com.gardario.im.vod.MoviesFragment;

import app.dialogs.AppUtils;
import app.dialogs.DimensionHelper;
import app.dialogs.ViewHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import main.AppSettings;
import main.MenuState;

import app.playlist.dialog.SourceRepository;

import strings.StringTable;

import adapters.SeriesItem;

import codec.StringDecoder;

import text.TextDecoder;

import logging.Logger;

import labels.LabelResolver;

import playlists.Playlist;

import resources.DrawableLoader;

public class GroupsQuickMenu {
    public static boolean enabled = false;
    /**
     * Holds the single instance; it is filled only by create and reset to null by release, so
     * getInstance returns null before create or after release.
     */
    private static volatile GroupsQuickMenu instance;
    /**
     * Host activity; every findViewById, preference read and section change in this class goes
     * through it.
     */
    private final AppSettings activity;
    /**
     * Durations are in milliseconds and the two sizes below are in dp, converted to pixels through
     * DimensionHelper.dpToPx before use as layout widths.
     */
    private final int shortDuration = 200;
    private final int longDuration = 300;
    private final int collapsedHeight = 55;
    private final int expandedHeight = 190;
    /**
     * True while the playlist strip is at its wide size; expand sets it at once, while collapse
     * clears it only when its animation ends.
     */
    public boolean expanded = false;
    /**
     * quickMenuVisible tracks whether the panel is open, listOverflows records the last setGroups
     * height check, transitioning blocks re-entry into collapse and locked blocks selectPosition
     * while its shrink runs.
     */
    private boolean quickMenuVisible = false,
            listOverflows = false,
            transitioning = false,
            locked = false;
    private final MenuState presenter;

    /**
     * Splits the text into single-character pieces, drops pieces according to two boolean
     * preferences, then rejoins them. If anything throws, the input is returned unchanged, because
     * source is reassigned only by the final join.
     */
    private String infaFix(String source) {
        try {
            ArrayList<String> toSource;
            toSource = new ArrayList<>(Arrays.asList(source.split("")));
            AppSettings activity = this.activity;
            SharedPreferences preferences = activity.getSharedPreferences("", Activity.MODE_PRIVATE);
            if (preferences.getBoolean("", false)) {
                toSource.remove("");
                toSource.remove("");
            }
            if (preferences.getBoolean("", false))
                toSource.remove("");
            source = TextUtils.join("", toSource);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return source;
    }
    /**
     * setGroups runs here, so the activity's layout must already contain the group list and logo
     * views when the menu is built.
     */
    public GroupsQuickMenu(AppSettings activity, MenuState presenter) {
        this.activity = activity;
        this.presenter = presenter;
        setGroups(null);
    }

    /**
     * Returns null until create has run, and again after release.
     */
    public static GroupsQuickMenu getInstance() {
        return instance;
    }

    /**
     * Not synchronized; once an instance exists, later calls return it and ignore their arguments.
     */
    public static GroupsQuickMenu create(AppSettings activity, MenuState presenter) {
        if (instance == null) {
            instance = new GroupsQuickMenu(activity, presenter);
        }
        return instance;
    }

    /**
     * Called on every animation frame: it writes the current animated integer into the view's
     * layout width and asks for a new layout pass.
     */
    private static void applyAnimatedWidth(View view, ValueAnimator animator) {
        try {
            int value = (int) animator.getAnimatedValue();
            view.getLayoutParams().width = value;
            view.requestLayout();
        } catch (GroupsDrawerModule$ArrayOutOfBoundsException e) {
        }
    }

    /**
     * Requires that setGroups has already installed a SeriesItem adapter on the group list; any
     * other adapter type would fail the cast.
     */
    private void setQuickMenuActive(boolean active) {
        SeriesItem adapter = (SeriesItem) (Integer.parseInt("0") != 0 ? null
                : (ImVerticalList) activity.findViewById(R.id.groupsQuickMenuVerticalList))
                .getAdapter();
        adapter.setActive(active);
    }

    /**
     * The animator starts before this method returns, so a listener added by the caller to the
     * returned set still gets onAnimationEnd. The accelerate interpolator makes the width change
     * slowly at first and quickly near the end.
     */
    private AnimatorSet animateWidth(View view, int from, int to, int duration) {
        ValueAnimator a = ValueAnimator.ofInt(from, to);
        a = a.setDuration(duration);
        a.addUpdateListener(animator -> applyAnimatedWidth(view, animator));

        AnimatorSet aS = new AnimatorSet();

        aS.play(a);


        aS.setInterpolator(new AccelerateInterpolator());
        aS.setDuration(duration);
        aS.start();
        return aS;
    }

    /**
     * Closes the whole menu: the side panel shrinks to zero over 200 ms and the playlist strip
     * shrinks to zero over 300 ms, and the flags are cleared when the panel animation ends.
     */
    public void collapse() {
        try {
            int shift = Integer.parseInt("0") != 0 ? 1 : 262;
            int key = FirebaseStorage$2.a();
            Logger.log(FirebaseStorage$2.b(shift, key * 4 % key != 0 ? TextDecoder.decode("", 2) : ""));
            // A second call while a collapse is running is ignored, which prevents two pairs of
            // animators from fighting over the same widths.
            if (transitioning) {
                return;
            }
            if (Integer.parseInt("0") == 0) {
                transitioning = true;
            }
            View titleImage = activity.findViewById(R.id.mainGroupsTitleImageView);
            titleImage.clearAnimation();

            View linearLayout25 = Integer.parseInt("0") != 0 ? null
                    : activity.findViewById(R.id.linearLayout25);
            // Integer.parseInt("0") is zero, so the panel starts from 240 dp and shrinks to 0 dp.
            int width = Integer.parseInt("0") != 0 ? 256 : 240;

            AnimatorSet ani = animateWidth(
                    linearLayout25,
                    DimensionHelper.dpToPx(width, Integer.parseInt("0") != 0 ? null
                            : activity),
                    DimensionHelper.dpToPx(Integer.parseInt("0") != 0 ? 1 : 0, Integer.parseInt("0") != 0 ? null
                            : activity),
                    200);
            if (Integer.parseInt("0") == 0) {
                // All flags are cleared only here, so isCollapsed stays false until the 200 ms
                // animation finishes. Both dividers are hidden at the same moment as the panel
                // reaches zero width.
                ani.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        super.onAnimationEnd(animator);
                        if (Integer.parseInt("0") == 0)
                            quickMenuVisible = false;
                        expanded = false;
                        if (Integer.parseInt("0") == 0) {
                            transitioning = false;
                            View divider = Integer.parseInt("0") != 0 ? null
                                    : activity.findViewById(R.id.divider29);
                            if (Integer.parseInt("0") == 0)
                                divider.setVisibility(View.GONE);
                        }
                        View radioDivider = Integer.parseInt("0") != 0 ? null
                                : activity.findViewById(R.id.radioDivider);

                        radioDivider.setVisibility(View.GONE);
                    }
                });
            }
            // Start width is read from expanded before the end listener above clears it: an
            // expanded menu shrinks from 190 dp and a narrow one from 55 dp, both to 0 dp over 300
            // ms.
            View playlistLayout = activity.findViewById(R.id.mainGroupsPlaylistLayout);
            AnimatorSet playlistAnimator = animateWidth(
                    playlistLayout,
                    Integer.parseInt("0") != 0 ? 1 : DimensionHelper.dpToPx(expanded ? this.expandedHeight : this.collapsedHeight, activity),
                    Integer.parseInt("0") != 0 ? 1 : DimensionHelper.dpToPx(0, activity),
                    this.longDuration);
            // Only an expanded menu has its logo and hidden title views to restore, and only then
            // is the group list deactivated, after the strip has finished shrinking.
            if (expanded) {
                ViewHelper.animateVisibility(
                        Integer.parseInt("0") != 0 ? null
                                : activity.findViewById(R.id.implayerLogo),
                        Integer.parseInt("0") != 0 ? true : false,
                        Integer.parseInt("0") != 0 ? 0 : 8);
                ViewHelper.animateVisibility(
                        Integer.parseInt("0") != 0 ? null
                                : activity.findViewById(Integer.parseInt("0") != 0 ? 1 : R.id.mainGroupsTitleImageView),
                        true,
                        0);
                ViewHelper.animateVisibility(
                        activity.findViewById(R.id.mainGroupsTitleTextView),
                        true,
                        0);
                playlistAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        try {
                            super.onAnimationEnd(animator);
                            setQuickMenuActive(false);
                        } catch (GroupsDrawerModule$ArrayOutOfBoundsException e) {

                        }
                    }
                });
            }
            // The arrow hint is optional in the layout, so it is swapped only when found.
            ImageView ico = activity.findViewById(R.id.leftArrowTVTipImage);
            if (ico != null) {
                ico.setImageDrawable(DrawableLoader.load(activity, R.drawable.left_arrow_old));
            }
        } catch (GroupsDrawerModule$ArrayOutOfBoundsException e) {

        }
    }

    /**
     * Leaves the expanded stage. When the panel is open but narrow, it collapses the whole menu
     * instead and ignores position. When the menu is closed, nothing changes.
     */
    public void selectPosition(int position) {
        int key = StringDecoder.key();
        String encoded = key * 2 % key == 0 ? "" : StringTable.decode(18, "");
        int offset;
        if (Integer.parseInt("0") != 0) {
            offset = 20 + 1;
        } else {
            offset = 58 + 98;
        }
        Logger.log(StringDecoder.decode(encoded, offset));

        // locked is set below and cleared at the end of the shrink animation, so repeated
        // selections during those 200 ms are dropped.
        if (this.locked) return;

        if (!expanded && quickMenuVisible) {
            collapse();
            return;
        }

        ViewGroup playlist = activity.findViewById(R.id.mainGroupsPlaylistLayout);
        if (expanded) {
            // expanded is cleared at once, unlike in collapse, so expand may run again before this
            // animation ends.
            expanded = Integer.parseInt("0") != 0 ? true : false;
            locked = true;
            View mainGroupsTitleImageView = activity.findViewById(R.id.mainGroupsTitleImageView);
            mainGroupsTitleImageView.clearAnimation();
            View implayerLogo = Integer.parseInt("0") != 0 ? null
                    : activity.findViewById(R.id.implayerLogo);

            ViewHelper.animateVisibility(implayerLogo, false, 8);
            // Shrinks the playlist strip from 190 dp back to 55 dp over 200 ms.
            Animator animator = animateWidth(
                    playlist,
                    DimensionHelper.dpToPx(this.expandedHeight, activity),
                    DimensionHelper.dpToPx(this.collapsedHeight, activity),
                    this.shortDuration);
            if (Integer.parseInt("0") == 0) {
                animator.addListener(new AnimatorListenerAdapter() {
                    // openSection is reached only through the delayed post below; its exception is
                    // caught so a failed switch does not escape the main looper callback.
                    private void selectSection(int section) {
                        try {
                            activity.openSection(section);
                        } catch (GroupsDrawerModule$ArrayOutOfBoundsException e) {

                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        locked = Integer.parseInt("0") != 0 ? true : false;
                        setQuickMenuActive(false);
                        // A position of -1 means no section change. Any other value opens that
                        // section 50 ms after the shrink has finished and the list is deactivated.
                        if (position != -1) {
                            (new Handler(Looper.getMainLooper())).
                                    postDelayed(() -> selectSection(position), 50L);
                        }
                    }
                });
            }
            // The title image and text hidden by expand are brought back, and focus moves to the
            // EPG grid so the remote no longer moves through the group list.
            View t = Integer.parseInt("0") != 0 ? null
                    : activity.findViewById(R.id.mainGroupsTitleImageView);
            ViewHelper.animateVisibility(t, true, Integer.parseInt("0") != 0 ? 1 : 0);

            View textView = Integer.parseInt("0") != 0 ? null
                    : activity.findViewById(R.id.mainGroupsTitleTextView);
            if (Integer.parseInt("0") == 0)
                ViewHelper.animateVisibility(textView, true, 0);
            VerticalGridView grid = activity.findViewById(R.id.mainEpgGroupsRecyclerView);
            grid.requestFocus();
        }
    }

    /**
     * Only clears the static reference; views, adapters and animations created by this instance
     * are left untouched.
     */
    public void release() {
        GroupsQuickMenu.instance = null;
    }

    /**
     * Builds the fallback value for the stored group list by decoding seven fixed pieces and
     * joining them with no separator; setGroups uses it when the preference is absent.
     */
    public String buildLabel() {
        List<String> parts = new ArrayList<>();
        int key1 = LabelResolver.key();
        parts.add(LabelResolver.decode(key1 * 3 % key1 == 0 ? "" : LabelResolver.decode("", 97, 72), 214, 103));
        int key2 = LabelResolver.key();
        parts.add(LabelResolver.decode(key2 * 2 % key2 != 0 ? StringDecoder.decode("", 63) : "", 1023, 53));
        int key3 = LabelResolver.key();
        parts.add(LabelResolver.decode(key3 * 5 % key3 != 0 ? LabelResolver.decode("", 58, 74) : "", -44, 121));
        int key4 = LabelResolver.key();
        parts.add(LabelResolver.decode(key4 * 2 % key4 == 0 ? "" : FirebaseStorage$2.b(23, ""), 106, 98));
        int key5 = LabelResolver.key();
        parts.add(LabelResolver.decode(key5 * 5 % key5 == 0 ? "" : LabelResolver.decode("", 99, 66), 242, 61));
        int key6 = LabelResolver.key();
        parts.add(LabelResolver.decode(key6 * 3 % key6 != 0 ? LabelResolver.decode("", 32, 41) : "", 260, 19));
        int key7 = LabelResolver.key();
        parts.add(LabelResolver.decode(key7 * 2 % key7 != 0 ? StringDecoder.decode("", 5) : "", 280, 116));
        return TextUtils.join("", parts);
    }

    /**
     * With null data, the list is read from preferences as comma-separated text passed through
     * infaFix. It then sizes the list at 45 dp per entry and installs a fresh SeriesItem adapter.
     */
    public void setGroups(List<String> data) {
        ImVerticalList groupsList = activity.findViewById(R.id.groupsQuickMenuVerticalList);

        List<String> source = data;
        if (source == null) {
            SharedPreferences preferences = AppSettings.preferences;
            int key = StringDecoder.key();
            source = AppUtils.splitCsv(infaFix(preferences.getString(StringDecoder.decode(key * 4 % key != 0
                    ? StringDecoder.decode("", 18) : "",
                    Integer.parseInt("0") != 0 ? 1 : 194), buildLabel())));
        }
        // Free height is the display height minus 140 dp. For example, on a 1080 px display at
        // density 2, that is 1080 - 280 = 800 px.
        Display display = Integer.parseInt("0") != 0 ? null
                : activity.getWindowManager().getDefaultDisplay();
        int availableHeight = Integer.parseInt("0") != 0 ? 1 : display.getHeight() - DimensionHelper.dpToPx(Integer.parseInt("0") != 0 ? 256 : 140, Integer.parseInt("0") != 0 ? null
                : activity);
        // With 10 groups at density 2, this gives 10 × 90 = 900 px, which is at least 800, so the
        // list is treated as overflowing.
        int listHeight = source.size() * DimensionHelper.dpToPx(45, activity);

        // Overflow hides the lower logo and sets listOverflows, which later keeps show3 and expand
        // from showing the upper logo.
        if (listHeight >= availableHeight) {
            if (Integer.parseInt("0") == 0)
                listOverflows = true;
            View implayerLogo6 = activity.findViewById(R.id.implayerLogo6);
            implayerLogo6.setVisibility(View.GONE);
            // In the example, 900 px does not exceed 1080 px, so the list keeps 900 px. Only lists
            // taller than the whole display get a height of 0.
            if (listHeight > display.getHeight()) {
                groupsList.getLayoutParams().height = 0;
            } else {
                groupsList.getLayoutParams().height = source.size() * DimensionHelper.dpToPx(45, activity);
            }
        } else {
            listOverflows = Integer.parseInt("0") != 0 ? true : false;
            groupsList.getLayoutParams().height = source.size() * DimensionHelper.dpToPx(45, activity);
            View implayerLogo6 = activity.findViewById(R.id.implayerLogo6);
            implayerLogo6.setVisibility(View.VISIBLE);
        }
        // Each call builds a new adapter, so the active state set by setQuickMenuActive applies
        // only until the next setGroups.
        groupsList.setAdapter(new SeriesItem(source, this, activity));
    }

    /**
     * True only when the menu is fully closed; during a collapse it stays false until the panel
     * animation ends.
     */
    public boolean isCollapsed() {
        return !expanded && !quickMenuVisible;
    }

    /**
     * Detects the narrow open stage when focus has left the group list; the list view must exist,
     * because its focus is read without a null check.
     */
    public boolean isFocusOutside() {
        View view = activity.findViewById(R.id.groupsQuickMenuVerticalList);
        return quickMenuVisible && !expanded && !view.hasFocus();
    }

    public boolean isExpanded() {
        return expanded;
    }

    // Resolves the action id by its hash and decoded name, then runs the matching action.
    public void handleAction(String tvId) {
        // base and extra are used only by the invalid-playlist toast below, where they add up to
        // 13 + 109 = 122.
        int base = 13;
        int action = 11;
        int extra = 1;
        // Each hash case compares against the full decoded name as well, so a different string
        // with the same hash still ends as -1, and so does an unknown id.
        switch (tvId.hashCode()) {
            case -1514444612: {
                int key = TextDecoder.key();
                action = tvId.equals(TextDecoder.decode(key * 4 % key != 0 ? StringTable.decode(40, "") : "", 240)) ? 7 : -1;
                break;
            }
            case -961938286: {
                int key = TextDecoder.key();
                action = tvId.equals(TextDecoder.decode(key * 5 % key != 0 ? StringDecoder.decode("", 65) : "", 945)) ? 5 : -1;
                break;
            }
            case -724482088: {
                int key = TextDecoder.key();
                action = tvId.equals(TextDecoder.decode(key * 4 % key != 0 ? StringTable.decode(68, "") : "", 88)) ? 8 : -1;
                break;
            }
            case -78863444: {
                int key = TextDecoder.key();
                action = tvId.equals(TextDecoder.decode(key * 5 % key != 0 ? LabelResolver.decode("", 88, 17) : "", 34)) ? 0 : -1;
                break;
            }
            case -72251597: {
                int key = TextDecoder.key();
                action = tvId.equals(TextDecoder.decode(key * 3 % key == 0 ? "" : StringDecoder.decode("", 62), 1647)) ? 11 : -1;
                break;
            }
            case 100442168: {
                int key = TextDecoder.key();
                action = tvId.equals(TextDecoder.decode(key * 5 % key == 0 ? "" : TextDecoder.decode("", 121), 48)) ? 3 : -1;
                break;
            }
            case 262364829: {
                int key = TextDecoder.key();
                action = tvId.equals(TextDecoder.decode(key * 4 % key != 0 ? FirebaseStorage$2.b(110, "") : "", 254)) ? 1 : -1;
                break;
            }
            case 262862700: {
                int key = TextDecoder.key();
                action = tvId.equals(TextDecoder.decode(key * 5 % key != 0 ? StringTable.decode(96, "") : "", 174)) ? 4 : -1;
                break;
            }
            case 272941172: {
                int key = TextDecoder.key();
                action = tvId.equals(TextDecoder.decode(key * 3 % key != 0 ? StringDecoder.decode("", 47) : "", 212)) ? 6 : -1;
                break;
            }
            case 355043470: {
                int key = TextDecoder.key();
                action = tvId.equals(TextDecoder.decode(key * 3 % key != 0 ? TextDecoder.decode("", 59) : "", 318)) ? 12 : -1;
                break;
            }
            case 581023273: {
                int key = TextDecoder.key();
                action = tvId.equals(TextDecoder.decode(key * 3 % key == 0 ? "" : StringDecoder.decode("", 97), 162)) ? 9 : -1;
                break;
            }
            case 1174884296: {
                int key = TextDecoder.key();
                action = tvId.equals(TextDecoder.decode(key * 2 % key != 0 ? LabelResolver.decode("", 11, 65) : "", 97)) ? 10 : -1;
                break;
            }
            case 1305756165: {
                int key = TextDecoder.key();
                action = tvId.equals(TextDecoder.decode(key * 4 % key == 0 ? "" : StringTable.decode(93, ""), 130)) ? 13 : -1;
                break;
            }
            case 2054334560: {
                int key = TextDecoder.key();
                action = tvId.equals(TextDecoder.decode(key * 4 % key != 0 ? StringTable.decode(24, "") : "", 180)) ? 2 : -1;
                break;
            }
            default:
                action = -1;
                break;
        }
        // 0, 1 and 5 open the section of the same number at once. 2, 3 and 4 go through
        // selectPosition, so the section opens only when the menu was expanded, and only after its
        // shrink animation.
        switch (action) {
            case 0:
                activity.openSection(0);
                break;
            case 1:
                activity.openSection(1);
                break;
            case 2:
                selectPosition(2);
                break;
            case 3:
                selectPosition(3);
                break;
            case 4:
                selectPosition(4);
                break;
            case 5:
                activity.openSection(5);
                break;
            // The overlay and the panel open 300 ms after collapse starts, the same as the
            // playlist shrink duration, so they appear once the menu has closed.
            case 6: {
                this.collapse();
                Handler handler = Integer.parseInt("0") != 0 ? null
                        : new Handler(Looper.getMainLooper());
                handler.postDelayed(activity::openOverlay, 300L);
                break;
            }
            case 7: {
                this.collapse();
                Handler handler = Integer.parseInt("0") != 0 ? null
                        : new Handler(Looper.getMainLooper());
                handler.postDelayed(activity::openPanel, 300L);
                break;
            }
            case 8:
                activity.openScreen(1);
                break;
            case 9:
                activity.openList();
                break;
            case 10:
                activity.playerManager.toggle();
                break;
            // Reloads the current playlist. The reload is refused while the repository is already
            // loading or when no valid playlist is set; each case shows a toast.
            case 11: {
                if (activity.currentPlaylist != null && activity.currentPlaylist.isValid()) {
                    if (SourceRepository.getInstance(activity).loading) {
                        int key = TextDecoder.key();
                        Toast.makeText(activity, TextDecoder.decode(key * 3 % key == 0 ? "" : StringTable.decode(16, ""), 1443), Toast.LENGTH_LONG).show();
                        return;
                    }

                    Playlist playlistItem = activity.currentPlaylist;
                    int key = TextDecoder.key();
                    // In one particular section, the item selected in the first child fragment is
                    // reloaded instead when that fragment is a MoviesFragment; this assumes the
                    // content fragment has at least one child.
                    if (AppSettings.currentSection.equals(TextDecoder.decode(key * 2 % key != 0 ? FirebaseStorage$2.b(21, "") : "", 168))) {
                        Fragment fragment = (Fragment) activity.contentFragment.getChildFragmentManager().getFragments().get(0);
                        if (fragment instanceof MoviesFragment) {
                            playlistItem = ((MoviesFragment) fragment).selectedItem;
                        }
                    }

                    // Local playlists and any type not matched below load as M3U; the Xtream and
                    // Stalker types use their own loaders. Every branch reports to the same
                    // playlistLoader.
                    if (playlistItem.isLocal()) {
                        SourceRepository.getInstance(activity).loadM3u(playlistItem, null, activity.playlistLoader);
                    } else if (playlistItem.isXtream()) {
                        SourceRepository.getInstance(activity).loadXtream(playlistItem, null, activity.playlistLoader);
                    } else if (playlistItem.isStalker()) {
                        SourceRepository.getInstance(activity).loadStalker(playlistItem, null, activity.playlistLoader);
                    } else {
                        SourceRepository.getInstance(activity).loadM3u(playlistItem, null, activity.playlistLoader);
                    }
                } else {
                    int key = TextDecoder.key();
                    String encoded = key * 2 % key == 0 ? "" : LabelResolver.decode("", 74, 8);
                    if (Integer.parseInt("0") != 0) {
                        base = 48;
                    } else {
                        extra = 109;
                    }
                    Toast.makeText(activity, TextDecoder.decode(encoded, base + extra), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 12:
                activity.openDialog();
                break;
            case 13:
                // Action 13 exits the app through AppUtils.
                AppUtils.exitApp(activity, true);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the menu to its narrow stage. When it is already open, it only moves focus to the
     * group list if expanded; it is the reverse of collapse.
     */
    public void show3() {
        StringBuilder def = new StringBuilder();
        int key = LabelResolver.key();
        String encoded = key * 3 % key == 0 ? "" : StringDecoder.decode("", 31);
        if (Integer.parseInt("0") == 0) {
            def.append(LabelResolver.decode(encoded, 33, 88));
        }
        Logger.log(def.append(quickMenuVisible).toString());
        // An open but narrow menu falls through with no action.
        if (quickMenuVisible) {
            if (expanded) {
                View quickList = activity.findViewById(R.id.groupsQuickMenuVerticalList);

                quickList.requestFocus();
            }
        } else {
            VerticalGridView epgList = Integer.parseInt("0") != 0 ? null
                    : (VerticalGridView) activity.findViewById(R.id.mainEpgGroupsRecyclerView);
            ImageView chLogo = activity.findViewById(R.id.implayerLogo6);
            AppUtils.loadLogo(chLogo, AppSettings.logoUrl, activity);
            View divider = activity.findViewById(R.id.divider29);
            divider.setVisibility(View.VISIBLE);

            View radioDivider = Integer.parseInt("0") != 0 ? null
                    : activity.findViewById(R.id.radioDivider);

            radioDivider.setVisibility(View.VISIBLE);
            // A list that overflowed in setGroups leaves no room for either logo, so both are
            // hidden even though the dividers are shown.
            if (listOverflows) {
                if (Integer.parseInt("0") == 0)
                    activity.findViewById(R.id.implayerLogo).setVisibility(View.GONE);
                View implayerLogo6 = activity.findViewById(R.id.implayerLogo6);
                implayerLogo6.setVisibility(View.GONE);
            }

            // quickMenuVisible is set before the animations start, unlike collapse, so isCollapsed
            // turns false at once.
            if (Integer.parseInt("0") == 0)
                quickMenuVisible = true;
            View titleImage = activity.findViewById(R.id.mainGroupsTitleImageView);

            // Blinks the title image 5 times while the panel slides in.
            ViewHelper.blink(titleImage, 5);
            View linearLayout25 = Integer.parseInt("0") != 0 ? null
                    : activity.findViewById(R.id.linearLayout25);

            // The side panel grows from 0 to 240 dp over 200 ms, and focus is given to the EPG
            // grid again when it finishes, after the immediate request at the end of this method.
            Animator animator = animateWidth(
                    linearLayout25,
                    Integer.parseInt("0") != 0 ? 1 : DimensionHelper.dpToPx(0, activity),
                    DimensionHelper.dpToPx(Integer.parseInt("0") != 0 ? 256 : 240, activity),
                    200);

            if (Integer.parseInt("0") == 0) {
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        try {
                            super.onAnimationEnd(animation);
                            epgList.requestFocus();
                        } catch (GroupsDrawerModule$ArrayOutOfBoundsException e) {

                        }
                    }
                });
            }

            // The playlist strip opens only to its narrow 55 dp width over 300 ms; expand is what
            // widens it to 190 dp.
            animateWidth(
                    Integer.parseInt("0") != 0 ? null
                            : activity.findViewById(R.id.mainGroupsPlaylistLayout),
                    Integer.parseInt("0") != 0 ? 1 : DimensionHelper.dpToPx(0, activity),
                    Integer.parseInt("0") != 0 ? 1 : DimensionHelper.dpToPx(this.collapsedHeight, activity),
                    Integer.parseInt("0") != 0 ? 256 : this.longDuration);

            ImageView ico = activity.findViewById(R.id.leftArrowTVTipImage);
            if (ico != null) {
                ico.setImageDrawable(DrawableLoader.load(activity, R.drawable.right_arrow_old));
            }
            // Focus is requested both now and after the panel animation, so the grid has focus
            // during and after the slide.
            epgList.requestFocus();
        }
    }

    /**
     * Plays the animation to expand the groups layout and also request focus on
     * the list.
     */
    public void expand() {
        int key = StringDecoder.key();
        String encoded = key * 5 % key == 0 ? "" : LabelResolver.decode("", 102, 76);
        Logger.log(StringDecoder.decode(encoded, Integer.parseInt("0") != 0 ? 1 : 182));
        // Does not check quickMenuVisible, so it also widens the strip from 55 dp when the panel
        // is closed.
        if (expanded) return;
        View titleImage = Integer.parseInt("0") != 0 ? null
                : activity.findViewById(R.id.mainGroupsTitleImageView);

        titleImage.clearAnimation();
        ViewHelper.animateVisibility(
                activity.findViewById(R.id.mainGroupsTitleImageView),
                false,
                4);
        ViewHelper.animateVisibility(
                activity.findViewById(R.id.mainGroupsTitleTextView),
                false,
                4);
        // The radio divider is shown here but hidden again only by collapse, not by
        // selectPosition.
        View radioDivider = activity.findViewById(R.id.radioDivider);

        radioDivider.setVisibility(View.VISIBLE);
        // expanded and the active list state are set before the animation starts, so a
        // selectPosition during the widening already sees the expanded stage.
        if (Integer.parseInt("0") == 0) {
            expanded = true;
            setQuickMenuActive(true);
        }
        View layoutToAni = activity.findViewById(R.id.mainGroupsPlaylistLayout);

        // Widens the playlist strip from 55 dp to 190 dp over 200 ms, the reverse of the shrink in
        // selectPosition.
        Animator animator = animateWidth(
                layoutToAni,
                Integer.parseInt("0") != 0 ? 1 : DimensionHelper.dpToPx(this.collapsedHeight, activity),
                DimensionHelper.dpToPx(this.expandedHeight, activity),
                this.shortDuration);
        // The upper logo is shown only when setGroups found that the list fits; for an overflowing
        // list it stays hidden.
        if (!listOverflows)
            ViewHelper.animateVisibility(
                    activity.findViewById(R.id.implayerLogo),
                    true,
                    0);

        // Sets expanded and the active state again once the widening ends; any exception, such as
        // a missing adapter, is swallowed.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                try {
                    expanded = true;
                    setQuickMenuActive(true);
                } catch (Exception e) {

                }
            }
        });
        View quickList = activity.findViewById(R.id.groupsQuickMenuVerticalList);
        quickList.requestFocus();
    }
}
