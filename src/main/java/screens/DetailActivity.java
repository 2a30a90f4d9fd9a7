package screens;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

/** A movie's detail screen: what the external-player chooser calls on it (the internal player opens the stream). */
public class DetailActivity extends AppCompatActivity {

    public void openStream(String url) {
        startActivity(new Intent().setClassName(this, "com.gardario.im.players.PlayerActivity").setData(Uri.parse(url)));
    }
}
