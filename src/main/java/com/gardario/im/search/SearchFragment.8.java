package com.gardario.im.search;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;
import codec.StringDecoder;
import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;
import grid.SearchGridController;
import labels.LabelResolver;
import settings.AppSettings;
import text.TextDecoder;
import app.dialogs.AppUtils;

public class SearchFragment extends Fragment {

    private HorizontalGridView firstGrid;
    private HorizontalGridView movieGrid;
    private HorizontalGridView liveTvGrid;
    private HorizontalGridView seriesGrid;
    private TextView statusText;
    private String savedQuery;
    private SearchGridController searchModel;
    private boolean autoVoiceSearch;
    private boolean autoCancelB;
    private String currentQuery;
    private View rootView;
    private String pendingQuery;

    private void initViews(View view) {
        TextView status = statusText;
        int seed = StringDecoder.seed();
        String text;
        if (seed * 5 % seed == 0) {
            text = "";
        } else {
            text = TextDecoder.decode("", 100);
        }
        int flag = Integer.parseInt("");
        String adapterMarker = "";
        String marker;
        int step;
        if (flag != 0) {
            marker = "";
            step = 10;
        } else {
            text = StringDecoder.decode(text, 114);
            step = 11;
            marker = "";
        }
        int moviesId = 1;
        View root;
        int frameId;
        int counter;
        if (step != 0) {
            status.setText(text);
            root = this.rootView;
            frameId = R.id.frameLayout;
            marker = "";
            counter = 0;
        } else {
            counter = step + 10;
            root = null;
            frameId = 1;
        }
        if (Integer.parseInt(marker) != 0) {
            counter += 4;
        } else {
            AppUtils.beginSharedAxisTransition((ViewGroup) root.findViewById(frameId), true);
            counter += 10;
            marker = "";
        }
        View layout;
        if (counter != 0) {
            layout = this.rootView.findViewById(R.id.liveTvLayout);
            marker = "";
            counter = 0;
        } else {
            counter += 15;
            layout = null;
        }
        int markerValue = Integer.parseInt(marker);
        int programsVisibility = View.GONE;
        int seriesId;
        if (markerValue != 0) {
            counter += 14;
            seriesId = 1;
        } else {
            layout.setVisibility(View.GONE);
            layout = this.rootView;
            counter += 8;
            seriesId = R.id.seriesLayout;
            marker = "";
        }
        SearchFragment fragment;
        if (counter != 0) {
            layout.findViewById(seriesId).setVisibility(View.GONE);
            fragment = this;
            marker = "";
            counter = 0;
        } else {
            counter += 7;
            fragment = null;
        }
        View programsLayout;
        if (Integer.parseInt(marker) != 0) {
            counter += 10;
            programsLayout = null;
            programsVisibility = 0;
        } else {
            programsLayout = fragment.rootView.findViewById(R.id.programsLayout);
            counter += 12;
            marker = "";
        }
        if (counter != 0) {
            programsLayout.setVisibility(programsVisibility);
            programsLayout = this.rootView;
            moviesId = R.id.moviesLayout;
            marker = "";
            counter = 0;
        } else {
            counter += 12;
        }
        RecyclerView grid;
        if (Integer.parseInt(marker) != 0) {
            counter += 6;
            adapterMarker = marker;
            grid = null;
        } else {
            programsLayout.findViewById(moviesId).setVisibility(View.VISIBLE);
            grid = firstGrid;
            counter += 4;
        }
        if (counter != 0) {
            grid.setAdapter(null);
            grid = seriesGrid;
            adapterMarker = "";
        }
        if (Integer.parseInt(adapterMarker) == 0) {
            grid.setAdapter(null);
            liveTvGrid.setAdapter(null);
        }
        int querySeed = StringDecoder.seed();
        String encodedQuery = querySeed * 4 % querySeed == 0 ? "" : StringDecoder.decode("", 109);
        if (Integer.parseInt("") == 0) {
            currentQuery = StringDecoder.decode(encodedQuery, 184);
        }
        refreshSearch();
        int searchSeed = StringDecoder.seed();
        search(StringDecoder.decode(searchSeed * 2 % searchSeed != 0 ? LabelResolver.decode("", 76, 106)
                : "", 3477));
        SearchGridController model = this.searchModel;
        if (model != null) {
            model.bindGrid(movieGrid);
        }
    }

    private void showPlaylistHint(TextView hint, View toggle, boolean isChecked) {
        if (isChecked)
            hint.setText(R0(R.string.on_the_app_will_choose_all_playlists));
    }

    private void onPlaylistToggle(CompoundButton view, boolean isChecked) {
        int offset = 1;
        if (isChecked) {
            SharedPreferences.Editor editor = AppSettings.prefs.edit();
            int seed = FirebaseStorage$2.a();
            editor.putBoolean(FirebaseStorage$2.b(140,
                    seed * 4 % seed != 0 ? StringDecoder.decode("", 52) : ""), true).apply();
            autoVoiceSearch = true;
        } else {
            SharedPreferences.Editor editor = AppSettings.prefs.edit();
            int base;
            int extra;
            if (Integer.parseInt("") != 0) {
                base = 1;
                extra = 0;
            } else {
                offset = 15;
                base = 3;
                extra = 12;
            }
            int keyCode = base + (offset + extra);
            int seed = FirebaseStorage$2.a();
            editor.putBoolean(FirebaseStorage$2.b(keyCode,
                    seed * 3 % seed != 0 ? StringDecoder.decode("", 87) : ""), false).apply();
            autoVoiceSearch = false;
        }
    }

    private void showHistoryHint(TextView hint, View toggle, boolean isChecked) {
        if (isChecked)
            hint.setText(R0(R.string.on_the_app_will_not_saved_history));
    }

    private void onHistoryToggle(CompoundButton view, boolean isChecked) {
        int shift = 1;
        if (isChecked) {
            SharedPreferences.Editor editor = AppSettings.prefs.edit();
            int seed = LabelResolver.seed();
            editor.putBoolean(LabelResolver.decode(seed * 4 % seed == 0
                    ? ""
                    : FirebaseStorage$2.b(103, ""),
                    Integer.parseInt("") != 0 ? 1 : 262, 79), true).apply();
            autoCancelB = true;
        } else {
            SharedPreferences.Editor editor = AppSettings.prefs.edit();
            int seed = LabelResolver.seed();
            String encodedKey = seed * 4 % seed == 0 ? ""
                    : TextDecoder.decode("", 86);
            int key;
            if (Integer.parseInt("") != 0) {
                key = 0;
            } else {
                shift = 272;
                key = 62;
            }
            editor.putBoolean(LabelResolver.decode(encodedKey, shift, key), false).apply();
            autoCancelB = false;
        }
    }
}
