/*
 * Shows each NoteRecord as one row reading its title followed by its URL in brackets, with a
 * remove button that reports the row's position to the listener's onSourceRemoved.
 */
package lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardario.im.maxxonline.R;

import java.util.List;

import listeners.SearchState;
import records.NoteRecord;

/** The extra catch-up sources in the playback settings: one row per source (its name and portal), with a remove button. */
public class SourceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter never removes entries itself; onSourceRemoved only reports the index.
     */
    private final List<NoteRecord> sources;
    private final Context context;
    private final SearchState listener;

    public SourceAdapter(List<NoteRecord> sources, Context context, SearchState listener) {
        this.sources = sources;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(context).inflate(R.layout.catchup_source_row, parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NoteRecord source = sources.get(position);
        ((TextView) holder.itemView.findViewById(R.id.catchupSourceName)).setText(source.getTitle() + " (" + source.getUrl() + ")");
        holder.itemView.findViewById(R.id.catchupSourceRemove)
                .setOnClickListener(v -> listener.onSourceRemoved(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return sources.size();
    }
}
