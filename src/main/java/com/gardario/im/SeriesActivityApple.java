package com.gardario.im;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.gardario.im.players.PlayerActivity;

import model.Episode;

/** The series player screen the sources menu starts instead of the default player; an episode it is handed plays in the player. */
public class SeriesActivityApple extends AppCompatActivity {

    public void openEpisode(Episode episode, int position) {
        startActivity(PlayerActivity.intentFor(this, episode.getUrl(), episode.getTitle(), true, false)
                .putExtra(Intent.EXTRA_INDEX, position));
    }
}
