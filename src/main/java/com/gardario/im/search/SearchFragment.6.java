package com.gardario.im.search;

import android.content.SharedPreferences;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.HorizontalGridView;
import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import java.util.AbstractCollection;
import jb.AppSettings;
import kb.StringTable;
import sc.SearchHistoryAdapter;
import tc.SearchHistoryEntry;
import vd.Cache;
import vd.ResultDisplay;
import vj.StringDecoder;
import vk.TextDecoder;
import xk.LabelResolver;

public class SearchFragment extends Fragment {

    private HorizontalGridView fifthGrid;
    private Realm realm;
    private boolean autoVoiceSearch;
    private boolean defaultVoiceSearch;
    private boolean busy;
    private String currentMode;
    private View rootView;
    private final String label;

    // Field names and keys are stored encoded and decoded at runtime.
    private void performSearch(String query) {
        int seed = StringTable.seed();
        String cacheKey = StringTable.decode(6,
                seed * 3 % seed != 0 ? TextDecoder.decode("", 50)
                : "");
        int flag = Integer.parseInt("");
        int adapterStep = 13;
        SearchHistoryAdapter searchHistoryAdapter = null;
        SearchFragment fragment;
        SearchFragment target;
        String check;
        int step;
        if (flag != 0) {
            check = "";
            fragment = null;
            target = null;
            step = 13;
        } else {
            Cache.put(ResultDisplay.create(cacheKey), this);
            step = 15;
            check = "";
            fragment = this;
            target = fragment;
        }
        boolean hasHistory = false;
        HorizontalGridView grid;
        if (step != 0) {
            grid = (HorizontalGridView) fragment.rootView.findViewById(R.id.searchHistoryGrid);
            check = "";
            step = 0;
        } else {
            step += 10;
            grid = null;
        }
        Realm db;
        Class entryClass;
        if (Integer.parseInt(check) != 0) {
            step += 9;
            db = null;
            entryClass = null;
        } else {
            target.fifthGrid = grid;
            db = realm;
            step += 10;
            entryClass = SearchHistoryEntry.class;
        }
        RealmQuery realmQuery;
        int offsetA;
        int offsetB;
        int offsetC;
        if (step != 0) {
            realmQuery = db.where(entryClass);
            offsetA = 39;
            offsetB = 97;
            offsetC = 136;
        } else {
            realmQuery = null;
            offsetA = 0;
            offsetB = 0;
            offsetC = 1;
        }
        int fieldOffset = offsetA + (offsetC + offsetB);
        int seed2 = StringTable.seed();
        String filterField = StringTable.decode(fieldOffset, seed2 * 2 % seed2 == 0 ? "" : TextDecoder.decode("", 21));
        int sortOffset;
        if (Integer.parseInt("") != 0) {
            sortOffset = 1;
        } else {
            realmQuery = realmQuery.k(filterField, query);
            sortOffset = 299;
        }
        int seed3 = StringTable.seed();
        String sortField = StringTable.decode(sortOffset, seed3 * 4 % seed3 != 0 ? TextDecoder.decode("", 60) : "");
        AbstractCollection results;
        if (Integer.parseInt("") != 0) {
            results = null;
        } else {
            RealmResults found = realmQuery.sort(sortField, Sort.DESCENDING).m();
            searchHistoryAdapter = new SearchHistoryAdapter(found, n0(), this);
            adapterStep = 8;
            results = found;
        }
        if (adapterStep != 0) {
            fifthGrid.setAdapter(searchHistoryAdapter);
        }
        fifthGrid.setNumRows(1);
        updateHistoryViews(!results.isEmpty() ? true : hasHistory);
    }

    private void loadPreferences() {
        SharedPreferences preferences = AppSettings.preferences;
        int flag = Integer.parseInt("");
        int busyStep = 8;
        int voiceStep = 15;
        int lowPart = 0;
        int partA;
        int partB;
        int stage;
        int partC;
        int partD;
        if (flag != 0) {
            partA = 0;
            partB = 0;
            stage = 8;
            partC = 0;
            partD = 0;
        } else {
            partA = 123;
            partB = 123;
            stage = 6;
            partC = 15;
            partD = 15;
        }
        int highPart = 1;
        int autoKeyOffset;
        int seed;
        if (stage != 0) {
            autoKeyOffset = partB + (partC + partA + partD);
            seed = FirebaseStorage$2.a();
        } else {
            seed = 1;
            autoKeyOffset = 1;
        }
        String autoKey = FirebaseStorage$2.b(autoKeyOffset, seed * 2 % seed != 0 ? StringDecoder.decode("", 119) : "");
        if (Integer.parseInt("") == 0) {
            autoVoiceSearch = preferences.getBoolean(autoKey, false);
            preferences = AppSettings.preferences;
        }
        int seed2 = FirebaseStorage$2.a();
        String busyKey = FirebaseStorage$2.b(144,
                seed2 * 3 % seed2 == 0 ? ""
                : TextDecoder.decode("", 66));
        if (Integer.parseInt("") == 0) {
            busy = preferences.getBoolean(busyKey, false);
            preferences = AppSettings.preferences;
            busyStep = 3;
        }
        int seed3;
        int voiceKeyOffset;
        if (busyStep != 0) {
            seed3 = FirebaseStorage$2.a();
            voiceKeyOffset = 18;
        } else {
            seed3 = 1;
            voiceKeyOffset = 1;
        }
        String voiceKey = FirebaseStorage$2.b(voiceKeyOffset,
                seed3 * 2 % seed3 != 0 ? TextDecoder.decode("", 116) : "");
        if (Integer.parseInt("") == 0) {
            defaultVoiceSearch = preferences.getBoolean(voiceKey, false);
            preferences = AppSettings.preferences;
            voiceStep = 5;
        }
        if (voiceStep != 0) {
            lowPart = 34;
            highPart = 88;
        }
        int modeKeyOffset = lowPart + highPart;
        int seed4 = FirebaseStorage$2.a();
        String modeKey = FirebaseStorage$2.b(modeKeyOffset,
                seed4 * 5 % seed4 != 0 ? StringTable.decode(7, "") : "");
        int seed5 = FirebaseStorage$2.a();
        currentMode = preferences.getString(modeKey,
                FirebaseStorage$2.b(1891, seed5 * 2 % seed5 == 0 ? "" : LabelResolver.decode("", 93, 22)));
    }
}
