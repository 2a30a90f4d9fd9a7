/*
 * Base for the channel list adapters: it inflates and binds a channel row and forwards clicks,
 * long clicks and focus gains to hooks that subclasses override. Subclasses must implement
 * onClick. Unless overridden, onFocus does nothing and onLongClick returns false, so the long
 * press is not consumed. The list and the context are protected so that subclasses can use them.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gardario.im.maxxonline.R;

import java.util.List;

import main.AppSettings;
import model.Channel;

/** Rows of channels (number, logo, name, favourite star) for the Live TV lists; the current channel's row is selected. */
abstract class ChannelRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final List<Channel> channels;
    protected final Context context;
    private final boolean showLogos;

    ChannelRowAdapter(List<Channel> channels, Context context, boolean showLogos) {
        this.channels = channels;
        this.context = context;
        this.showLogos = showLogos;
    }

    abstract void onClick(Channel channel, int position);

    void onFocus(Channel channel, int position) {
    }

    boolean onLongClick(Channel channel, int position) {
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(context).inflate(R.layout.livetv_channel_row, parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Channel channel = channels.get(position);
        // A channel whose isValid is false is not bound, so the recycled row keeps showing
        // whatever it was last bound to.
        if (!channel.isValid()) {
            return;
        }
        // Numbers are 1-based and come from the position, so row 0 shows 1.
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.channelRowNumber)).setText(String.valueOf(position + 1));
        ((TextView) row.findViewById(R.id.channelRowName)).setText(channel.getName());
        ImageView logo = row.findViewById(R.id.channelRowLogo);
        logo.setVisibility(showLogos ? View.VISIBLE : View.GONE);
        // Glide loads a logo only when logos are shown and the URL is non-empty. Otherwise the
        // fallback is set directly, so a recycled row never keeps another channel's logo.
        if (showLogos && channel.getLogo() != null && !channel.getLogo().isEmpty()) {
            Glide.with(context).load(channel.getLogo()).placeholder(R.drawable.fallback).into(logo);
        } else {
            logo.setImageResource(R.drawable.fallback);
        }
        row.findViewById(R.id.channelRowFavourite).setVisibility(channel.isFavorite() ? View.VISIBLE : View.GONE);
        row.setSelected(channel.equals(AppSettings.currentChannel));
        // The listeners read the binding position when the event fires, not the position at bind
        // time, so they follow moved items; that position may be NO_POSITION.
        row.setOnClickListener(v -> onClick(channel, holder.getBindingAdapterPosition()));
        row.setOnLongClickListener(v -> onLongClick(channel, holder.getBindingAdapterPosition()));
        row.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                onFocus(channel, holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }
}
