package screens;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

/** A movie's or series' detail screen: a stream it is handed plays in the player; the player reads its cached stream URLs. */
public class DetailActivity extends AppCompatActivity {

    public static String cachedSource = "";
    public static String streamUrlOverride = "";
    public static String pendingQuality = "";

    public void openStream(String url) {
        startActivity(new Intent().setClassName(this, "com.gardario.im.players.PlayerActivity").setData(Uri.parse(url)));
    }
}
