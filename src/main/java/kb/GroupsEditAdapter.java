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
import tv.implayer.styles.ImSettingsButton;

/**
 * The group editor's list: one row per group in its current order. A click picks a group up (the row stays
 * selected), a click on another row puts it down there; a second click on the same row puts it back.
 */
public class GroupsEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<String> items;
    private final Context context;
    private int picked = -1;

    public GroupsEditAdapter(List<String> items, Context context, GroupsChannelsDialog dialog) {
        this.items = items == null ? new ArrayList<>() : new ArrayList<>(items);
        this.context = context;
    }

    /** The groups in the order the user left them. */
    public List<String> getGroups() {
        return new ArrayList<>(items);
    }

    private void onRowClick(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (picked >= 0 && picked != position) {
            items.add(position, items.remove(picked));
        }
        picked = picked < 0 ? position : -1;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(context).inflate(R.layout.settings_buttons_row, parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImSettingsButton button = holder.itemView.findViewById(R.id.layout);
        button.setText(items.get(position));
        button.setSelected(position == picked);
        button.setOnClickListener(v -> onRowClick(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
