/*
 * Shows the player's next-episode panel once, on the main thread, and starts the player's
 * autoHideTimer; the panel's button cancels that timer and plays the following episode.
 */
package com.gardario.im.players;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.gardario.im.maxxonline.R;

/** The player's main-thread handler: message 0 (the episode is nearly over) offers the next episode with a countdown. */
class UiHandler extends Handler {

    private final PlayerActivity activity;

    UiHandler(PlayerActivity activity) {
        // Bound to the main looper, so the views are touched on the UI thread wherever the message
        // is sent from.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // Does nothing unless what is 0, the panel hasn't been shown yet, and a next episode
        // exists: with 5 episodes and currentIndex 4, 4 + 1 >= 5, so it returns.
        if (message.what != 0 || activity.autoNextTriggered || activity.episodes == null
                || activity.currentIndex + 1 >= activity.episodes.size()) {
            return;
        }
        // Set before the panel shows, so a repeated message 0 does nothing.
        activity.autoNextTriggered = true;
        LinearLayout nextEpisodeLayout = activity.findViewById(R.id.nextEpisodeLayout);
        Button nextEpisodeButton = activity.findViewById(R.id.nextEpisodeButton);
        nextEpisodeLayout.setVisibility(View.VISIBLE);
        nextEpisodeButton.requestFocus();
        nextEpisodeButton.setOnClickListener(v -> {
            activity.autoHideTimer.cancel();
            PlayerActivity.invokeShowEpisode(activity, activity.episodes.get(activity.currentIndex + 1));
        });
        activity.autoHideTimer.start();
    }
}
