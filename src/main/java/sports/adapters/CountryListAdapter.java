/*
 * Feeds a RecyclerView with one selectable row for each visible League, showing its name and, when
 * it has one, an icon loaded with Glide. The constructor copies only the leagues whose isVisible()
 * is true into its own list, so a row position indexes that filtered list and not the caller's. A
 * tap records the league's name and position as the selection, refreshes the row that was selected
 * before, and passes the league to the fragment. A long press opens a popup menu, and one matching
 * item asks the fragment to hide that league.
 */
package sports.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import model.League;

import com.bumptech.glide.Glide;
import com.gardario.im.maxxonline.R;
import com.gardario.im.sports.SportsFragment;
import com.gardario.im.sports.adapters.SportsAdapter$NullPointerException;

import java.util.ArrayList;
import java.util.List;

import tv.implayer.styles.ImSelector;

import text.TextDecoder;
import labels.LabelResolver;

public class CountryListAdapter extends RecyclerView.Adapter {

    /**
     * Receives the league a row selects and the requests to hide one.
     */
    private final SportsFragment fragment;
    /**
     * A new ArrayList built in the constructor, so later changes to the caller's list never reach
     * these rows.
     */
    private List<League> countries;
    private Context context;
    /**
     * Rows are highlighted by name equality with this value, so leagues that share a name are
     * highlighted together.
     */
    private String selectedName = "";
    /**
     * Row to refresh when the selection moves, so its old highlight is redrawn; it starts at 0, so
     * the first selection also refreshes row 0.
     */
    private int selectedPosition = 0;

    public CountryListAdapter(List<League> leagues, SportsFragment fragment, Context context) {
        this.fragment = fragment;
        countries = new ArrayList<>();
        // Hidden leagues never get a row; an input with no visible league gives zero items.
        for (League league : leagues) {
            if (league.isVisible()) {
                countries.add(league);
            }
        }
        this.context = context;
    }

    public static class CountryViewHolder extends RecyclerView.ViewHolder {
        public ImSelector selector;

        public CountryViewHolder(View v) {
            super(v);
            // Finds the ImSelector with id layout in the inflated selector_row view, which carries
            // the text, the icon and the listeners.
            selector = v.findViewById(R.id.layout);
        }
    }

    private void onRowClick(League league, CountryViewHolder holder, int pos, View v) {
        // Branches on Integer.parseInt(...) pick either a null path or the working path.
        String name = league.getName();
        int step;
        // Integer.parseInt("0") is 0, so the else branch runs and step becomes 3.
        if (Integer.parseInt("0") != 0) {
            step = 12;
        } else {
            selectedName = name;
            // Highlights the tapped row at once instead of waiting for it to be rebound.
            holder.selector.setSelected(true);
            step = 3;
        }
        CountryListAdapter self;
        if (step != 0) {
            // Refreshes the old row before selectedPosition is overwritten; for example, with row
            // 2 selected, tapping row 5 rebinds row 2 and then stores 5.
            notifyItemChanged(selectedPosition);
            self = this;
        } else {
            self = null;
        }
        self.selectedPosition = pos;
        // The fragment is told only after the adapter's own selection state has been updated.
        fragment.selectLeague(league);
    }

    /**
     * The menu label is compared with TextDecoder.decode(seed, 114), because the else branch sets
     * 54 + 60. On a match the league at pos is hidden with both flags true. It returns true for
     * any item, so every click counts as handled.
     */
    private boolean onPopupItemSelected(int pos, MenuItem item) {
        CharSequence title = item.getTitle();
        int key = TextDecoder.key();
        String seed = key * 5 % key != 0 ? LabelResolver.decode("", 21, 102) : "";
        int offset;
        int base;
        if (Integer.parseInt("0") != 0) {
            offset = 0;
            base = 1;
        } else {
            offset = 54;
            base = 60;
        }
        if (title.equals(TextDecoder.decode(seed, base + offset))) {
            fragment.setLeagueHidden(countries.get(pos), true, true);
        }
        return true;
    }

