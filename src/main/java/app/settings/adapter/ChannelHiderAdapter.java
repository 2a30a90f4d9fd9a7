/*
 * Backs a list of on/off switches, one per channel, for choosing which channels belong to a
 * selection. The selection starts as a copy of every given channel. Each row's switch shows
 * whether its channel is in the selection, and clicking a row adds or removes that channel and
 * then re-syncs the switch. Callers read the result through getSelected and can label the screen
 * with getTitle, which uses the first channel's playlist id.
 */
package app.settings.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gardario.im.maxxonline.R;
import com.gardario.im.modules.settings.adapters.ChannelsHiderAdapter$ParseException;

import java.util.ArrayList;
import java.util.List;

import model.Channel;

import tv.implayer.styles.ImSwitch;

public class ChannelHiderAdapter extends RecyclerView.Adapter {
    private final List<Channel> channels;
    /**
     * Kept apart from channels, so toggling never changes the displayed rows; List.contains and
     * remove match entries by Channel equals.
     */
    private List<Channel> selected;

    public ChannelHiderAdapter(List<Channel> channels){
        this.channels = channels;
        this.selected = new ArrayList<>();
        try{
            // A null channel list leaves the selection empty, and getItemCount then reports zero
            // rows.
            if(channels != null) {
                selected.addAll(channels);
            } else {
                this.selected = new ArrayList<>();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        try {
            return channels != null ? channels.size() : 0;
        } catch (ChannelsHiderAdapter$ParseException e) {
            return 0;
        }
    }

    private void onItemClick(int position, ChannelHiderViewHolder holder, View v){
        try{
            List<Channel> listToCheck = selected;
            // Toggles the clicked row's channel. remove drops only the first equal entry, so if a
            // channel appears twice the switch stays checked after one click.
            if(listToCheck.contains(channels.get(position))){
                selected.remove(channels.get(position));
            } else {
                selected.add(channels.get(position));
            }
            // The switch is set from the list rather than flipped, so it always agrees with the
            // selection.
            holder.toggle.getSwitch().setChecked(selected.contains(channels.get(position)));
        } catch (ChannelsHiderAdapter$ParseException e){
        }
    }

    /**
     * Returns the field itself, so later clicks still change the list the caller holds.
     */
    public List<Channel> getSelected(){
        return selected;
    }

    public class ChannelHiderViewHolder extends RecyclerView.ViewHolder {
        public ImSwitch toggle;

        public ChannelHiderViewHolder(final View itemView) {
            super(itemView);
            toggle = itemView.findViewById(R.id.layout);
        }
    }

    public String getTitle(){
        try {
            String result = null;
            List<Channel> listToCheck = channels;
            // A null or empty channel list gives a null title.
            if (listToCheck != null && !channels.isEmpty()) {
                result = channels.get(0).getPlaylistId();
            }
            return result;
        } catch (ChannelsHiderAdapter$ParseException e) {
            return null;
        }
    }

    public void bindChannelViewHolder(final ChannelHiderViewHolder holder, final int position) {
        ImSwitch imSwitch = holder.toggle;
        Channel channel = null;
        SwitchCompat aSwitch = null;
        boolean parse = false;
        int step = 0;
        // parsed is 0, so channel is taken from position; str is "0", so step becomes 13 and the
        // row label is set from the channel's name.
        int parsed = Integer.parseInt("0");
        String str = "0";
        if (parsed != 0) {
            channel = null;
            str = "0";
        } else {
            channel = channels.get(position);
        }
        if (Integer.parseInt(str) == 0) {
            step = 13;
        }
        if (step != 0) {
            imSwitch.setText(channel.getName());
            aSwitch = holder.toggle.getSwitch();
        }
        List<Channel> listToCheck = selected;
        int index = 1;
        if (Integer.parseInt("0") != 0) {
            channel = null;
        } else {
            // index ends up equal to position, so the switch shows whether this row's channel is
            // selected.
            index = position;
        }
        parse = listToCheck.contains(channels.get(index));
        aSwitch.setChecked(parse);
        // The listener captures this holder and position, and each rebind replaces it.
        holder.toggle.setOnClickListener((v) -> onItemClick(position, holder, v));
    }

    public ChannelHiderViewHolder createChannelViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View itemView = null;
        if(Integer.parseInt("0") == 0){
            // attachToRoot is false because RecyclerView adds the row itself; parent still
            // supplies the layout params.
            itemView = LayoutInflater.from(context).inflate(R.layout.settings_switch_layout, parent, false);
        }
        return new ChannelHiderViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindChannelViewHolder((ChannelHiderViewHolder) holder, position);
        } catch (ChannelsHiderAdapter$ParseException e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createChannelViewHolder(parent, viewType);
        } catch (ChannelsHiderAdapter$ParseException e) {
            return null;
        }
    }
}
