package com.gardario.im.guides;

import androidx.appcompat.app.AppCompatActivity;

/** The remote control guide: the buttons settings' row 9, which the list never shows (it has 9 rows, 0 to 8). */
public class RemoteGuideActivity extends AppCompatActivity {
}
