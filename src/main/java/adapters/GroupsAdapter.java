/*
 * Channel rows that schedule channel info on focus. A click on a channel other than
 * AppSettings.currentChannel previews it through the activity, and a click on the current channel
 * goes to onChannelClick with false.
 */
package adapters;

import android.content.Context;

import com.gardario.im.LiveTvFragment;

import java.util.List;

import io.realm.Realm;
import io.realm.RealmResults;
import main.AppSettings;
import model.Channel;

/** The channel panel's channel list (the main activity's): focus shows the channel's EPG; a click previews, then plays. */
public class GroupsAdapter extends ChannelRowAdapter {

    private final LiveTvFragment fragment;

    public GroupsAdapter(RealmResults<Channel> channels, Context context, LiveTvFragment fragment, boolean compact, int displayMode,
                         List<String> marked, String currentName, boolean showLogos, Realm realm) {
        super(channels, context, showLogos);
        this.fragment = fragment;
    }

    @Override
    void onClick(Channel channel, int position) {
        // The context must be the AppSettings activity, because it is cast for previewChannel. A
        // second click on the channel, once it is current, goes to the fragment instead.
        if (!channel.equals(AppSettings.currentChannel)) {
            ((AppSettings) context).previewChannel(channel, position);
        } else {
            fragment.onChannelClick(channel, position, false);
        }
    }

    @Override
    void onFocus(Channel channel, int position) {
        fragment.scheduleChannelInfo(channel, channel.getEpg(), channel.getGroup(), position);
    }
}
