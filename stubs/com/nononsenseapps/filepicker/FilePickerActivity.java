/*
 * Stand-in for NoNonsense-FilePicker's com.nononsenseapps.filepicker.FilePickerActivity. It shows no
 * picker: it ends at once with RESULT_CANCELED (no file picked), unless the Intent that starts it
 * carries a Uri (setData), which a test uses to pick that file: then RESULT_OK with that Uri.
 */
package com.nononsenseapps.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class FilePickerActivity extends Activity {

    // The extras the app puts (under hidden keys) when it opens the picker; the stand-in reads none.
    public static final String EXTRA_START_PATH = "nononsense.intent.START_PATH";
    public static final String EXTRA_MODE = "nononsense.intent.MODE";
    public static final String EXTRA_ALLOW_CREATE_DIR = "nononsense.intent.ALLOW_CREATE_DIR";
    public static final String EXTRA_ALLOW_MULTIPLE = Intent.EXTRA_ALLOW_MULTIPLE;
    public static final int MODE_DIR = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri picked = getIntent().getData();
        if (picked == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().setData(picked));
        }
        finish();
    }
}
