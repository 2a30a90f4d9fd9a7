/* Stand-in for NoNonsense-FilePicker's com.nononsenseapps.filepicker.Utils (the app's picker.PickerResults): reads a picker's result. */
package com.nononsenseapps.filepicker;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Utils {

    /** The picked Uris: the result's data, or each item of its ClipData when several were picked. */
    public static List<Uri> getSelectedFilesFromResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /** The file of a picked Uri: a file:// Uri, or a content:// Uri whose path starts with "/root". */
    public static File getFileForUri(Uri uri) {
        String path = uri.getPath();
        if ("file".equals(uri.getScheme()) && path != null) {
            return new File(path);
        }
        if ("content".equals(uri.getScheme()) && path != null && path.startsWith("/root/")) {
            return new File(path.substring("/root".length()));
        }
        throw new IllegalArgumentException("Not a picked file: " + uri);
    }
}
