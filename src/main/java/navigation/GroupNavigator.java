package navigation;

import java.util.ArrayList;
import java.util.List;

import main.AppSettings;
import main.MenuState;

/** Steps the Live TV screen to the previous or next visible channel group (the touch arrows). */
public class GroupNavigator {

    public static void previousGroup(MenuState viewModel, AppSettings activity, List<String> hiddenGroups, List<String> groups, int from) {
        step(viewModel, hiddenGroups, groups, -1, from);
    }

    public static void nextGroup(AppSettings activity) {
        step(activity.viewModel, AppSettings.hiddenGroups, AppSettings.groups, 1, 0);
    }

    /** Selects the group {@code delta} places from the current one (or from {@code from} when none is), wrapping round. */
    private static void step(MenuState viewModel, List<String> hiddenGroups, List<String> groups, int delta, int from) {
        List<String> visible = new ArrayList<>(groups);
        visible.removeAll(hiddenGroups);
        if (visible.isEmpty()) {
            return;
        }
        int current = visible.indexOf(viewModel.selectedGroup);
        int index = current == -1 ? from : Math.floorMod(current + delta, visible.size());
        viewModel.selectGroup(visible.get(index));
    }
}
