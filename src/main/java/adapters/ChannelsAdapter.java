/*
 * Channel rows for the Live TV grid, built on the shared row adapter plus a switch for the
 * visibility of the row numbers. Focus schedules channel info and fills the programme panel from
 * the channel's EPG. A click previews a channel that is not current, and hands the current one to
 * the fragment's onChannelClick with true. A long press toggles the favourite. Logos follow
 * AppSettings.showLogos.
 */
package adapters;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gardario.im.LiveTvFragment;
import com.gardario.im.maxxonline.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import app.dialogs.AppUtils;
import io.realm.Realm;
import io.realm.RealmResults;
import main.AppSettings;
import model.Channel;
import model.ProgramSchedule;

/**
 * The Live TV screen's channel grid. Focus shows the channel's programme and its EPG in the channel panel; a click
 * previews the channel in the main player, a click on the channel in preview plays it full screen; a long press
 * adds it to or removes it from the favourites.
 */
public class ChannelsAdapter extends ChannelRowAdapter {

    private final LiveTvFragment fragment;
    private final String timeFormat;

    public ChannelsAdapter(RealmResults<Channel> channels, int displayMode, String timeFormat, Context context, LiveTvFragment fragment,
                           List<String> marked, int channelViewMode, int primaryColor, int secondaryColor, int accentColor,
                           int highlightColor, Map<Integer, Channel> entries, Realm realm) {
        super(channels, context, AppSettings.showLogos);
        this.fragment = fragment;
        this.timeFormat = timeFormat;
    }

    @Override
    void onClick(Channel channel, int position) {
        // The context must be the AppSettings activity, because it is cast to call previewChannel.
        if (!channel.equals(AppSettings.currentChannel)) {
            ((AppSettings) context).previewChannel(channel, position);
        } else {
            fragment.onChannelClick(channel, position, true);
        }
    }

    @Override
    void onFocus(Channel channel, int position) {
        fragment.scheduleChannelInfo(channel, channel.getEpg(), channel.getGroup(), position);
        int current = AppUtils.channelProgramIndex(channel);
        // With no programme index, the panel gets the channel name, the no_information text, empty
        // times and -1 indices.
        if (current == -1) {
            fragment.updateProgramInfo(channel.getName(), "", context.getString(R.string.no_information), "", "", "", -1, -1, null, null, null, channel);
            return;
        }
        ProgramSchedule epg = channel.getEpg();
        List<Calendar> starts = epg.getStartTimes();
        Calendar start = starts.get(current);
        // The end time is the next programme's start, and the last programme has none. With 5
        // start times, index 2 shows "start - end", while index 4 shows only its start.
        Calendar end = current + 1 < starts.size() ? starts.get(current + 1) : null;
        SimpleDateFormat format = new SimpleDateFormat(timeFormat);
        String time = format.format(start.getTime()) + (end != null ? " - " + format.format(end.getTime()) : "");
        // The descriptions may be shorter than the start times, so a missing description becomes
        // an empty string.
        String description = current < epg.getDescriptions().size() ? epg.getDescriptions().get(current) : "";
        fragment.updateProgramInfo(epg.getTitles().get(current), "", description, time, time, "", current, current, null, start, end, channel);
    }

    @Override
    boolean onLongClick(Channel channel, int position) {
        if (channel.isFavorite()) {
            fragment.removeFavorite(channel);
        } else {
            fragment.addFavorite(channel);
        }
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    // the EPG settings' "hide channel numbers" switch
    private boolean hideNumbers = AppSettings.hideChannelNumbers;

    /**
     * Changing the switch rebinds every row so that the number views pick up the new visibility.
     */
    public void setHideNumbers(boolean hideNumbers) {
        this.hideNumbers = hideNumbers;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.findViewById(R.id.channelRowNumber).setVisibility(hideNumbers ? View.GONE : View.VISIBLE);
    }
}
