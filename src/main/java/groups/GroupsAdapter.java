/*
 * Shows a mixed list of `GroupListItem`s: a plain item as header text and a `GroupEntryItem` as a
 * switch. Every row inflates one layout that holds both views, and binding hides the one not
 * needed. A click on a switch writes its state into the entry's `visible` field, and
 * `getSelectedItems` later collects the titles of visible entries. The list is held by reference,
 * so these writes land in the caller's items.
 */
package groups;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardario.im.maxxonline.R;

import java.util.ArrayList;
import java.util.List;

import listitems.GroupEntryItem;
import listitems.GroupListItem;
import main.AppSettings;
import tv.implayer.styles.ImSwitch;

/**
 * The selection list of the quick-menu editors: a header, the entries shown in the menu, a header, the others.
 * A click on an entry shows it in the menu or takes it out.
 */
public class GroupsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<GroupListItem> items;
    private final AppSettings activity;

    public GroupsAdapter(List<GroupListItem> items, AppSettings activity) {
        this.items = items;
        this.activity = activity;
    }

    /** The entries shown in the menu, in list order. */
    public List<String> getSelectedItems() {
        List<String> selected = new ArrayList<>();
        for (GroupListItem item : items) {
            // Headers are skipped; for example, [header, A visible, B hidden, header, C visible]
            // gives [A, C].
            if (item instanceof GroupEntryItem && ((GroupEntryItem) item).visible) {
                selected.add(item.getTitle());
            }
        }
        return selected;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(activity).inflate(R.layout.settings_switch_layout, parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupListItem item = items.get(position);
        TextView header = holder.itemView.findViewById(R.id.text);
        ImSwitch entry = holder.itemView.findViewById(R.id.layout);
        boolean isEntry = item instanceof GroupEntryItem;
        header.setVisibility(isEntry ? View.GONE : View.VISIBLE);
        header.setText(item.getTitle());
        entry.setVisibility(isEntry ? View.VISIBLE : View.GONE);
        // A recycled row may carry an earlier entry's listener, so it is cleared before deciding
        // what this row is.
        entry.setOnClickListener(null);
        if (isEntry) {
            entry.setText(item.getTitle());
            entry.getSwitch().setChecked(((GroupEntryItem) item).visible);
            // Copies the switch's checked state into the item on each click; the item, not the
            // view, keeps the state across recycling.
            entry.setOnClickListener(v -> ((GroupEntryItem) item).visible = entry.getSwitch().isChecked());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
