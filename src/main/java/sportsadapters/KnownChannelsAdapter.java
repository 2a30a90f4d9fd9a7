/*
 * Shows a Realm collection of channels as menu rows in a RecyclerView, one row per channel. Each
 * row gets the channel's name as title, its group as subtitle and its logo loaded by Glide, or the
 * built-in live-TV icon when the logo is null or empty. Clicking a row hands that channel to the
 * SportsFragment given to the constructor. The adapter keeps the collection's reference and reads
 * it by position, so rows reflect what the collection holds when RecyclerView binds them.
 */
package sportsadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gardario.im.maxxonline.R;
import com.gardario.im.sports.SportsFragment;

import io.realm.OrderedRealmCollection;
import model.Channel;
import tv.implayer.styles.ImMenuItem;

/** The playlist's channels found for a known channel's name; choosing one plays it. */
public class KnownChannelsAdapter extends RecyclerView.Adapter<KnownChannelsAdapter.ChannelViewHolder> {

    private final OrderedRealmCollection<Channel> channels;
    private final Context context;
    private final SportsFragment fragment;

    public static class ChannelViewHolder extends RecyclerView.ViewHolder {
        public ImMenuItem menuItem;

        public ChannelViewHolder(View view) {
            super(view);
            menuItem = view.findViewById(R.id.menuItem);
        }
    }

    /**
     * The raw OrderedRealmCollection parameter is assigned to the typed field, an unchecked
     * conversion that the annotation silences; callers must pass channels, or binding a row throws
     * ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public KnownChannelsAdapter(OrderedRealmCollection channels, Context context, SportsFragment fragment) {
        this.channels = channels;
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ChannelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ChannelViewHolder holder, int position) {
        Channel channel = channels.get(position);
        holder.menuItem.setTitle(channel.getName());
        holder.menuItem.setSubTitle(channel.getGroup());
        // The null check comes first, so isEmpty is never called on a null logo.
        if (channel.getLogo() != null && !channel.getLogo().isEmpty()) {
            Glide.with(context).load(channel.getLogo()).into(holder.menuItem.getIcon());
        } else {
            // Setting an icon in both branches keeps a recycled row from keeping its previous
            // channel's image.
            holder.menuItem.setIcon(ContextCompat.getDrawable(context, R.drawable.livetv_icon));
        }
        // Pressing left on the D-pad from any row moves focus to the fixtures grid.
        holder.menuItem.setNextFocusLeftId(R.id.fixturesVerticalGridView);
        // The lambda captures this position's channel, and each bind replaces the listener left
        // from the row's earlier use.
        holder.menuItem.setOnClickListener(view -> fragment.onChannelSelected(channel, true));
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }
}
