/*
 * Stand-in for NoNonsense-FilePicker's com.nononsenseapps.filepicker.FilePickerActivity. It shows no
 * picker: it returns at once the folder it is handed (the EXTRA_START_PATH extra) as the picked one,
 * RESULT_OK with a file:// Uri; when it is handed no existing folder, it ends RESULT_CANCELED.
 */
package com.nononsenseapps.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;

public class FilePickerActivity extends Activity {

    public static final String EXTRA_START_PATH = "nononsense.intent.START_PATH";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String start = getIntent().getStringExtra(EXTRA_START_PATH);
        if (start == null || !new File(start).isDirectory()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(new File(start))));
        }
        finish();
    }
}
