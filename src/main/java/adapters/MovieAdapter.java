/*
 * Binds search results from a Realm collection into title rows and forwards events to the search
 * fragment. A click loads the entry's details. A long press saves the entry with its stream URL
 * and its current favourite flag. Gaining focus updates the fragment's counter with the row
 * position and the item count.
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
import model.PrefixEntry;

/** The movies the search found, in a row: a click plays one, a long press marks it watched or not. */
public class MovieAdapter extends RecyclerView.Adapter<MovieAdapter.Holder> {

    private final OrderedRealmCollection<PrefixEntry> movies;
    private final Context context;
    private final SearchFragment fragment;

    public MovieAdapter(OrderedRealmCollection<PrefixEntry> movies, Context context, SearchFragment fragment) {
        this.movies = movies;
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.search_result_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PrefixEntry movie = movies.get(position);
        holder.title.setText(movie.getPrefix());
        holder.itemView.setOnClickListener(v -> fragment.loadVideoDetails(movie));
        holder.itemView.setOnLongClickListener(v -> {
            // The long-click lambda returns true to consume the press, so the click handler does
            // not also run.
            fragment.saveEntry(movie, movie.getStreamUrl(), movie.isFavorite());
            return true;
        });
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // The position comes from the holder at focus time, and it can be NO_POSITION
                // during a layout change.
                fragment.setCounterText(holder.getAdapterPosition(), getItemCount());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A collection that is no longer valid, for example after its Realm closes, reports zero
        // items instead of being read.
        return movies.isValid() ? movies.size() : 0;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.searchResultTitle);
        }
    }
}
