/*
 * Binds each found channel's name into a search-result row and hands row events back to the search
 * fragment. A click asks the fragment to play the channel. Every focus change, gained or lost,
 * reports the channel, the focus state, the row's adapter position and the list size, so the
 * fragment can place the row within the list.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gardario.im.maxxonline.R;
import com.gardario.im.search.SearchFragment;

import java.util.List;

import model.Channel;

/** The channels the search found, in a row: a click plays one, focus shows its place in the row. */
public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.Holder> {

    private final List<Channel> channels;
    private final FragmentActivity activity;
    private final SearchFragment fragment;

    public ChannelAdapter(List<Channel> channels, FragmentActivity activity, SearchFragment fragment) {
        this.channels = channels;
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.search_result_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Channel channel = channels.get(position);
        holder.title.setText(channel.getName());
        holder.itemView.setOnClickListener(v -> fragment.playChannel(channel, false));
        // The position is read from the holder when focus changes rather than captured at bind, so
        // it stays right after items move; during a layout change it can be NO_POSITION.
        holder.itemView.setOnFocusChangeListener((v, hasFocus) ->
                fragment.updateItemViews(channel, hasFocus, holder.getAdapterPosition(), getItemCount()));
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    /**
     * The title view is looked up once when the holder is created, so binds skip findViewById.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.searchResultTitle);
        }
    }
}
