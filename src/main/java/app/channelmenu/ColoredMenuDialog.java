/*
 * Builds and runs a fullscreen translucent menu from the colored_menu layout: a vertical grid
 * backed by MenuAdapter, a playlist item, and settings and sort buttons. show() inflates the view,
 * slides the panels in, stores the Dialog in AppSettings.coloredMenuDialog and wires every
 * listener; animateOut slides the panels away and dismisses that stored dialog 600 ms later
 * through dismissDialog. Back steps out of the custLayout or assignLayout sub-panel to
 * colorsLayout before the menu closes, and D-pad keys wrap focus between the grid and the playlist
 * item. The sort dialog saves the chosen order to shared preferences and
 * GroupsChannelsDialog.sortOrder, then has the activity reload its channels.
 */
package app.channelmenu;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.dialogs.ChannelDialogs$IOException;
import com.gardario.im.maxxonline.R;

import app.dialogs.AppUtils;
import dialogs.DialogFactory;
import app.settings.GroupsChannelsDialog;

import java.util.Arrays;

import main.AppSettings;

import strings.StringTable;
import app.menu.MenuAdapter;

import app.channels.ChannelItem;

import tv.implayer.styles.ImMenuItem;

import codec.StringDecoder;

import text.TextDecoder;

import labels.LabelResolver;

public class ColoredMenuDialog {

    /**
     * The same object as context, kept under its AppSettings type for the menu callbacks and
     * channel state.
     */
    private final AppSettings activity;
    private final Context context;

    /**
     * Both fields get the one argument, so the activity must outlive the dialog.
     */
    public ColoredMenuDialog(AppSettings activity) {
        this.context = activity;
        this.activity = activity;
    }

    /**
     * Registered as the dismiss listener, so it runs on every close path: touch-cancel, Back via
     * animateOut, the assign click and any dismissDialog call.
     */
    private void onDialogCancel(DialogInterface dialog) {
        try {
            this.activity.onColoredMenuCancelled();
        } catch (ChannelDialogs$IOException ignored) {
        }
    }

    // Moves focus into the grid on the first pre-draw pass only
    private static boolean focusOnce(boolean[] focused, VerticalGridView menuItems) {
        if (!focused[0]) {
            menuItems.requestFocus();
            focused[0] = true;
        }
        // Returning true lets every draw go ahead; the listener stays registered, so the flag is
        // checked on each pass.
        return true;
    }

    /**
     * Runs 300 ms after the settings button press, while the 600 ms dismiss posted by animateOut
     * is still pending.
     */
    private void hideMenu() {
        try {
            activity.openSettingsSection(6);
        } catch (ChannelDialogs$IOException ignored) {
        }
    }

    /**
     * Starts the exit animation first; the settings section opens 300 ms later, before the menu is
     * dismissed.
     */
    private void closeAfterDelay(View view, View v) {
        try {
            this.animateOut(view);
            new Handler(Looper.getMainLooper()).postDelayed(this::hideMenu, 300);
        } catch (ChannelDialogs$IOException ignored) {
        }
    }

    /**
     * Commits the choice that selectItem held in selected[0]; apply() writes the preference
     * asynchronously, while the static sortOrder updates at once for the reload that follows.
     */
    private void onOptionChosen(String[] selected, DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = AppSettings.preferences.edit();
        int seed = TextDecoder.seed();
        String key = seed * 5 % seed != 0 ? StringTable.decode(63, "") : "";
        editor.putString(TextDecoder.decode(key, 34), selected[0]);
        editor.apply();
        GroupsChannelsDialog.sortOrder = selected[0];
        activity.reloadChannels(AppSettings.channels);
        activity.updateChannelViews();
        // Selects the same index again so the current selection is applied to the reordered list.
        activity.channelState.select(activity.channelState.selectedIndex);
    }

