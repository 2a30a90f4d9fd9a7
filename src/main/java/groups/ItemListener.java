/*
 * Reorders a copy of a list of titles with two clicks: the first marks a row as picked, and the
 * second moves the picked title to the clicked row. Each click rebinds every row, so the picked
 * row shows an arrow prefix. `getItems` returns the reordered copy.
 */
package groups;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gardario.im.maxxonline.R;

import java.util.ArrayList;
import java.util.List;

import main.AppSettings;
import tv.implayer.styles.ImSettingsButton;

/**
 * The reorder list of the quick-menu editors: a click picks an entry up, a click on another row puts it there.
 */
public class ItemListener extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<String> items;
    private final AppSettings activity;
    /**
     * -1 means nothing is picked.
     */
    private int picked = -1;

    public ItemListener(List<String> items, AppSettings activity) {
        // Copied, so the caller's list is unchanged until it reads `getItems`.
        this.items = new ArrayList<>(items);
        this.activity = activity;
    }

    public List<String> getItems() {
        return items;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    private void onClick(int position) {
        if (picked == -1) {
            picked = position;
        } else {
            // Remove, then insert at the clicked index: [A, B, C, D] with A picked and index 2
            // clicked gives [B, C, D], then [B, C, A, D]. Clicking the picked row again puts it
            // back where it was.
            items.add(position, items.remove(picked));
            picked = -1;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(activity).inflate(R.layout.settings_buttons_row, parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImSettingsButton button = holder.itemView.findViewById(R.id.layout);
        // The arrow marks the picked row until the second click.
        button.setText(position == picked ? "\u2195 " + items.get(position) : items.get(position));
        button.setOnClickListener(v -> onClick(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
