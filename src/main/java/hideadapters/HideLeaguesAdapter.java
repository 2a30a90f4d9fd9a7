/*
 * Shows a list of League entries as menu rows, each titled with the league's name; clicking a row
 * passes that league and the layout view given at construction to the fragment's
 * loadTeamsForLeague.
 */
package hideadapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gardario.im.maxxonline.R;
import com.gardario.im.sports.SportsFragment;

import java.util.List;

import model.League;
import tv.implayer.styles.ImMenuItem;

/** The sports settings' list of sports whose leagues, countries and teams can be hidden; choosing one lists them. */
public class HideLeaguesAdapter extends RecyclerView.Adapter<HideLeaguesAdapter.LeagueViewHolder> {

    /**
     * Kept by reference, not copied: getItemCount and binding read it live, so the caller must
     * notify the adapter after changing it.
     */
    private final List<League> leagues;
    private final View layout;
    private final SportsFragment fragment;

    public static class LeagueViewHolder extends RecyclerView.ViewHolder {
        public ImMenuItem menuItem;

        public LeagueViewHolder(View view) {
            super(view);
            menuItem = view.findViewById(R.id.menuItem);
        }
    }

    public HideLeaguesAdapter(List<League> leagues, View layout, SportsFragment fragment) {
        this.leagues = leagues;
        this.layout = layout;
        this.fragment = fragment;
    }

    @Override
    public LeagueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LeagueViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_row, parent, false));
    }

    @Override
    public void onBindViewHolder(LeagueViewHolder holder, int position) {
        League league = leagues.get(position);
        holder.menuItem.setTitle(league.getName());
        // The listener is reset on every bind and captures the league object, so a recycled row
        // always acts on the league it now shows.
        holder.menuItem.setOnClickListener(view -> fragment.loadTeamsForLeague(league, layout));
    }

    @Override
    public int getItemCount() {
        return leagues.size();
    }
}
