/*
 * Shows the series from a Realm search result as single-title rows. A click hands the entry to
 * SearchFragment.playSelectedItem. Focusing a row reports its position and the total count, so the
 * fragment can update its page label.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardario.im.maxxonline.R;
import com.gardario.im.search.SearchFragment;

import io.realm.OrderedRealmCollection;
import model.SourceEntry;

/** The series the search found, in a row: a click opens one in the movies and series screen. */
public class SeriesAdapter extends RecyclerView.Adapter<SeriesAdapter.Holder> {

    private final OrderedRealmCollection<SourceEntry> series;
    private final Context context;
    private final SearchFragment fragment;

    public SeriesAdapter(OrderedRealmCollection<SourceEntry> series, Context context, SearchFragment fragment) {
        this.series = series;
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.search_result_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SourceEntry entry = series.get(position);
        holder.title.setText(entry.getSuffix());
        holder.itemView.setOnClickListener(v -> fragment.playSelectedItem(entry));
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // The position is read when the row gains focus: with 30 results and the third row
                // focused, the fragment receives 2 and 30.
                fragment.updatePageLabel(holder.getAdapterPosition(), getItemCount());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A Realm collection becomes invalid once its Realm is closed or its data is deleted;
        // reporting zero rows then keeps the list from reading it.
        return series.isValid() ? series.size() : 0;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.searchResultTitle);
        }
    }
}
