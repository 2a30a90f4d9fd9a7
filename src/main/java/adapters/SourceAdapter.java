/*
 * Lists saved VOD sources as rows of title and address, each with a refresh button and a delete
 * button that forward to SourceMenuListener. The list itself is not changed here; removal is left
 * to the listener, which receives only the row's position.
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
import records.ItemRecord;

/** The movies and series sources of the VOD settings: each row shows the source with a refresh and a delete button. */
public class SourceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<ItemRecord> items;
    private final Context context;
    private final SourceMenuListener listener;

    public SourceAdapter(List<ItemRecord> items, Context context, SourceMenuListener listener) {
        this.items = items;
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
        ItemRecord item = items.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.vodSourceName)).setText(item.getTitle() + "  " + item.getUrl());
        row.findViewById(R.id.vodSourceRefresh).setOnClickListener(v -> listener.openItem(item));
        // The position is read at click time, so earlier removals do not point the listener at the
        // wrong row.
        row.findViewById(R.id.vodSourceDelete).setOnClickListener(v -> listener.removeItem(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
