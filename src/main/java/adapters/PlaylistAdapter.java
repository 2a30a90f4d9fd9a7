/*
 * Shows a list of name strings as plain white text rows built in code. The caller owns the list
 * and must notify the adapter when names are added, or they will not show.
 */
package adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** The add dialog's progress list: the names (groups) read so far from the playlist being loaded. */
public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.Holder> {

    private final List<String> names;
    private final Context context;

    /**
     * The list is held, not copied, so names added to it later appear after a notify.
     */
    public PlaylistAdapter(List<String> names, Context context) {
        this.names = names;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        // The colour is opaque white, written in ARGB.
        view.setTextColor(0xFFFFFFFF);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.name.setText(names.get(position));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(TextView name) {
            super(name);
            this.name = name;
        }
    }
}
