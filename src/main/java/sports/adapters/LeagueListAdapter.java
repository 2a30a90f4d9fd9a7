/*
 * Lists one country's visible Team entries as selectable rows with a name and an optional icon.
 * The constructor keeps only teams whose getCountry() equals the given code and whose isVisible()
 * is true. A tap hands the team to fragment.onTeamSelected. A long press opens group_menu, and one
 * matching item hides that team through fragment.setTeamHidden, using the fragment's current
 * selectedLeague and a string set read from AppSettings.preferences. Binding also sets D-pad focus
 * targets: rows with teams point right to the teams grid, and rows flagged linksToParent point
 * left to one of two grids chosen by fragment.selectedMode.
 */
package sports.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import model.League;
import model.Team;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;
import com.gardario.im.sports.SportsFragment;
import com.gardario.im.sports.adapters.LeagueAdapter$NullPointerException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import main.AppSettings;

import strings.LocalizedTextResolver;

import tv.implayer.styles.ImSelector;

import text.TextDecoder;
import labels.LabelResolver;

public class LeagueListAdapter extends RecyclerView.Adapter {

    private final SportsFragment fragment;
    /**
     * Holds Team objects filtered in the constructor; the positions of the row and the popup index
     * this list.
     */
    private List<Team> leagues;
    private Context context;
    private String label = "";
    private int position = 0;
    private final String country;

    public LeagueListAdapter(List<Team> teams, String countryCode, SportsFragment fragment, Context context) {
        this.country = countryCode;
        this.fragment = fragment;
        leagues = new ArrayList<>();
        for (Team team : teams) {
            // getCountry() must not be null; a null countryCode matches no team, which leaves the
            // list empty.
            if (team.getCountry().equals(countryCode)) {
                if (team.isVisible()) {
                    leagues.add(team);
                }
            }
        }
        this.context = context;
    }

    public static class LeagueViewHolder extends RecyclerView.ViewHolder {
        public ImSelector selector;
        public LinearLayout layout;

        public LeagueViewHolder(View v) {
            super(v);
            selector = v.findViewById(R.id.layout);
            layout = v.findViewById(R.id.linearLayout);
        }
    }

    /**
     * Forwards the tapped team to the fragment and drops the caught exception type; the view
     * argument is not used.
     */
    private void openLeague(Team team, View view) {
        try {
            fragment.onTeamSelected(team);
        } catch (LeagueAdapter$NullPointerException ignored) {
        }
    }

    /**
     * Acts only when the menu title equals the text that LocalizedTextResolver.decode returns for
     * 9; any other item is ignored. Either way it returns true, so the click is consumed.
     */
    private boolean onGroupMenuItemClick(int pos, MenuItem item) {
        CharSequence title = item.getTitle();
        int key = LocalizedTextResolver.key();
        if (title.equals(LocalizedTextResolver.decode(9, (key * 5 % key != 0) ? TextDecoder.decode("", 24) : ""))) {
            // Branches on Integer.parseInt(...) pick either a null path or the working path.
            String zeroText = "";
            int zero = Integer.parseInt("0");
            SharedPreferences preferences = null;
            int step;
            String nextZeroText;
            League league;
            List<Team> items;
            if (zero != 0) {
                step = 11;
                nextZeroText = "";
                league = null;
                items = null;
            } else {
                // Reads the fragment's selected league at click time, not at bind time, so the
                // hide applies under whichever league is current then.
                league = fragment.selectedLeague;
                items = leagues;
                nextZeroText = "";
                step = 6;
            }
            Team teamToHide;
            if (step != 0) {
                // pos comes from the bind that created the menu listener.
                teamToHide = items.get(pos);
                // A static preferences instance; it must be set before a hide runs, because
                // getStringSet is called on it.
                preferences = AppSettings.preferences;
            } else {
                teamToHide = null;
                zeroText = nextZeroText;
            }
            int base;
            int extra;
            int offset;
            if (Integer.parseInt(zeroText) != 0) {
                base = 0;
                extra = 0;
                offset = 1;
            } else {
                base = 10;
                extra = 72;
                offset = 82;
            }
            int skip = base + offset + extra;
            int setKey = LocalizedTextResolver.key();
            // Passes the stored string set, or a new empty HashSet when the key is missing,
            // together with the league, the team and both flags true.
            fragment.setTeamHidden(league, teamToHide, true, preferences.getStringSet(LocalizedTextResolver.decode(skip, (setKey * 3 % setKey != 0) ? LabelResolver.decode("", 1, 79) : ""), new HashSet<>()), true);
        }
        return true;
    }

