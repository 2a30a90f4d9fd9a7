/*
 * Shows group names, keeping the full list apart from the visible items so the set of hidden
 * groups can change later. Focusing a group schedules a search for it.
 */
package adapters;

import android.content.Context;

import com.gardario.im.LiveTvFragment;

import java.util.ArrayList;
import java.util.List;

/** The channel-list overlay's groups panel (hidden groups left out): moving onto a group lists its channels. */
public class GroupListAdapter extends TextRowAdapter<String> {

    private final List<String> groups;
    private final LiveTvFragment fragment;

    public GroupListAdapter(List<String> groups, List<String> hiddenGroups, Context context, LiveTvFragment fragment) {
        super(new ArrayList<>(groups), context);
        this.groups = groups;
        this.fragment = fragment;
        setHiddenGroups(hiddenGroups);
    }

    public void setHiddenGroups(List<String> hiddenGroups) {
        // The items are rebuilt from the full list each time, so a group that is unhidden later
        // comes back. removeAll drops every copy of a hidden name.
        items = new ArrayList<>(groups);
        items.removeAll(hiddenGroups);
        notifyDataSetChanged();
    }

    @Override
    String text(String group) {
        return group;
    }

    @Override
    void onFocus(String group, int position) {
        fragment.scheduleSearch(group);
    }
}
