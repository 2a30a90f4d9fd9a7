/*
 * Shows past searches from a live Realm result as rows of their query text. Clicking a row hands
 * that entry back to the SearchFragment to run again. Rows follow the order of the results passed
 * in.
 */
package sc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardario.im.maxxonline.R;
import com.gardario.im.search.SearchFragment;

import history.SearchHistoryEntry;
import io.realm.RealmResults;

/** The searches made in a category, newest first: a click runs one again. */
public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.Holder> {

    private final RealmResults<SearchHistoryEntry> entries;
    private final Context context;
    private final SearchFragment fragment;

    public SearchHistoryAdapter(RealmResults<SearchHistoryEntry> entries, Context context, SearchFragment fragment) {
        this.entries = entries;
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.search_result_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SearchHistoryEntry entry = entries.get(position);
        holder.title.setText(entry.getQuery());
        // The bound entry is captured, so the click repeats the search shown in this row.
        holder.itemView.setOnClickListener(v -> fragment.performSearch(entry));
    }

    @Override
    public int getItemCount() {
        // Results that are no longer valid, for instance after their Realm is closed, count as
        // empty so the list never reads from them.
        return entries.isValid() ? entries.size() : 0;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.searchResultTitle);
        }
    }
}
