package adapters;

import android.content.Context;

import com.gardario.im.LiveTvFragment;

import io.realm.RealmResults;
import model.Channel;

/** The last-viewed channels: a click opens the channel in its playlist and group. */
public class LastViewedAdapter extends ChannelRowAdapter {

    private final LiveTvFragment fragment;

    public LastViewedAdapter(RealmResults<Channel> channels, Context context, LiveTvFragment fragment, boolean showLogos) {
        super(channels, context, showLogos);
        this.fragment = fragment;
    }

    @Override
    void onClick(Channel channel, int position) {
        fragment.selectChannelInPlaylist(channel);
    }
}
