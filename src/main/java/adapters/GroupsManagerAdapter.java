package adapters;

import android.view.KeyEvent;

import java.util.List;

import groupsmenu.GroupsQuickMenu;
import main.AppSettings;

/**
 * The side drawer's channel groups: a click shows the group's channels on the Live TV screen and closes the drawer;
 * LEFT opens the drawer's menu column.
 */
public class GroupsManagerAdapter extends TextRowAdapter<String> {

    private final AppSettings activity;

    public GroupsManagerAdapter(List<String> groups, AppSettings activity) {
        super(groups, activity);
        this.activity = activity;
    }

    public List<String> getGroups() {
        return items;
    }

    @Override
    String text(String group) {
        return group;
    }

    @Override
    void onClick(String group, int position) {
        AppSettings.favoritesSelected = false;
        AppSettings.allChannelsSelected = false;
        activity.viewModel.selectGroup(group);
        selected = position;
        notifyDataSetChanged();
        GroupsQuickMenu.getInstance().collapse();
        if (activity.channelsGrid != null) {
            activity.channelsGrid.requestFocus();
        }
    }

    @Override
    boolean onKey(String group, int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            GroupsQuickMenu.getInstance().expand();
            return true;
        }
        return false;
    }
}
