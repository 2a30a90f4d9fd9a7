/*
 * Shows each League as a labelled switch that is on when the league's id is in the given hidden
 * set; flipping a switch reports the league and its new state to the fragment's setLeagueHidden.
 */
package hideadapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gardario.im.maxxonline.R;
import com.gardario.im.sports.SportsFragment;

import java.util.List;
import java.util.Set;

import model.League;
import tv.implayer.styles.ImSwitch;

/** The sports settings' list of sports, each with a switch that hides it. */
public class HideSportsAdapter extends RecyclerView.Adapter<HideSportsAdapter.SwitchViewHolder> {

    private final List<League> leagues;
    /**
     * Only read here, by reference: the adapter never adds or removes ids, so a rebound row shows
     * whatever the set holds by then.
     */
    private final Set<String> hiddenIds;
    private final SportsFragment fragment;

    public static class SwitchViewHolder extends RecyclerView.ViewHolder {
        public ImSwitch hideSwitch;

        public SwitchViewHolder(View view) {
            super(view);
            hideSwitch = view.findViewById(R.id.hideSwitch);
        }
    }

    public HideSportsAdapter(List<League> leagues, Set<String> hiddenIds, SportsFragment fragment) {
        this.leagues = leagues;
        this.hiddenIds = hiddenIds;
        this.fragment = fragment;
    }

    @Override
    public SwitchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SwitchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sports_switch_row, parent, false));
    }

    @Override
    public void onBindViewHolder(SwitchViewHolder holder, int position) {
        League league = leagues.get(position);
        holder.hideSwitch.setText(league.getName());
        // Detaching the listener before setChecked keeps a recycled row's old listener from firing
        // and reporting a change for the league it showed before.
        holder.hideSwitch.getSwitch().setOnCheckedChangeListener(null);
        holder.hideSwitch.getSwitch().setChecked(hiddenIds.contains(league.getId()));
        // Attached only after the state is set, so it fires only when the user flips the switch.
        holder.hideSwitch.getSwitch().setOnCheckedChangeListener((button, hidden) -> fragment.setLeagueHidden(league, hidden, false));
    }

    @Override
    public int getItemCount() {
        return leagues.size();
    }
}
