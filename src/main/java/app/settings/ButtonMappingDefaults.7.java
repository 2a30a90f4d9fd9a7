package app.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.leanback.widget.VerticalGridView;

import app.activity.AppSettings;
import app.catchup.DataCache;
import app.codec.StringDecoder;
import app.dialogs.AppUtils;
import app.settings.adapter.SettingsAdapter3;
import app.settings.buttons.GroupsAdapter;
import app.settings.buttons.ItemListener;
import app.text.StringTable;
import com.gardario.im.modules.settings.ButtonsCustModule$NullPointerException;
import com.gardario.im.util.views.ImVerticalList;

import java.util.List;

import tv.implayer.styles.ImSettingsButton;

public class ButtonMappingDefaults {

    public static String firstKeyName = "";
    public static String secondKeyName = "";
    public static String thirdKeyName = "";
    public static String fourthKeyName = "";
    public static int firstKeyCode = -1;
    public static int secondKeyCode = -1;
    public static int thirdKeyCode = -1;
    public static int fourthKeyCode = -1;
    public static int fifthKeyCode = -1;
    public static String firstKeyAction = "";
    public static String secondKeyAction = "";
    public static String thirdKeyAction = "";
    public static String fourthKeyAction = "";
    public static String fifthKeyAction = "";
    public static String sixthKeyAction = "";
    public static String seventhKeyAction = "";
    public static String eighthKeyAction = "";
    public static String ninthKeyAction = "";
    public static String tenthKeyAction = "";

    private Context context;
    private View rootView;
    private UpdateManager updateManager;
    private AppSettings activity;
    private ImVerticalList verticalList;
    private SharedPreferences prefs;
    private DataCache dataCache;
    private ViewGroup rootGroup;

    private boolean awaitingKey;
    private boolean autoSaveEnabled;
    private boolean animationEnabled;
    private boolean awaitingRightKey;
    private boolean awaitingLeftKey;
    private boolean awaitingMenuKey;
    private boolean awaitingBackKey;
    private boolean awaitingSearchKey;
    private int selectedIndex2;
    private String keyFuncExtra;
    private String eighthKeyLabel;

    private GroupsAdapter adapter;
    private ItemListener itemListener;

    private void onFontSizeSelected(RadioGroup radioGroup, int id) {
        int size = Integer.parseInt(((RadioButton) radioGroup.findViewById(id)).getText().toString());
        SharedPreferences.Editor editor = prefs.edit();
        String t = StringTable.decode(285, "wgm:;\u0018-<6&");
        editor.putInt(t, size).apply();
        ((TextView) activity.findViewById(com.gardario.im.maxxonline.R.id.alwaysClockTextView)).setTextSize(size);
    }

    private void showGroupsQuickMenu(ImSettingsButton wrapLayout, View view) {
        try {
            VerticalGridView visibleGridView = (VerticalGridView) rootView.findViewById(com.gardario.im.maxxonline.R.id.groupsQuickMenuVisibleGridView);
            List<String> listItems = adapter.getSelectedItems();
                itemListener = new ItemListener(listItems, activity);
            AppUtils.setLayoutActive((ViewGroup) rootView.findViewById(com.gardario.im.maxxonline.R.id.layout), true);
            wrapLayout.setVisibility(View.GONE);
            rootView.findViewById(com.gardario.im.maxxonline.R.id.text3).setVisibility(View.VISIBLE);
            visibleGridView.setAdapter(itemListener);
            visibleGridView.requestFocus();
            adapter = null;

        } catch (ButtonsCustModule$NullPointerException ignored) {
        }
    }

    private void showPopUpGrid(ImSettingsButton wrapLayout, View view) {
            VerticalGridView popUpGridView = (VerticalGridView) rootView.findViewById(com.gardario.im.maxxonline.R.id.popUpGridView);
            List<String> listItems = adapter.getSelectedItems();
                itemListener = new ItemListener(listItems, activity);
            AppUtils.setLayoutActive((ViewGroup) rootView.findViewById(com.gardario.im.maxxonline.R.id.layout), true);
            wrapLayout.setVisibility(View.GONE);
            rootView.findViewById(com.gardario.im.maxxonline.R.id.text4).setVisibility(View.VISIBLE);
            popUpGridView.setAdapter(itemListener);
            popUpGridView.requestFocus();
            adapter = null;
    }

