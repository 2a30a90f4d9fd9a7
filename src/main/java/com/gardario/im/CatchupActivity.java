package com.gardario.im;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gardario.im.maxxonline.R;

import labels.LabelResolver;

/**
 * The catch-up screen of a source chosen in the sources menu (its server, user and password come as extras).
 * Its own code is not in the first commit: it shows which source it was opened for, under the keys the menu
 * puts them under, and Back returns to the main screen.
 */
public class CatchupActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catchup);
        String title = getIntent().getStringExtra(LabelResolver.resolve("", 181, 36));
        String url = getIntent().getStringExtra(LabelResolver.resolve("", 9, 103));
        ((TextView) findViewById(R.id.catchupTitle)).setText(title != null ? title : getString(R.string.catchup_main_source));
        ((TextView) findViewById(R.id.catchupSource)).setText(url != null ? url : "");
    }
}
