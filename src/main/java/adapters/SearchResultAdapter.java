/*
 * Lists the Plex servers found, one row each showing the server's id, in the shared source-row
 * layout. That layout's refresh button is relabelled as check and calls addItem, and its delete
 * button is relabelled as add and calls registerItem. Both buttons hand the server to
 * SourceMenuListener. A server counts as already added when a saved source's name equals its id,
 * ignoring case.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardario.im.maxxonline.R;

import java.util.List;

import api.SourceMenuListener;
import items.SourceInfo;
import records.ItemRecord;
import tv.implayer.styles.ImSettingsButton;

/**
 * The servers found for a Plex account: each row offers to check the server (its library counts) and to add it
 * as a movies and series source; a server already added can't be added again.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<SourceInfo> servers;
    /**
     * Sources already saved. They are read on every bind, so a rebind after this list grows
     * disables the matching add button.
     */
    private final List<ItemRecord> added;
    private final Context context;
    private final SourceMenuListener listener;

    public SearchResultAdapter(List<SourceInfo> servers, List<ItemRecord> added, Context context, SourceMenuListener listener) {
        this.servers = servers;
        this.added = added;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(context).inflate(R.layout.vod_source_row, parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SourceInfo server = servers.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.vodSourceName)).setText(server.getId());
        ImSettingsButton check = row.findViewById(R.id.vodSourceRefresh);
        check.setText(context.getString(R.string.vod_server_check));
        check.setOnClickListener(v -> listener.addItem(server));
        ImSettingsButton add = row.findViewById(R.id.vodSourceDelete);
        add.setText(context.getString(R.string.vod_server_add));
        // A server "MyServer" is disabled when a saved source is named "myserver"; with no saved
        // sources, every add button is enabled.
        add.setEnabled(added.stream().noneMatch(item -> item.getName().equalsIgnoreCase(server.getId())));
        add.setOnClickListener(v -> listener.registerItem(server));
    }

    @Override
    public int getItemCount() {
        return servers.size();
    }
}
