/*
 * Builds the Sports screen's two navigation actions, each an action-only direction with no
 * arguments.
 */
package com.gardario.im.sports;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gardario.im.maxxonline.R;

/** The Sports screen's navigation directions (R.xml.main_navigation). */
public class PlaylistSummary {

    /**
     * Each call returns a new object; only the action id differs.
     */
    public static NavDirections toChannelList() {
        return new ActionOnlyNavDirections(R.id.action_sports_to_channel_list);
    }

    public static NavDirections toHome() {
        return new ActionOnlyNavDirections(R.id.action_sports_to_home);
    }
}
