package main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.gardario.im.maxxonline.R;

import java.text.DateFormat;
import java.util.Date;

import app.dialogs.RealmConfigProvider;
import io.realm.Realm;
import playlists.Playlist;

/**
 * The app's main activity (the launcher): it holds the static settings that the screens and
 * dialogs read, opens the database, restores the current playlist and hosts the screens in its
 * content area.
 */
public class AppSettings extends AppCompatActivity {

    private static final String CURRENT_PLAYLIST_KEY = "current_playlist";

    public static SharedPreferences preferences;
    public static Playlist currentPlaylist;
    public static String playlistName;

    public Realm realm;
    public MenuState viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        Realm.init(this);
        realm = Realm.getInstance(RealmConfigProvider.getConfiguration());
        viewModel = new ViewModelProvider(this).get(MenuState.class);
        setContentView(R.layout.activity_main);
        ((TextView) findViewById(R.id.alwaysClockTextView))
                .setText(DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date()));
        Playlist saved = realm.where(Playlist.class)
                .equalTo("id", preferences.getString(CURRENT_PLAYLIST_KEY, null)).findFirst();
        selectPlaylist(saved != null ? saved : realm.where(Playlist.class).findFirst(), false);
    }

    /** Makes the playlist the current one (remembered for the next start); {@code reload} is for the loaders. */
    public void selectPlaylist(Playlist playlist, boolean reload) {
        currentPlaylist = playlist;
        if (playlist == null) {
            return;
        }
        playlistName = playlist.getTitle();
        preferences.edit().putString(CURRENT_PLAYLIST_KEY, playlist.getId()).apply();
        viewModel.selectPlaylist(playlist.getId());
    }

    @Override
    protected void onDestroy() {
        realm.close();
        super.onDestroy();
    }
}
