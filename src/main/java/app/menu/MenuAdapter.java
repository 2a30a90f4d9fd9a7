/*
 * Feeds a RecyclerView a fixed list of six rows, each titled from a string resource and shown with
 * a plain colour square as its icon. Rows are ImMenuItem views built in code rather than inflated.
 * Binding sets the title and icon and routes the row's click to the coloured menu dialog, passing
 * the adapter, the row's current position, the item and the clicked view. The dialog decides what
 * each position does.
 */
package app.menu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gardario.im.maxxonline.R;

import java.util.Arrays;
import java.util.List;

import app.channelmenu.ColoredMenuDialog;
import app.channels.ChannelItem;
import main.AppSettings;
import tv.implayer.styles.ImMenuItem;

/** The coloured-buttons menu: one row per coloured remote button and its action, then lock and report; a click runs the action. */
public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ColoredMenuDialog dialog;
    private final Context context;
    private final List<ChannelItem> items;

    public MenuAdapter(AppSettings activity, ColoredMenuDialog dialog, View view, Context context) {
        this.dialog = dialog;
        this.context = context;
        // The order here is the row order and the position the dialog receives. Arrays.asList
        // gives a fixed-size list, so rows cannot be added or removed later.
        this.items = Arrays.asList(
                new ChannelItem(context.getString(R.string.livetv_favourite), 0xFFE53935),
                new ChannelItem(context.getString(R.string.livetv_channel_list), 0xFF43A047),
                new ChannelItem(context.getString(R.string.livetv_last_viewed), 0xFFFDD835),
                new ChannelItem(context.getString(R.string.livetv_groups), 0xFF1E88E5),
                new ChannelItem(context.getString(R.string.dialogs_lock_channel), 0xFF757575),
                new ChannelItem(context.getString(R.string.dialogs_report_title), 0xFF757575));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImMenuItem row = new ImMenuItem(context);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // An anonymous subclass is used because RecyclerView.ViewHolder is abstract; no child
        // lookups are needed, since the row itself is the item view.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChannelItem item = items.get(position);
        ImMenuItem row = (ImMenuItem) holder.itemView;
        row.setTitle(item.getTitle());
        row.setIcon(new ColorDrawable(item.getColor()));
        // The position is read when the click happens rather than captured at bind time, so it
        // stays correct if the row has moved; it can be RecyclerView.NO_POSITION (-1) while the
        // adapter is updating.
        row.setOnClickListener(v -> dialog.onItemAction(this, holder.getBindingAdapterPosition(), item, v));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
