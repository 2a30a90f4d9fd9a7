package screens;


import androidx.appcompat.app.AppCompatActivity;

import com.gardario.im.players.PlayerActivity;

/** A movie's or series' detail screen: a stream it is handed plays in the player; the player reads its cached stream URLs. */
public class DetailActivity extends AppCompatActivity {

    public static String cachedSource = "";
    public static String streamUrlOverride = "";
    public static String pendingQuality = "";

    public void openStream(String url) {
        startActivity(PlayerActivity.intentFor(this, url, getTitle().toString(), true, false));
    }
}