    /**
     * Anchors the menu on the row's selector and fills it from group_menu. Returning true consumes
     * the long press so no plain click follows. It returns false only when the caught exception
     * type is thrown.
     */
    private boolean showPopupMenu(CountryViewHolder holder, int pos, View v) {
        try {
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
            // Captures the position from bind time, so the hide request targets that index in
            // countries.
            popup.setOnMenuItemClickListener(item -> onPopupItemSelected(pos, item));
            popup.show();
            return true;
        } catch (SportsAdapter$NullPointerException e) {
            return false;
        }
    }

    public void bindView(CountryViewHolder holder, int pos) {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the selector wraps its content in both
        // directions.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        String zeroText = "";
        int zero = Integer.parseInt("0");
        String leagueName = null;
        int step;
        String nextZeroText;
        if (zero != 0) {
            step = 6;
            nextZeroText = "";
            params = null;
        } else {
            // Only a right margin of 10 pixels is set, which spaces the rows apart.
            params.setMargins(0, 0, 10, 0);
            nextZeroText = "";
            step = 13;
        }
        CountryListAdapter self;
        if (step != 0) {
            holder.selector.setLayoutParams(params);
            self = this;
            nextZeroText = "";
        } else {
            self = null;
        }
        League league;
        if (Integer.parseInt(nextZeroText) != 0) {
            league = null;
        } else {
            league = self.countries.get(pos);
        }

        holder.selector.setTextView(league.getName());

        // getIconUrl() must not return null here; an empty URL skips the Glide load.
        if (!league.getIconUrl().isEmpty()) {
            Glide.with(context).load(league.getIconUrl()).into(holder.selector.getIcon());
        }

        ImSelector selector = holder.selector;
        int clickStep;
        String clickZeroText;
        View.OnClickListener listener;
        if (Integer.parseInt("0") != 0) {
            clickStep = 12;
            clickZeroText = "";
            listener = null;
        } else {
            // The tap handler captures this row's league, holder and position.
            listener = v -> onRowClick(league, holder, pos, v);
            clickZeroText = "";
            clickStep = 7;
        }
        if (clickStep != 0) {
            selector.setOnClickListener(listener);
            selector = holder.selector;
            leagueName = league.getName();
        } else {
            zeroText = clickZeroText;
        }
        if (Integer.parseInt(zeroText) == 0) {
            // Sets the highlight from name equality, so a rebind after notifyItemChanged clears or
            // restores it.
            selector.setSelected(leagueName.equals(selectedName));
            selector = holder.selector;
        }
        selector.setOnLongClickListener(v -> showPopupMenu(holder, pos, v));
    }

    /**
     * Inflates selector_row with attachToRoot false, because RecyclerView attaches the row itself.
     */
    public CountryViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        View v = Integer.parseInt("0") != 0 ? null
                : LayoutInflater.from(ctx).inflate(R.layout.selector_row, parent, false);
        parent.getLayoutParams();
        return new CountryViewHolder(v);
    }

    /**
     * Moves the selection from outside without calling fragment.selectLeague. It refreshes the old
     * row and then the new one. For example, with row 0 selected, setSelection(league, 4) rebinds
     * rows 0 and 4 and stores 4. pos is not range-checked.
     */
    public void setSelection(League league, int pos) {
        String name = league.getName();
        if (Integer.parseInt("0") == 0) {
            selectedName = name;
            notifyItemChanged(selectedPosition);
        }

        notifyItemChanged(pos);
        selectedPosition = pos;
    }

    @Override
    public int getItemCount() {
        try {
            return countries.size();
        } catch (SportsAdapter$NullPointerException e) {
            return 0;
        }
    }

    /**
     * The cast holds because onCreateViewHolder only ever builds CountryViewHolder instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        try {
            bindView((CountryViewHolder) holder, pos);
        } catch (SportsAdapter$NullPointerException ignored) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return inflateViewHolder(parent, viewType);
        } catch (SportsAdapter$NullPointerException e) {
            return null;
        }
    }
}
