package com.gardario.im.recordings;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gardario.im.maxxonline.R;

/** The recordings screen's navigation directions (Safe Args style): its two ways out. */
public class PlaylistSummary {

    public static NavDirections primaryDestination() {
        return new ActionOnlyNavDirections(R.id.recordingsPrimaryDestination);
    }

    public static NavDirections secondaryDestination() {
        return new ActionOnlyNavDirections(R.id.recordingsSecondaryDestination);
    }
}