    /**
     * Same menu flow as the country list, but no exception is caught here, so any failure
     * propagates to the caller.
     */
    private boolean showGroupMenu(LeagueViewHolder holder, int pos, View v) {
        PopupMenu popup = new PopupMenu(context, holder.selector);
        MenuInflater inflater;
        int menuRes;
        if (Integer.parseInt("0") != 0) {
            popup = null;
            inflater = null;
            menuRes = 1;
        } else {
            inflater = popup.getMenuInflater();
            menuRes = R.menu.group_menu;
        }
        inflater.inflate(menuRes, popup.getMenu());
        popup.setOnMenuItemClickListener(item -> onGroupMenuItemClick(pos, item));
        popup.show();
        return true;
    }

    public void reset() {
    }

    public void bindView(LeagueViewHolder holder, int pos) {
        List<Team> items = leagues;
        int zero = Integer.parseInt("0");
        String mode = null;
        Team team;
        ImSelector selector;
        if (zero != 0) {
            team = null;
            selector = null;
        } else {
            team = items.get(pos);
            selector = holder.selector;
        }
        selector.setTextView(team.getName());
        // Both branches set the icon's visibility, so a recycled row never keeps the state of its
        // previous team.
        if (team.getIconUrl() == null || team.getIconUrl().isEmpty()) {
            holder.selector.getIcon().setVisibility(View.GONE);
        } else {
            RequestBuilder<Drawable> request;
            ImSelector iconTarget;
            if (Integer.parseInt("0") != 0) {
                request = null;
                iconTarget = null;
            } else {
                request = Glide.with(context).load(team.getIconUrl());
                iconTarget = holder.selector;
            }
            // Glide loads the URL into the selector's icon view asynchronously; the view is made
            // visible right after the request is queued.
            request.into(iconTarget.getIcon());
            holder.selector.getIcon().setVisibility(View.VISIBLE);
        }

        // The listener captures the team from this bind.
        holder.selector.setOnClickListener(v -> openLeague(team, v));

        // A row with teams sends right-focus to the teams grid; otherwise only rows flagged
        // linksToParent get a left-focus target.
        if (team.hasTeams()) {
            holder.selector.setNextFocusRightId(R.id.teamsGridView);
        } else if (team.linksToParent()) {
            int key;
            int seed;
            if (Integer.parseInt("0") != 0) {
                key = 1;
                seed = 1;
            } else {
                // selectedMode is read when the row is bound and must not be null, because equals
                // is called on it.
                mode = fragment.selectedMode;
                key = FirebaseStorage$2.a();
                seed = -34;
            }
            // When the mode equals the label from FirebaseStorage$2.b(-34, ...), left focus goes
            // to the leagues grid; any other mode sends it to the countries grid.
            if (mode.equals(FirebaseStorage$2.b(seed, (key * 2 % key != 0) ? LabelResolver.decode("", 36, 83) : ""))) {
                holder.selector.setNextFocusLeftId(R.id.leaguesHorizontalGridView);
            } else {
                holder.selector.setNextFocusLeftId(R.id.countriesHorizontalGridView);
            }
        }

        holder.selector.setOnLongClickListener(v -> showGroupMenu(holder, pos, v));
    }

    /**
     * Uses the same selector_row layout as the country list, inflated without attaching to the
     * parent.
     */
    public LeagueViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        View v = Integer.parseInt("0") != 0 ? null
                : LayoutInflater.from(ctx).inflate(R.layout.selector_row, parent, false);
        parent.getLayoutParams();
        return new LeagueViewHolder(v);
    }

    @Override
    public int getItemCount() {
        try {
            return leagues.size();
        } catch (LeagueAdapter$NullPointerException e) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        try {
            bindView((LeagueViewHolder) holder, pos);
        } catch (LeagueAdapter$NullPointerException ignored) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return inflateViewHolder(parent, viewType);
        } catch (LeagueAdapter$NullPointerException e) {
            return null;
        }
    }
}
