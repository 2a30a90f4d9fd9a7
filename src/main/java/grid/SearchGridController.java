/*
 * Adapter for the search screen's row of playlists. It keeps the selected section as a string:
 * first the `MenuState`'s `playlistId`, else the first playlist's id, else an empty string. A
 * click selects that playlist, rebinds every row so only a matching row shows as selected, and
 * tells the fragment to search again. `setActiveGrid` records the results grid's id so each row's
 * D-pad down leads there.
 */
package grid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.gardario.im.maxxonline.R;
import com.gardario.im.search.SearchFragment;

import io.realm.RealmResults;
import main.MenuState;
import playlists.Playlist;

/**
 * The search screen's row of playlists to search in. The selected section is a playlist's id, or a
 * value the screen sets that names no playlist (all of them); picking a playlist searches again.
 */
public class SearchGridController extends RecyclerView.Adapter<SearchGridController.Holder> {

    private final RealmResults<Playlist> playlists;
    private final SearchFragment fragment;
    private final Context context;
    private String section;
    /**
     * Stays `View.NO_ID` until `setActiveGrid` runs, so rows bound before then have no set down
     * target.
     */
    private int gridBelowId = View.NO_ID;

    public SearchGridController(RealmResults<Playlist> playlists, MenuState viewModel, SearchFragment fragment, Context context) {
        this.playlists = playlists;
        this.fragment = fragment;
        this.context = context;
        // For example, with no `playlistId` and playlists [p1, p2], the section becomes p1's id;
        // with no playlists it is "", which matches no row.
        this.section = viewModel.playlistId != null ? viewModel.playlistId
                : playlists.isEmpty() ? "" : playlists.get(0).getId();
    }

    public void selectSection(String section) {
        this.section = section;
        // A full rebind, so the old and the new selected rows both refresh.
        notifyDataSetChanged();
    }

    public String getPlaylistId() {
        return section;
    }

    public Iterable<Playlist> getPlaylists() {
        return playlists;
    }

    /** The result row that D-pad down leads to from the playlists. */
    public void setActiveGrid(HorizontalGridView grid) {
        gridBelowId = grid.getId();
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.search_result_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Playlist playlist = playlists.get(position);
        holder.title.setText(playlist.getTitle());
        // Selection is by id equality, so a section naming no playlist leaves every row
        // unselected.
        holder.itemView.setSelected(playlist.getId().equals(section));
        holder.itemView.setNextFocusDownId(gridBelowId);
        // Set again on each bind because holders are reused across positions; the closure uses the
        // playlist bound now.
        holder.itemView.setOnClickListener(v -> {
            selectSection(playlist.getId());
            // Passes the section just set, the new playlist's id.
            fragment.onQueryChanged(section);
        });
    }

    @Override
    public int getItemCount() {
        // Reports no rows once the results are invalid, for example after their Realm closes, so
        // the playlists are not read from them.
        return playlists.isValid() ? playlists.size() : 0;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.searchResultTitle);
        }
    }
}
