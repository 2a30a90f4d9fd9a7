/*
 * Specialises the shared channel rows for a list whose clicks switch channel and whose focus
 * schedules programme details. A click passes the whole list, the position, and the favourites and
 * all-channels flags to the fragment's switchChannel.
 */
package adapters;

import android.content.Context;

import com.gardario.im.LiveTvFragment;

import java.util.List;

import app.dialogs.AppUtils;
import io.realm.Realm;
import model.Channel;

/** The channel-list overlay's channels: focus shows the channel's programme details and EPG; a click switches to it. */
public class ChannelListAdapter extends ChannelRowAdapter {

    private final LiveTvFragment fragment;
    private final boolean favorites;
    private final boolean allChannels;

    public ChannelListAdapter(List<Channel> channels, Context context, LiveTvFragment fragment, boolean favorites, boolean allChannels,
                              boolean showLogos, Realm realm) {
        super(channels, context, showLogos);
        this.fragment = fragment;
        this.favorites = favorites;
        this.allChannels = allChannels;
    }

    @Override
    void onClick(Channel channel, int position) {
        fragment.switchChannel(channel, channels, position, favorites, allChannels);
    }

    @Override
    void onFocus(Channel channel, int position) {
        // The channel's programme index and the one after it are both passed: with an index of 4
        // the fragment gets 4 and 5. An index of -1 is passed as -1 for both rather than becoming
        // 0.
        int current = AppUtils.channelProgramIndex(channel);
        fragment.scheduleProgramDetails(channel, current, current == -1 ? -1 : current + 1);
    }
}