    private void onFirstDialogDismissed(DialogInterface dialogInterface) {
        try {
            activity.applyScreenMode(AppSettings.screenMode);
            updateManager.showStatus(2);
            clearViewReferences();
        } catch (ButtonsCustModule$NullPointerException ignored) {

        }
    }

    private boolean onBackPressed(ViewGroup viewGroup, LinearLayout funcLayout, LinearLayout quickMenuLayout,
                                  LinearLayout visibleGridViewLayout, DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MEDIA_CLOSE) {
            if (keyEvent.getAction() == 0) {
                AppUtils.setLayoutActive(viewGroup, false);
                if (funcLayout.getVisibility() == 0) {
                    funcLayout.setVisibility(View.GONE);
                    verticalList.setVisibility(View.VISIBLE);
                    verticalList.setSelectedPosition(1);
                    verticalList.requestFocus();
                    return true;
                }

                if (quickMenuLayout.getVisibility() == 0) {
                    quickMenuLayout.setVisibility(View.GONE);
                    verticalList.setVisibility(View.VISIBLE);
                    verticalList.setSelectedPosition(0);
                    verticalList.requestFocus();
                    return true;
                }

                if (visibleGridViewLayout.getVisibility() == 0) {
                    VerticalGridView visibleGridView = (VerticalGridView) rootView.findViewById(com.gardario.im.maxxonline.R.id.popUpGridView);
                    if (adapter != null) {
                        List<String> groupsTitles = adapter.getSelectedItems();
                        if (groupsTitles.isEmpty()) {
                            Toast.makeText(activity,
                                    activity.getString(com.gardario.im.maxxonline.R.string.make_sure_to_choose_at_least_one_button)
                                    , Toast.LENGTH_SHORT).show();
                            return true;
                        }
                        visibleGridViewLayout.setVisibility(View.GONE);
                        verticalList.setVisibility(View.VISIBLE);
                        verticalList.setSelectedPosition(2);
                        verticalList.requestFocus();
                        SharedPreferences.Editor editor = prefs.edit();
                        String t = StringDecoder.decode("u)-9,(4\\gwb`E(553\u000e>rfig}m", 70);
                        editor.putString(t, AppUtils.joinList(groupsTitles)).apply();
                        visibleGridView.setAdapter(null);
                        AppSettings.popUpButtons = groupsTitles;
                        dataCache.updatePopUpButtons(groupsTitles, activity, false);
                        return true;
                    }
                    if (itemListener != null && !itemListener.isEmpty()) {
                        populateItems(itemListener.getItems());
                        return true;
                    }
                } else {
                    if (rootView.findViewById(com.gardario.im.maxxonline.R.id.funcLayout).getVisibility() == 0) {
                        rootView.findViewById(com.gardario.im.maxxonline.R.id.funcLayout).setVisibility(View.GONE);
                        verticalList.setVisibility(View.VISIBLE);
                        verticalList.requestFocus();
                        return true;
                    }

                    if (rootView.findViewById(com.gardario.im.maxxonline.R.id.groupsQuickMenuLayout).getVisibility() == 0) {
                        if (adapter != null) {
                            List<String> groupsTitles = adapter.getSelectedItems();
                            if (groupsTitles.isEmpty()) {
                                Toast.makeText(activity,
                                        activity.getString(com.gardario.im.maxxonline.R.string.make_sure_to_choose_at_least_one_button)
                                        , Toast.LENGTH_SHORT).show();
                                return true;
                            }
                            rootView.findViewById(com.gardario.im.maxxonline.R.id.groupsQuickMenuLayout).setVisibility(View.GONE);
                            verticalList.setVisibility(View.VISIBLE);
                            verticalList.setSelectedPosition(3);
                            verticalList.requestFocus();
                            SharedPreferences.Editor editor = prefs.edit();
                            String t = StringDecoder.decode("+%-8(pQhqfy.\u000f6#?)Xph|gq''", 92);
                            editor.putString(t, AppUtils.joinList(groupsTitles)).apply();
                            ((VerticalGridView) rootView.findViewById(com.gardario.im.maxxonline.R.id.groupsQuickMenuVisibleGridView)).setAdapter(null);
                            return true;
                        }
                        if (itemListener != null && !itemListener.isEmpty()) {
                            populateQuickMenuItems(itemListener.getItems());
                            return true;
                        }
                    }
                }
                return false;
            }
            // Other key actions are consumed while the first layout is shown
            if (funcLayout.getVisibility() == 0) {
                return true;
            }
        }
        return false;
    }

    private static boolean cancelDialogOnTouch(Dialog dialog, View view, MotionEvent motionEvent) {
        try {
            dialog.cancel();
        } catch (ButtonsCustModule$NullPointerException ignored) {

        }
        return false;
    }

    private void onSecondDialogDismissed(DialogInterface dialogInterface) {
        try {
            activity.applyScreenMode(AppSettings.screenMode);
            updateManager.showStatus(1);
            clearViewReferences();

        } catch (ButtonsCustModule$NullPointerException ignored) {

        }
    }

    private boolean onMenuKeyBack(SettingsAdapter3 settingsAdapter3, DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MEDIA_CLOSE) && keyEvent.getAction() == 0) {
            AppUtils.setLayoutActive(rootGroup, false);
            if (rootView.findViewById(com.gardario.im.maxxonline.R.id.languagesLayout).getVisibility() == 0) {
                rootView.findViewById(com.gardario.im.maxxonline.R.id.languagesLayout).setVisibility(View.GONE);
                verticalList.setVisibility(View.VISIBLE);
                verticalList.requestFocus();
                return true;
            }

            if (rootView.findViewById(com.gardario.im.maxxonline.R.id.clockSizeLayout).getVisibility() == 0) {
                rootView.findViewById(com.gardario.im.maxxonline.R.id.clockSizeLayout).setVisibility(View.GONE);
                verticalList.setVisibility(View.VISIBLE);
                verticalList.requestFocus();
                settingsAdapter3.refreshItem(7);
                return true;
            }

            if (rootView.findViewById(com.gardario.im.maxxonline.R.id.clockPosLayout).getVisibility() == 0) {
                rootView.findViewById(com.gardario.im.maxxonline.R.id.clockPosLayout).setVisibility(View.GONE);
                verticalList.setVisibility(View.VISIBLE);
                verticalList.requestFocus();
                settingsAdapter3.refreshItem(8);
                return true;
            }

            if (rootView.findViewById(com.gardario.im.maxxonline.R.id.fontSizeLayout).getVisibility() == View.VISIBLE) {
                rootView.findViewById(com.gardario.im.maxxonline.R.id.fontSizeLayout).setVisibility(View.GONE);
                verticalList.setVisibility(View.VISIBLE);
                verticalList.requestFocus();
                settingsAdapter3.refreshItem(9);
                return true;
            }
        }
        return false;
    }

    private void onFirstOptionClicked(View view) {
        try {
            resetFlags();
            autoSaveEnabled = true;
            showKeyDialog(rootView);
        } catch (ButtonsCustModule$NullPointerException ignored) {

        }
    }

    private void onSecondOptionClicked(View view) {
        try {
            resetFlags();
            awaitingLeftKey = true;
            showKeyDialog(rootView);
        } catch (ButtonsCustModule$NullPointerException ignored) {

        }
    }

    private void onThirdOptionClicked(View view) {
        try {
            resetFlags();
            awaitingRightKey = true;
            showKeyDialog(rootView);
        } catch (ButtonsCustModule$NullPointerException ignored) {

        }
    }

    private void onFourthOptionClicked(View view) {
        try {
            resetFlags();
            animationEnabled = true;
            showKeyDialog(rootView);
        } catch (ButtonsCustModule$NullPointerException ignored) {

        }
    }

    private void onFifthOptionClicked(View view) {
        try {
            resetFlags();
            showKeyDialog(rootView);
            awaitingBackKey = true;
        } catch (ButtonsCustModule$NullPointerException ignored) {

        }
    }

    private void onSixthOptionClicked(View view) {
        try {
            resetFlags();
            awaitingMenuKey = true;
            showKeyDialog(rootView);
        } catch (ButtonsCustModule$NullPointerException ignored) {

        }
    }

    private void onSeventhOptionClicked(View view) {
        try {
            resetFlags();
            awaitingSearchKey = true;
            showKeyDialog(rootView);
        } catch (ButtonsCustModule$NullPointerException ignored) {

        }

    }


}