    /**
     * Acts on whatever dialog show() last stored; any exception, such as a null field, is printed
     * and swallowed.
     */
    private static void dismissDialog() {
        try {
            AppSettings.coloredMenuDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean cancelOnTouch(Dialog dialog, View dispView, MotionEvent dispEvent) {
        try {
            dialog.cancel();
        } catch (ChannelDialogs$IOException ignored) {
        }
        // False leaves the touch unconsumed; cancel() goes on to dismiss, which fires
        // onDialogCancel.
        return false;
    }

    /**
     * Handles Back (keycode 4) and keycode 128 on ACTION_DOWN only, so the matching ACTION_UP and
     * other keys fall through to default handling.
     */
    private boolean onBackKey(View view, VerticalGridView menuItems, DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (!(keyCode == 4 || keyCode == 128) || event.getAction() != KeyEvent.ACTION_DOWN)
            return false;

        // A visible sub-panel is closed first: its title is reset, the shared-axis transition runs
        // backward, colorsLayout returns and focus goes back to the grid.
        if (view.findViewById(R.id.custLayout).getVisibility() == View.VISIBLE) {
            TextView title = view.findViewById(R.id.title);
            int seed = StringDecoder.seed();
            title.setText(StringDecoder.decode(seed * 3 % seed == 0 ? "" : LabelResolver.decode("", 117, 66), 246));
            AppUtils.beginSharedAxisTransition(view.findViewById(R.id.mainLayout), false);
            view.findViewById(R.id.custLayout).setVisibility(View.GONE);
            view.findViewById(R.id.colorsLayout).setVisibility(View.VISIBLE);
            menuItems.requestFocus();
            return true;
        } else if (view.findViewById(R.id.assignLayout).getVisibility() == View.VISIBLE) {
            TextView title = view.findViewById(R.id.title);
            int seed = StringDecoder.seed();
            title.setText(StringDecoder.decode(seed * 2 % seed == 0 ? "" : FirebaseStorage$2.b(102, ""), 4));
            AppUtils.beginSharedAxisTransition(view.findViewById(R.id.mainLayout), false);
            view.findViewById(R.id.assignLayout).setVisibility(View.GONE);
            view.findViewById(R.id.colorsLayout).setVisibility(View.VISIBLE);
            ((VerticalGridView) view.findViewById(R.id.epgVerticalGrid)).setAdapter(null);
            menuItems.requestFocus();
            return true;
        }

        // With no sub-panel open, the key is consumed here, so the menu closes through the exit
        // animation rather than the dialog's own cancel.
        this.animateOut(view);
        return true;
    }

    /**
     * Only records the tapped row; nothing is saved until the positive button runs onOptionChosen,
     * and the negative button has no listener.
     */
    private static void selectItem(String[] selected, String[] entryValues, DialogInterface dialog, int which) {
        try {
            selected[0] = entryValues[which];
        } catch (ChannelDialogs$IOException ignored) {
        }
    }

    /**
     * The labels serve as both displayed rows and stored values, so picking row 1 saves
     * sortOptions[1] itself.
     */
    private void showSortDialog() {
        String[] sortOptions = new String[3];
        int seed = StringTable.seed();
        sortOptions[0] = StringTable.decode(118, seed * 5 % seed == 0 ? "" : FirebaseStorage$2.b(64, ""));
        seed = StringTable.seed();
        sortOptions[1] = StringTable.decode(278, seed * 2 % seed != 0 ? StringTable.decode(66, "") : "");
        seed = StringTable.seed();
        sortOptions[2] = StringTable.decode(344, seed * 4 % seed != 0 ? LabelResolver.decode("", 16, 39) : "");
        // Finds the saved order among the labels; a value that matches none gives -1, which falls
        // back to preselecting row 0.
        int checkedItem = Arrays.asList(sortOptions).indexOf(GroupsChannelsDialog.sortOrder);
        if (checkedItem == -1) {
            checkedItem = 0;
        }
        // A one-element array so both button lambdas can share and change the pending choice.
        String[] selectedValue = new String[1];
        selectedValue[0] = GroupsChannelsDialog.sortOrder;
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        seed = StringTable.seed();
        builder = builder.setTitle(StringTable.decode(175, seed * 2 % seed != 0 ? FirebaseStorage$2.b(92, "") : ""));
        seed = StringTable.seed();
        builder = builder.setNegativeButton(StringTable.decode(1085, seed * 2 % seed != 0 ? LabelResolver.decode("", 46, 72) : ""), null);
        seed = StringTable.seed();
        builder.setPositiveButton(StringTable.decode(146, seed * 3 % seed != 0 ? LabelResolver.decode("", 65, 54) : ""), (dialog, which) -> this.onOptionChosen(selectedValue, dialog, which))
                .setSingleChoiceItems(sortOptions, checkedItem, (dialog, which) -> selectItem(selectedValue, sortOptions, dialog, which))
                .show();
    }

    /**
     * Same pattern as closeAfterDelay: the sort dialog appears 300 ms after the menu starts
     * sliding out.
     */
    private void openSortDialog(View view, View v) {
        try {
            this.animateOut(view);
            new Handler(Looper.getMainLooper()).postDelayed(this::showSortDialog, 300);
        } catch (ChannelDialogs$IOException ignored) {
        }
    }

    /**
     * The playlist dialog is shown before this menu is cancelled; the cancel then fires
     * onDialogCancel.
     */
    private void onAssignClicked(Dialog dialog, View v) {
        try {
            DialogFactory.showPlaylistChangeDialog(this.context, activity, DialogFactory.fourthCode);
            dialog.cancel();
        } catch (ChannelDialogs$IOException ignored) {
        }
    }

    // Up on the playlist item jumps focus back into the grid
    private static boolean onUpKey(VerticalGridView menuItems, View view, int keyCode, KeyEvent event) {
        // Up selects the grid's last position, e.g. 6 items gives position 5. Other keys return
        // false, and any exception, such as a missing adapter, also gives false.
        try {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == KeyEvent.ACTION_DOWN) {
                menuItems.setSelectedPositionSmooth(menuItems.getAdapter().getItemCount() - 1);
                menuItems.requestFocus();
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    // Down on the last grid row wraps to the first one
    private static boolean onDownKey(VerticalGridView menuItems, KeyEvent event) {
        try {
            // Only the last row wraps, e.g. 6 items with position 5 selected moves to 0; on any
            // other row the grid handles Down itself.
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN && menuItems.getSelectedPosition() == (menuItems.getAdapter().getItemCount()) - 1 && event.getAction() == KeyEvent.ACTION_DOWN) {
                menuItems.setSelectedPositionSmooth(0);
                menuItems.requestFocus();
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Only panels still visible are animated and hidden, so a second call skips them but still
     * posts another dismiss.
     */
    public void animateOut(View view) {

        try {
            Animation slideUpAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_up);
            Animation slideOutAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_left);
            ViewGroup buttonsLayout = view.findViewById(R.id.buttonsLayout);
            ViewGroup mainLayout = view.findViewById(R.id.mainLayout);
            if (buttonsLayout.getVisibility() == View.VISIBLE) {
                buttonsLayout.setAnimation(slideUpAnimation);
                buttonsLayout.startAnimation(slideUpAnimation);
                buttonsLayout.setVisibility(View.GONE);
            }
            if (mainLayout.getVisibility() == View.VISIBLE) {
                mainLayout.setAnimation(slideOutAnimation);
                mainLayout.startAnimation(slideOutAnimation);
                mainLayout.setVisibility(View.GONE);
            }
            // 600 ms gives the slide animations time to play before the stored dialog is
            // dismissed.
            new Handler(Looper.getMainLooper()).postDelayed(ColoredMenuDialog::dismissDialog, 600);
        } catch (Exception ignored) {
        }
    }

    public void show() {
        try {
            // The translucent fullscreen theme lets the content behind show around the menu
            // panels.
            Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            LayoutInflater inflater = activity.getLayoutInflater();
            View view = inflater.inflate(R.layout.colored_menu, null);
            ViewGroup buttonsLayout = view.findViewById(R.id.buttonsLayout);
            ViewGroup coloredMenuLayout = view.findViewById(R.id.coloredMenuLayout);
            ViewGroup mainLayout = view.findViewById(R.id.mainLayout);
            final VerticalGridView menuItems = view.findViewById(R.id.menuVerticalGrid);
            ImageButton settingsButton = view.findViewById(R.id.settingsButton);
            ImageButton sortButton = view.findViewById(R.id.sortButton);
            // The adapter receives this instance so items can report back through onItemAction.
            MenuAdapter menuAdapter = new MenuAdapter(activity, this, view, context);
            menuItems.setAdapter(menuAdapter);
            menuItems.requestFocus();
            // Label failures, such as a null current channel, are printed here without stopping
            // the rest of the setup.
            try {
                final TextView menuChannelName = view.findViewById(R.id.coloredMenuChannelName);
                final TextView assignTextView = view.findViewById(R.id.assignTextView);
                int seed = StringDecoder.seed();
                // Text from StringDecoder followed by the device MAC address.
                menuChannelName.setText(StringDecoder.decode(seed * 2 % seed != 0 ? TextDecoder.decode("", 87) : "", 3) + AppUtils.getDeviceMacAddress());
                int assignSeed = StringDecoder.seed();
                assignTextView.setText(StringDecoder.decode(assignSeed * 2 % assignSeed == 0 ? "" : TextDecoder.decode("", 23), 296) + activity.currentChannel.getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.setContentView(view);
            // The dialog is shown before the entry animations start, so they play on attached
            // views.
            dialog.show();
            Animation animationInAnim = AnimationUtils.loadAnimation(context, R.anim.slide_down);
            Animation animationOutAnim = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            buttonsLayout.setAnimation(animationInAnim);
            buttonsLayout.startAnimation(animationInAnim);
            buttonsLayout.setVisibility(View.VISIBLE);
            mainLayout.setAnimation(animationOutAnim);
            mainLayout.startAnimation(animationOutAnim);
            mainLayout.setVisibility(View.VISIBLE);
            activity.onColoredMenuShown();
            final ImMenuItem assignButton = view.findViewById(R.id.currentPlaylist);
            // Without a current playlist, the subtitle falls back to text from StringDecoder.
            if (activity.currentPlaylist != null) {
                assignButton.setSubTitle(activity.currentPlaylist.getTitle());
            } else {
                int seed = StringDecoder.seed();
                assignButton.setSubTitle(StringDecoder.decode(seed * 4 % seed == 0 ? "" : FirebaseStorage$2.b(87, ""), 2679));
            }
            try {
                // A logo that fails to load leaves the icon as it is and does not stop the menu.
                AppUtils.loadLogo(assignButton.getIcon(), AppSettings.playlistLogo, context);
            } catch (Exception ignored) {
            }
            // Stored before the listeners are set, because dismissDialog reads this field to close
            // the menu.
            AppSettings.coloredMenuDialog = dialog;
            coloredMenuLayout.setOnTouchListener((dView, dEvent) -> cancelOnTouch(dialog, dView, dEvent));
            dialog.setOnKeyListener((dialogInterface, keyCode, event) -> this.onBackKey(view, menuItems, dialogInterface, keyCode, event));
            assignButton.setOnClickListener(v -> this.onAssignClicked(dialog, v));
            assignButton.setOnKeyListener((v, keyCode, event) -> onUpKey(menuItems, v, keyCode, event));
            menuItems.setOnKeyInterceptListener(event -> onDownKey(menuItems, event));
            dialog.setOnDismissListener(this::onDialogCancel);
            // A one-element array so the pre-draw lambda can change the flag.
            final boolean[] isMenuItemsFocused = new boolean[1];
            isMenuItemsFocused[0] = false;
            menuItems.getViewTreeObserver().addOnPreDrawListener(() -> focusOnce(isMenuItemsFocused, menuItems));
            settingsButton.setOnClickListener(v -> this.closeAfterDelay(view, v));
            sortButton.setOnClickListener(v -> openSortDialog(view, v));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the item event to the activity along with this instance, and swallows
     * ChannelDialogs$IOException.
     */
    public void onItemAction(MenuAdapter menuAdapter, int pos, ChannelItem data, View v) {
        try {
            activity.onMenuItemAction(menuAdapter, pos, data, v, this);
        } catch (ChannelDialogs$IOException ignored) {
        }
    }
}
