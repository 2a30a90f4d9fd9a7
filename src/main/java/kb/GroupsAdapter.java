/*
 * Shows each group name as a switch that is on when the group is in the adapter's own hidden list;
 * a row click brings that list in line with the switch, and getHiddenGroups hands a copy back to
 * the caller.
 */
package kb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gardario.im.maxxonline.R;

import java.util.ArrayList;
import java.util.List;

import app.settings.GroupsChannelsDialog;
import tv.implayer.styles.ImSwitch;

/** The hide-groups list: one switch per group, on for a hidden group. */
public class GroupsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<String> groups;
    private final Context context;
    private List<String> hidden;

    public GroupsAdapter(List<String> groups, List<String> hidden, Context context, GroupsChannelsDialog dialog) {
        this.groups = groups;
        // Copied, with null read as empty, so toggles stay local until the caller reads them back.
        this.hidden = hidden == null ? new ArrayList<>() : new ArrayList<>(hidden);
        this.context = context;
    }

    public List<String> getHiddenGroups() {
        return new ArrayList<>(hidden);
    }

    public void setHiddenGroups(List<String> hiddenGroups) {
        hidden = new ArrayList<>(hiddenGroups);
        // Rebinds every row so each switch matches the new list.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(context).inflate(R.layout.settings_switch_layout, parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImSwitch row = holder.itemView.findViewById(R.id.layout);
        String group = groups.get(position);
        row.setText(group);
        row.getSwitch().setChecked(hidden.contains(group));
        // The row flips its switch before this runs: the switch holds the new state.
        row.setOnClickListener(v -> {
            // Removing first and adding only when checked keeps each group listed at most once: a
            // hidden group switched off is removed and not added back.
            hidden.remove(group);
            if (row.getSwitch().isChecked()) {
                hidden.add(group);
            }
        });
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }
}
