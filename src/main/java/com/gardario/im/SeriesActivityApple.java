package com.gardario.im;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import model.Episode;

/** The series player screen the sources menu starts instead of the default player; an episode it is handed plays in the player. */
public class SeriesActivityApple extends AppCompatActivity {

    public void openEpisode(Episode episode, int position) {
        startActivity(new Intent().setClassName(this, "com.gardario.im.players.PlayerActivity")
                .setData(Uri.parse(episode.getUrl())).putExtra(Intent.EXTRA_TITLE, episode.getTitle())
                .putExtra(Intent.EXTRA_INDEX, position));
    }
}
