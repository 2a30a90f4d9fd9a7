/*
 * Binds a day's sports fixtures to focusable cards and routes their events to SportsFragment. Each
 * bind fills name, time, logo and a live badge whose visibility the fragment decides, and installs
 * focus, click and long-press listeners. Gaining focus asks the fragment to show that fixture with
 * a fixed delay. A click opens its menu, and a long press opens it with the flag set to true.
 */
package sportsadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gardario.im.maxxonline.R;
import com.gardario.im.sports.SportsFragment;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import sportsdata.Fixture;

/**
 * The fixtures of a day on the Sports screen. A fixture in focus shows its known channels beside the list;
 * a click opens its menu, a long press the short one.
 */
public class FixturesAdapter extends RecyclerView.Adapter<FixturesAdapter.FixtureViewHolder> {

    /**
     * Delay in milliseconds handed to showFixture on every focus gain.
     */
    private static final int DETAILS_DELAY_MS = 400;

    private final List<Fixture> fixtures;
    private final SportsFragment fragment;
    private final Context context;

    public static class FixtureViewHolder extends RecyclerView.ViewHolder {
        public MaterialCardView card;
        public ImageView logo;
        public TextView name;
        public TextView time;
        public View live;

        public FixtureViewHolder(View view) {
            super(view);
            card = view.findViewById(R.id.fixtureCard);
            logo = view.findViewById(R.id.fixtureLogo);
            name = view.findViewById(R.id.fixtureName);
            time = view.findViewById(R.id.fixtureTime);
            live = view.findViewById(R.id.fixtureLive);
        }
    }

    public FixturesAdapter(List<Fixture> fixtures, SportsFragment fragment, Context context) {
        this.fixtures = fixtures;
        this.fragment = fragment;
        this.context = context;
    }

    /**
     * Same value as getItemCount; the fragment receives it with the focused position.
     */
    public int getCount() {
        return fixtures.size();
    }

    private void onFixtureFocus(Fixture fixture, int position, boolean hasFocus) {
        // Losing focus does nothing; only the card that gains focus updates the details.
        if (hasFocus) {
            fragment.showFixture(fixture, position, getCount(), DETAILS_DELAY_MS, false);
        }
    }

    @Override
    public FixtureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FixtureViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sports_fixture_row, parent, false));
    }

    @Override
    public void onBindViewHolder(FixtureViewHolder holder, int position) {
        Fixture fixture = fixtures.get(position);
        holder.name.setText(fixture.getDisplayName());
        holder.time.setText(fixture.getTimeText());
        // A null or empty logo URL falls back to the bundled sports logo; setting it explicitly
        // also replaces a logo left by a recycled row.
        if (fixture.getLogoUrl() != null && !fixture.getLogoUrl().isEmpty()) {
            Glide.with(context).load(fixture.getLogoUrl()).into(holder.logo);
        } else {
            holder.logo.setImageResource(R.drawable.sports_logo);
        }
        // Visibility is set both ways because rows are reused.
        holder.live.setVisibility(fragment.isFixtureUpcomingOrLive(fixture) ? View.VISIBLE : View.GONE);
        holder.card.setOnFocusChangeListener((view, hasFocus) -> onFixtureFocus(fixture, position, hasFocus));
        holder.card.setOnClickListener(view -> fragment.showFixtureMenu(fixture, holder.card, false));
        holder.card.setOnLongClickListener(view -> {
            fragment.showFixtureMenu(fixture, holder.card, true);
            // Returning true consumes the long press so the click listener does not also fire.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return fixtures.size();
    }
}
