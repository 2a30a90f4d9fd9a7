package com.gardario.im;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import model.Episode;

/** A series' screen: what the external-player chooser calls on it (the internal player opens the episode). */
public class SeriesActivityApple extends AppCompatActivity {

    public void openEpisode(Episode episode, int position) {
        startActivity(new Intent().setClassName(this, "com.gardario.im.players.PlayerActivity").setData(Uri.parse(episode.getUrl())));
    }
}
