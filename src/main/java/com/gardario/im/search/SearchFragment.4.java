package com.gardario.im.search;

import android.view.View;
import android.widget.ImageButton;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.SearchBar;

import com.google.android.material.chip.Chip;
import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;
import app.dialogs.AppUtils;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import menu.MenuState;

import tables.StringTable;

import org.json.JSONArray;
import org.json.JSONObject;
import sources.SourceEntry;
import grid.SearchGridController;

import decoding.StringDecoder;
import textcodec.TextDecoder;
import labels.LabelResolver;
import disposables.Disposable;
import schedulers.Schedulers;
import mainthread.AndroidSchedulers;
import playlists.Playlist;

public class SearchFragment extends Fragment {

    private String currentMode;
    private Realm realm;
    private MenuState viewModel;
    private SearchGridController searchModel;
    private HorizontalGridView liveTvGrid;
    private View rootView;
    private SearchBar searchBar;
    private ImageButton voiceButton;
    private ImageButton backButton;
    private ImageButton filterButton;
    private ImageButton clearButton;
    private Chip allChip, chipDefault, chipSaved, chipText;
    private Disposable sendDisposable;
    private String queryText;
    private final String tag;
    private String currentCategory;

    private void applyInitialQuery() {
        MenuState state = viewModel;
        int parsed = Integer.parseInt("");
        SearchFragment fragment = null;
        int first;
        String type;
        int second;
        int third;
        int fourth;
        int flag;
        if (parsed != 0) {
            first = 0;
            type = null;
            second = 0;
            third = 0;
            fourth = 0;
            flag = 7;
        } else {
            type = state.type;
            second = 49;
            first = 105;
            third = 49;
            fourth = 105;
            flag = 10;
        }
        int key;
        int seed;
        if (flag != 0) {
            key = third + (first + second) + fourth;
            seed = FirebaseStorage$2.a();
        } else {
            key = 1;
            seed = 1;
        }
        if (type.equalsIgnoreCase(FirebaseStorage$2.b(key,
                seed * 3 % seed == 0 ? ""
                : FirebaseStorage$2.b(80, "")))) {
            SearchGridController searchGridController = this.searchModel;
            if (searchGridController != null) {
                int seed1 = FirebaseStorage$2.a();
                searchGridController.selectSection(FirebaseStorage$2.b(1961,
                        seed1 * 4 % seed1 != 0 ? StringTable.decode(85, "") : ""));
            }
            List<String> keywords = viewModel.keywords;
            if (keywords != null && !keywords.isEmpty()) {
                View view = allChip;
                SearchBar bar;
                SearchFragment fragment1;
                if (Integer.parseInt("") != 0) {
                    bar = null;
                    fragment1 = null;
                } else {
                    view.performClick();
                    bar = searchBar;
                    fragment1 = this;
                }
                bar.setSearchQuery(Arrays.toString(fragment1.viewModel.keywords.toArray()));
                runSearch(null, viewModel.keywords);
            } else {
                String text = viewModel.text;
                if (text != null && !text.isEmpty()) {
                    View view = chipText;
                    SearchBar bar;
                    if (Integer.parseInt("") != 0) {
                        bar = null;
                    } else {
                        view.performClick();
                        bar = searchBar;
                        fragment = this;
                    }
                    bar.setSearchQuery(fragment.viewModel.text);
                    searchFor(viewModel.text);
                } else {
                    String keyword = viewModel.keyword;
                    if (keyword != null && !keyword.isEmpty()) {
                        View view = allChip;
                        SearchBar bar;
                        SearchFragment fragment1;
                        if (Integer.parseInt("") != 0) {
                            bar = null;
                            fragment1 = null;
                        } else {
                            view.performClick();
                            bar = searchBar;
                            fragment1 = this;
                        }
                        bar.setSearchQuery(fragment1.viewModel.keyword);
                        runSearch(viewModel.keyword, null);
                    }
                }
            }
        }
    }

