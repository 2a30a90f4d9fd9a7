/*
 * Binds a list of Firebase StorageReference items to plain text rows, each showing its item's
 * name. Clicking a row writes that name into the status TextView passed to the constructor.
 */
package ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardario.im.maxxonline.R;
import com.google.firebase.storage.StorageReference;

import java.util.List;

import main.AppSettings;

/** The cloud backups listed by the backups screen, one row each; a chosen backup is named in the status text. */
public class SourceRepository extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<StorageReference> items;
    private final Context context;
    private final TextView statusView;

    public SourceRepository(List<StorageReference> items, Context context, AppSettings settings, TextView statusView, Button createButton) {
        this.items = items;
        this.context = context;
        this.statusView = statusView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context, leaving RecyclerView to attach the row.
        View row = LayoutInflater.from(context).inflate(R.layout.livetv_text_row, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass serves; no child
        // views are cached because the row is itself the TextView.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast below needs livetv_text_row's root to be a TextView, or binding throws
        // ClassCastException.
        String name = items.get(position).getName();
        ((TextView) holder.itemView).setText(name);
        // The name is captured per bind, so a recycled row reports the item it now shows.
        holder.itemView.setOnClickListener(v -> statusView.setText(name));
    }

    @Override
    public int getItemCount() {
        // Counts the caller's list directly, so a change to that list needs a notify call before
        // RecyclerView sees it.
        return items.size();
    }
}
