package main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gardario.im.maxxonline.R;

import java.text.DateFormat;
import java.util.Date;

/**
 * The app's main activity (the launcher): it holds the static settings that the screens and
 * dialogs read and hosts the screens in its content area.
 */
public class AppSettings extends AppCompatActivity {

    public static SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        setContentView(R.layout.activity_main);
        ((TextView) findViewById(R.id.alwaysClockTextView))
                .setText(DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date()));
    }
}