    private void bindListeners() {
        try {
            View button = this.backButton;
            if (Integer.parseInt("") == 0) {
                SearchFragment fragment = this;
                button.setOnClickListener(clicked -> fragment.onCategoryClicked(clicked));
                button = filterButton;
            }
            SearchFragment fragment = this;
            button.setOnClickListener(clicked -> fragment.onSearchClicked(clicked));
            View voice = voiceButton;
            int parsed = Integer.parseInt("");
            String zero = "";
            String type = null;
            String text;
            View current;
            int step;
            if (parsed != 0) {
                text = "";
                current = null;
                step = 13;
            } else {
                voice.setOnClickListener(clicked -> fragment.runSearchTransaction(clicked));
                current = allChip;
                text = "";
                step = 12;
            }
            int second = 0;
            if (step != 0) {
                current.setOnClickListener(clicked -> fragment.showLiveTvResults(clicked));
                current = chipSaved;
                text = "";
                step = 0;
            } else {
                step += 11;
            }
            if (Integer.parseInt(text) != 0) {
                step += 6;
            } else {
                current.setOnClickListener(clicked -> fragment.initViews(clicked));
                current = chipDefault;
                step += 6;
                text = "";
            }
            if (step != 0) {
                current.setOnClickListener(clicked -> fragment.showSeriesResults(clicked));
                current = chipText;
                text = "";
                step = 0;
            } else {
                step += 7;
            }
            int next;
            View clear;
            if (Integer.parseInt(text) != 0) {
                next = step + 12;
                clear = null;
                zero = text;
            } else {
                current.setOnClickListener(clicked -> fragment.showProgramResults(clicked));
                clear = clearButton;
                next = step + 12;
            }
            String mode;
            if (next != 0) {
                clear.setOnClickListener(clicked -> fragment.onVoiceClick(clicked));
                mode = this.currentMode;
                zero = "";
                next = 0;
            } else {
                next += 6;
                mode = null;
            }
            int total;
            int low1;
            int low2;
            int high1;
            int high2;
            if (Integer.parseInt(zero) != 0) {
                total = next + 13;
                low1 = 0;
                low2 = 0;
                high1 = 0;
                high2 = 0;
            } else {
                total = next + 15;
                low1 = 44;
                low2 = 44;
                high1 = 103;
                high2 = 103;
            }
            int seed2 = 1;
            int key;
            int seed;
            if (total != 0) {
                key = high2 + (low1 + high1 + low2);
                seed = StringTable.seed();
            } else {
                seed = 1;
                key = 1;
            }
            if (mode.equals(StringTable.decode(key,
                    seed * 2 % seed == 0 ? ""
                    : LabelResolver.decode("",
                    15, 32)))) {
                MenuState state = viewModel;
                String stateType;
                int add;
                int base;
                if (Integer.parseInt("") != 0) {
                    stateType = null;
                    add = 0;
                    base = 1;
                } else {
                    stateType = state.type;
                    base = 127;
                    add = 9;
                    second = 118;
                }
                int key1 = add + (second + base);
                int seed1 = StringTable.seed();
                if (stateType.equalsIgnoreCase(StringTable.decode(key1,
                        seed1 * 3 % seed1 == 0 ? "" : TextDecoder.decode("", 81)))) {
                    this.allChip.performClick();
                } else {
                    MenuState state1 = viewModel;
                    int key2;
                    if (Integer.parseInt("") != 0) {
                        key2 = 1;
                    } else {
                        type = state1.type;
                        seed2 = StringTable.seed();
                        key2 = 2835;
                    }
                    if (type.equalsIgnoreCase(StringTable.decode(key2,
                            seed2 * 4 % seed2 != 0 ? StringDecoder.decode("", 32)
                            : "")) && !this.viewModel.restricted) {
                        this.chipSaved.performClick();
                    } else {
                        this.chipDefault.performClick();
                        SearchGridController searchGridController = this.searchModel;
                        if (searchGridController != null) {
                            searchGridController.attachGrid(this.liveTvGrid);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Reads the identifiers stored next to the playlists (or the current section) and
    // queries the matching entries, then observes the results.
    private void loadResults(String query) {
        rootView.findViewById(R.id.seriesProgressBar).setVisibility(View.VISIBLE);
        RealmResults source;
        Throwable error;
        search: {
            List str;
            String part;
            try {
                str = new ArrayList<>();
                String section;
                int seed;
                if (Integer.parseInt("") != 0) {
                    section = null;
                    str = null;
                    seed = 1;
                } else {
                    section = searchModel.getSection();
                    seed = LabelResolver.seed();
                }
                boolean matches = section.equals(LabelResolver.decode(seed * 4 % seed != 0 ? FirebaseStorage$2.b(8, "")
                        : "", 33, 36));
                part = "";
                int step = 5;
                if (matches) {
                    for (Playlist playlist : searchModel.getPlaylists()) {
                        try {
                            StringBuilder builder = new StringBuilder().append(n0().getFilesDir()).append("")
                                    .append(playlist.getId());
                            int seed1 = LabelResolver.seed();
                            String jURL = builder.append(LabelResolver.decode(seed1 * 3 % seed1 != 0
                                    ? LabelResolver.decode("", 75, 40) : "", 226,
                                    48)).toString();
                            if (new File(jURL).exists()) {
                                StringBuilder builder1 = new StringBuilder();
                                int count;
                                String prefix;
                                if (Integer.parseInt("") != 0) {
                                    count = 5;
                                    prefix = null;
                                } else {
                                    builder1.append(n0().getFilesDir());
                                    prefix = "";
                                    count = 11;
                                }
                                if (count != 0) {
                                    builder1.append(prefix);
                                    builder1.append(playlist.getId());
                                }
                                int seed2 = LabelResolver.seed();
                                JSONObject object = AppUtils.readJsonFile(builder1.append(LabelResolver.decode(seed2 * 2 % seed2 != 0
                                        ? StringDecoder.decode("", 83)
                                        : "", 225, 105)).toString());
                                int seed3 = LabelResolver.seed();
                                JSONArray array = object.optJSONArray(LabelResolver.decode(seed3 * 5 % seed3 == 0 ? ""
                                        : StringTable.decode(59, ""), 5, 123));
                                for (int i = 0; i < array.length(); i++) {
                                    str.add(array.getString(i));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    RealmQuery realmQuery = this.realm.l2(SourceEntry.class);
                    int seed1 = LabelResolver.seed();
                    String field = seed1 * 4 % seed1 == 0 ? "" : TextDecoder.decode("", 36);
                    int key;
                    int flag;
                    int shift;
                    if (Integer.parseInt("") != 0) {
                        key = 1;
                        flag = 8;
                        shift = 0;
                    } else {
                        key = 282;
                        flag = 3;
                        shift = 69;
                    }
                    RealmQuery matching = (flag != 0 ? realmQuery.d(LabelResolver.decode(field, key, shift), query, Case.INSENSITIVE) : realmQuery).x();
                    int seed2 = LabelResolver.seed();
                    String field2;
                    if (seed2 * 4 % seed2 != 0) {
                        field2 = StringTable.decode(39, "");
                    } else {
                        field2 = "";
                    }
                    Object[] values;
                    if (Integer.parseInt("") != 0) {
                        values = null;
                    } else {
                        field2 = LabelResolver.decode(field2, 5, 85);
                        values = str.toArray(new String[0]);
                    }
                    RealmQuery filtered = matching.r(field2, (String[]) values);
                    int seed3 = LabelResolver.seed();
                    String sortField;
                    if (seed3 * 5 % seed3 != 0) {
                        sortField = StringTable.decode(57, "");
                    } else {
                        sortField = "";
                    }
                    int offset;
                    int base;
                    if (Integer.parseInt("") != 0) {
                        step = 10;
                        offset = 0;
                        base = 1;
                    } else {
                        offset = 46;
                        base = 224;
                    }
                    Sort order;
                    if (step != 0) {
                        sortField = LabelResolver.decode(sortField, base + offset, 4);
                        order = Sort.DESCENDING;
                    } else {
                        order = null;
                    }
                    int seed4 = LabelResolver.seed();
                    source = filtered.C(sortField, order, LabelResolver.decode(seed4 * 2 % seed4 == 0 ? "" : LabelResolver.decode("", 58, 30), -50, 95),
                            Sort.ASCENDING).n();
                    break search;
                }
            } catch (Exception e) {
                error = e;
                error.printStackTrace();
                return;
            }
            try {
                StringBuilder builder = new StringBuilder().append(n0().getFilesDir()).append("").append(searchModel.getSection());
                int seed = LabelResolver.seed();
                String suffix;
                if (seed * 2 % seed == 0) {
                    suffix = "";
                } else {
                    suffix = LabelResolver.decode("", 83, 11);
                }
                String jURL = builder.append(LabelResolver.decode(suffix, 198, 64)).toString();
                if (new File(jURL).exists()) {
                    StringBuilder builder1 = new StringBuilder();
                    int count;
                    if (Integer.parseInt("") != 0) {
                        part = null;
                        count = 5;
                    } else {
                        builder1.append(n0().getFilesDir());
                        count = 9;
                    }
                    if (count != 0) {
                        builder1.append(part);
                        part = searchModel.getSection();
                    }
                    StringBuilder builder2 = builder1.append(part);
                    int seed1 = LabelResolver.seed();
                    JSONObject object = AppUtils.readJsonFile(builder2.append(LabelResolver.decode(seed1 * 5 % seed1 == 0
                            ? "" : StringDecoder.decode("", 63),
                            Integer.parseInt("") != 0 ? 1 : 206, 95)).toString());
                    int seed2 = LabelResolver.seed();
                    JSONArray array = object.optJSONArray(LabelResolver.decode(seed2 * 4 % seed2 != 0 ? StringTable.decode(82, "")
                            : "", 140, 121));
                    for (int i = 0; i < array.length(); i++) {
                        str.add(array.getString(i));
                    }
                }
            } catch (Exception e) {
                Throwable cause = e;
                try {
                    cause.printStackTrace();
                } catch (Exception nested) {
                    error = nested;
                    error.printStackTrace();
                    return;
                }
            }
            try {
                RealmQuery realmQuery = this.realm.l2(SourceEntry.class);
                int seed = LabelResolver.seed();
                String field;
                if (seed * 2 % seed != 0) {
                    field = StringDecoder.decode("", 5);
                } else {
                    field = "";
                }
                SearchFragment fragment;
                if (Integer.parseInt("") != 0) {
                    fragment = null;
                } else {
                    field = LabelResolver.decode(field, 5, 59);
                    fragment = this;
                }
                RealmQuery sectionQuery = realmQuery.k(field, fragment.searchModel.getSection());
                int seed1 = LabelResolver.seed();
                String field1 = seed1 * 2 % seed1 != 0 ? LabelResolver.decode("", 104, 77) : "";
                int key;
                int flag;
                if (Integer.parseInt("") != 0) {
                    key = 1;
                    flag = 4;
                } else {
                    key = 184;
                    flag = 3;
                }
                RealmQuery matching = (flag != 0 ? sectionQuery.d(LabelResolver.decode(field1, key, 67), query, Case.INSENSITIVE) : sectionQuery).x();
                int seed2 = LabelResolver.seed();
                String field2;
                if (seed2 * 3 % seed2 == 0) {
                    field2 = "";
                } else {
                    field2 = FirebaseStorage$2.b(119, "");
                }
                int key1;
                int flag1;
                if (Integer.parseInt("") != 0) {
                    key1 = 1;
                    flag1 = 11;
                } else {
                    key1 = 294;
                    flag1 = 3;
                }
                Object[] values;
                if (flag1 != 0) {
                    field2 = LabelResolver.decode(field2, key1, 39);
                    values = str.toArray(new String[0]);
                } else {
                    values = null;
                }
                RealmQuery filtered = matching.r(field2, (String[]) values);
                int seed3 = LabelResolver.seed();
                String sortField = LabelResolver.decode(seed3 * 3 % seed3 == 0 ? "" : FirebaseStorage$2.b(85, ""),
                        Integer.parseInt("") != 0 ? 1 : 202, 122);
                Sort order = Sort.DESCENDING;
                int seed4 = LabelResolver.seed();
                source = filtered.C(sortField, order,
                        LabelResolver.decode(seed4 * 4 % seed4 != 0 ? StringDecoder.decode("", 89) : "",
                        Integer.parseInt("") != 0 ? 1 : 96, 37), Sort.ASCENDING).n();
            } catch (Exception e) {
                error = e;
                error.printStackTrace();
                return;
            }
        }
        try {
            if (this.sendDisposable != null) {
                this.sendDisposable.dispose();
            }
            this.sendDisposable = source.e().v(Schedulers.background())
                    .q(AndroidSchedulers.mainThread())
                    .j(result -> {
                        showTvShowResults(result);
                    })
                    .s();
            return;
        } catch (Exception e) {
            error = e;
        }
        error.printStackTrace();
    }
}
