/*
 * Shows a league's Team entries as switches keyed by the league id followed by the team id;
 * flipping one reports it to the fragment's setTeamHidden and then updates the adapter's own copy
 * of the hidden keys, which sets each switch's state on later binds.
 */
package hideadapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gardario.im.maxxonline.R;
import com.gardario.im.sports.SportsFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import model.League;
import model.Team;

/** The sports settings' list of a sport's leagues, countries and teams, each with a switch that hides it. */
public class HideTeamsAdapter extends RecyclerView.Adapter<HideSportsAdapter.SwitchViewHolder> {

    private final List<Team> teams;
    private final Set<String> hiddenKeys;
    private final League league;
    private final SportsFragment fragment;

    public HideTeamsAdapter(List<Team> teams, Set<String> hiddenKeys, League league, SportsFragment fragment) {
        // A null list becomes empty, so the adapter shows no rows instead of failing in
        // getItemCount.
        this.teams = teams == null ? new ArrayList<>() : teams;
        // Copied, so toggles here never change the caller's set.
        this.hiddenKeys = new HashSet<>(hiddenKeys);
        this.league = league;
        this.fragment = fragment;
    }

    private void onHiddenChanged(Team team, boolean hidden) {
        // Called before the local add or remove, so the fragment receives the set without this
        // toggle.
        fragment.setTeamHidden(league, team, hidden, hiddenKeys, false);
        if (hidden) {
            // Keys are plain concatenation: league "7" and team "42" give "742".
            hiddenKeys.add(league.getId() + team.getId());
        } else {
            hiddenKeys.remove(league.getId() + team.getId());
        }
    }

    @Override
    public HideSportsAdapter.SwitchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HideSportsAdapter.SwitchViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sports_switch_row, parent, false));
    }

    @Override
    public void onBindViewHolder(HideSportsAdapter.SwitchViewHolder holder, int position) {
        Team team = teams.get(position);
        holder.hideSwitch.setText(team.getName());
        holder.hideSwitch.getSwitch().setOnCheckedChangeListener(null);
        holder.hideSwitch.getSwitch().setChecked(hiddenKeys.contains(league.getId() + team.getId()));
        holder.hideSwitch.getSwitch().setOnCheckedChangeListener((button, hidden) -> onHiddenChanged(team, hidden));
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }
}
