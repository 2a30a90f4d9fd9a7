package com.gardario.im.search;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;
import app.dialogs.AppUtils;
import app.dialogs.RealmConfigProvider;
import io.realm.Realm;
import io.realm.RealmQuery;
import java.util.Locale;

import jb.MenuState;
import jb.AppSettings;

import kb.StringTable;
import sc.SearchGridController;

import tc.SearchHistoryEntry;

import vj.StringDecoder;

import vk.TextDecoder;

import xk.LabelResolver;

import ig.ChildSelectionListener;

public class SearchFragment extends Fragment {
    private HorizontalGridView mLiveTvGridView;
    private HorizontalGridView mMovieGridView;
    private HorizontalGridView mSeriesGridView;
    private HorizontalGridView mProgramTvGridView;
    private TextView mChannelsSizeTextView;
    private TextView mProgramsSizeTextView;
    private TextView mSeriesSizeTextView;
    private MenuState mAppViewModel;
    private String mLabel;
    private ActivityResultLauncher<Intent> mSpeechRecognitionResult;
    private SearchGridController mVideoSearchModel;
    private ChildSelectionListener mOnFocusChangeListener;
    private String mQuery;
    private View mView;
    private final String mDefaultQuery;
    private String mLabel2;

    private void startSpeechRecognition() {
        try {
            Context context = n0();
            int seed = TextDecoder.seed();
            int permissionState = ContextCompat.checkSelfPermission(context,
                    TextDecoder.decode(seed * 5 % seed != 0 ? StringTable.decode(36, "")
                    : "", 254));
            int key = 105;
            // Without the permission, request it instead of launching the intent
            if (permissionState != 0 && Build.VERSION.SDK_INT >= 23) {
                FragmentActivity activity = h0();
                String[] permissions;
                String[] requested;
                int seed2;
                int index;
                if (Integer.parseInt("") != 0) {
                    permissions = null;
                    requested = null;
                    seed2 = 1;
                    index = 1;
                } else {
                    permissions = new String[1];
                    seed2 = TextDecoder.seed();
                    index = 0;
                    requested = permissions;
                }
                String text = seed2 * 4 % seed2 == 0 ? ""
                        : LabelResolver.decode("", 66, 55);
                int offset;
                if (Integer.parseInt("") != 0) {
                    key = 1;
                    offset = 0;
                } else {
                    offset = 51;
                }
                permissions[index] = TextDecoder.decode(text, key + offset);
                ActivityCompat.requestPermissions(activity, requested, 1);
                return;
            }
            int seed3;
            Intent intent = new Intent(TextDecoder.decode((seed3 = TextDecoder.seed()) * 4 % seed3 == 0
                    ? ""
                    : StringTable.decode(96, ""), 71));
            int seed4 = TextDecoder.seed();
            String extraName = TextDecoder.decode(seed4 * 2 % seed4 == 0 ? ""
                    : StringTable.decode(105, ""), -99);
            int seed5 = TextDecoder.seed();
            intent.putExtra(extraName,
                    TextDecoder.decode(seed5 * 3 % seed5 != 0 ? LabelResolver.decode("", 121, 50) : "", 154));
            int seed6 = TextDecoder.seed();
            intent.putExtra(TextDecoder.decode(seed6 * 4 % seed6 != 0 ? StringTable.decode(108, "")
                    : "", 276), Locale.getDefault());
            int seed7 = TextDecoder.seed();
            String extraName2 = TextDecoder.decode(seed7 * 2 % seed7 != 0
                    ? TextDecoder.decode("",
                    103) : "", 185);
            int seed8 = TextDecoder.seed();
            intent.putExtra(extraName2,
                    TextDecoder.decode(seed8 * 4 % seed8 != 0 ? StringTable.decode(107, "")
                    : "", 7));
            try {
                mSpeechRecognitionResult.launch(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                Context toastContext = n0();
                int seed9 = TextDecoder.seed();
                String message = seed9 * 2 % seed9 == 0
                        ? ""
                        : LabelResolver.decode("", 52, 25);
                int messageKey;
                int messageOffset;
                if (Integer.parseInt("") != 0) {
                    messageKey = 39;
                    messageOffset = 1;
                } else {
                    messageKey = 119;
                    messageOffset = 197;
                }
                Toast.makeText(toastContext, TextDecoder.decode(message, messageKey + messageOffset), 1).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Context context = n0();
            int seed = TextDecoder.seed();
            String message = seed * 3 % seed == 0 ? ""
                    : StringTable.decode(79, "");
            int parsed = Integer.parseInt("");
            int extra = 34;
            int messageKey;
            int messageOffset;
            if (parsed != 0) {
                messageKey = 34;
                messageOffset = 1;
                extra = 0;
            } else {
                messageKey = 106;
                messageOffset = 140;
            }
            Toast.makeText(context, TextDecoder.decode(message, messageKey + (messageOffset + extra)), 1).show();
        }
    }

    private static void saveRecord(SearchHistoryEntry entry, Realm realm) {
        try {
            realm.U1(entry);
        } catch (ParseException e) {}
    }

    private static void closeRealm2(Realm realm) {
        realm.close();
    }

    private void persistQuery(String query, Realm realm) {
        try {
            mAppViewModel.searchStore.getHistory().setQuery(query);
        } catch (ParseException e) {}
    }

    private void setHostNavigationReady() {
        try {
            ((AppSettings) h0()).setNavigationState(false, false);
        } catch (ParseException e) {}
    }

    private void displayMatchingSeries(View view) {
        TextView titleView = mSeriesSizeTextView;
        int seed = LabelResolver.seed();
        String text = seed * 2 % seed == 0 ? "" : StringTable.decode(112, "");
        int parsed = Integer.parseInt("");
        int step = 8;
        String flag = "";
        int state;
        String marker;
        if (parsed != 0) {
            marker = "";
            state = 8;
        } else {
            titleView.setText(LabelResolver.decode(text, 158, 25));
            marker = "";
            state = 15;
        }
        int offset = 0;
        View layout;
        int counter;
        if (state != 0) {
            layout = mView.findViewById(R.id.frameLayout);
            marker = "";
            counter = 0;
        } else {
            counter = state + 15;
            layout = null;
        }
        int parsed2 = Integer.parseInt(marker);
        int key = 1;
        if (parsed2 != 0) {
            counter += 15;
        } else {
            AppUtils.toggleViewGroup((ViewGroup) layout, true);
            layout = mView;
            counter += 5;
            marker = "";
        }
        // Hide the other sections; only the series row stays visible
        if (counter != 0) {
            layout.findViewById(R.id.liveTvLayout).setVisibility(8);
            marker = "";
            counter = 0;
        } else {
            counter += 13;
        }
        View sectionLayout;
        if (Integer.parseInt(marker) != 0) {
            counter += 12;
            sectionLayout = null;
        } else {
            sectionLayout = mView.findViewById(R.id.programsLayout);
            counter += 12;
            marker = "";
        }
        int layoutId;
        if (counter != 0) {
            sectionLayout.setVisibility(8);
            sectionLayout = mView;
            layoutId = R.id.moviesLayout;
            marker = "";
            counter = 0;
        } else {
            counter += 11;
            layoutId = 1;
        }
        SearchFragment fragment;
        if (Integer.parseInt(marker) != 0) {
            counter += 10;
            fragment = null;
        } else {
            sectionLayout.findViewById(layoutId).setVisibility(8);
            counter += 7;
            fragment = this;
            marker = "";
        }
        View seriesLayout;
        if (counter != 0) {
            seriesLayout = fragment.mView.findViewById(R.id.seriesLayout);
            marker = "";
            counter = 0;
        } else {
            counter += 4;
            seriesLayout = null;
        }
        if (Integer.parseInt(marker) != 0) {
            counter += 7;
            flag = marker;
        } else {
            seriesLayout.setVisibility(0);
            mLiveTvGridView.setAdapter(null);
            counter += 5;
        }
        SearchFragment target;
        if (counter != 0) {
            mProgramTvGridView.setAdapter(null);
            target = this;
            flag = "";
        } else {
            target = null;
        }
        int seed2;
        if (Integer.parseInt(flag) != 0) {
            seed2 = 1;
        } else {
            target.mMovieGridView.setAdapter(null);
            seed2 = LabelResolver.seed();
            target = this;
        }
        String queryText = seed2 * 4 % seed2 != 0 ? StringTable.decode(106, "")
                : "";
        if (Integer.parseInt("") != 0) {
            step = 7;
        } else {
            key = 222;
            offset = 118;
        }
        if (step != 0) {
            target.mQuery = LabelResolver.decode(queryText, key, offset);
            applyQuery();
        }
        int seed3 = LabelResolver.seed();
        performSearch(LabelResolver.decode(seed3 * 2 % seed3 != 0
                ? TextDecoder.decode("",
                82) : "", 297, 82));
        SearchGridController searchModel = this.mVideoSearchModel;
        if (searchModel != null) {
            searchModel.setActiveGrid(mSeriesGridView);
        }
    }

    private void displayMatchingProgramTv(View view) {
        TextView titleView = mProgramsSizeTextView;
        int seed = TextDecoder.seed();
        String text = seed * 2 % seed != 0 ? FirebaseStorage$2.b(84, "") : "";
        int key;
        if (Integer.parseInt("") != 0) {
            key = 5;
        } else {
            key = 123;
        }
        key += 113;
        titleView.setText(TextDecoder.decode(text, key));
        ViewGroup group = Integer.parseInt("") != 0 ? null : (ViewGroup) this.mView.findViewById(R.id.frameLayout);
        int layoutId = 1;
        AppUtils.toggleViewGroup(group, true);
        View root = this.mView;
        int parsed = Integer.parseInt("");
        String flag = "";
        int state;
        SearchFragment fragment;
        String marker;
        // Hide the other sections; only the programs row stays visible
        if (parsed != 0) {
            state = 7;
            fragment = null;
            marker = "";
        } else {
            root.findViewById(R.id.liveTvLayout).setVisibility(8);
            fragment = this;
            marker = "";
            state = 14;
        }
        View layout;
        int counter;
        int visibility;
        if (state != 0) {
            layout = fragment.mView.findViewById(R.id.moviesLayout);
            marker = "";
            counter = 0;
            visibility = 8;
        } else {
            counter = state + 14;
            layout = null;
            visibility = 0;
        }
        if (Integer.parseInt(marker) != 0) {
            counter += 13;
        } else {
            layout.setVisibility(visibility);
            layout = this.mView;
            counter += 12;
            layoutId = R.id.seriesLayout;
            marker = "";
        }
        if (counter != 0) {
            layout.findViewById(layoutId).setVisibility(8);
            layout = this.mView;
            marker = "";
            counter = 0;
        } else {
            counter += 10;
        }
        if (Integer.parseInt(marker) != 0) {
            counter += 15;
            flag = marker;
        } else {
            layout.findViewById(R.id.programsLayout).setVisibility(0);
            counter += 12;
        }
        SearchFragment target;
        if (counter != 0) {
            mLiveTvGridView.setAdapter(null);
            target = this;
            flag = "";
        } else {
            target = null;
        }
        RecyclerView grid;
        if (Integer.parseInt(flag) != 0) {
            grid = null;
        } else {
            target.mSeriesGridView.setAdapter(null);
            grid = mMovieGridView;
        }
        grid.setAdapter(null);
        int seed2 = TextDecoder.seed();
        String queryText = seed2 * 2 % seed2 == 0 ? "" : TextDecoder.decode("", 84);
        if (Integer.parseInt("") == 0) {
            mQuery = TextDecoder.decode(queryText, -48);
        }
        applyQuery();
        int seed3 = TextDecoder.seed();
        performSearch(TextDecoder.decode(seed3 * 2 % seed3 != 0 ? StringTable.decode(48, "") : "", 58));
        SearchGridController searchModel = this.mVideoSearchModel;
        if (searchModel != null) {
            searchModel.setActiveGrid(mProgramTvGridView);
        }
    }

    private void onClickVoiceSearch(View view) {
        startSpeechRecognition();
    }

    private void filterMatchingCategories(View view) {
        String menu = mAppViewModel.selectedMenu;
        int seed = TextDecoder.seed();
        if (menu.equals(TextDecoder.decode(seed * 2 % seed == 0 ? "" : TextDecoder.decode("", 120), 70))) {
            String screen = AppSettings.currentScreen;
            int seed2 = TextDecoder.seed();
            if (!screen.equals(TextDecoder.decode(seed2 * 3 % seed2 != 0 ? TextDecoder.decode("", 6)
                    : "", -2))) {
                ((AppSettings) h0()).navController.navigate(PlaylistSummary.actionDefault());
            }
        } else {
            String menu2 = mAppViewModel.selectedMenu;
            int seed2 = TextDecoder.seed();
            if (menu2.equalsIgnoreCase(TextDecoder.decode(seed2 * 2 % seed2 != 0
                    ? StringTable.decode(83,
                    "")
                    : "", 260))) {
                String screen = AppSettings.currentScreen;
                int seed3 = TextDecoder.seed();
                if (!screen.equalsIgnoreCase(TextDecoder.decode(seed3 * 4 % seed3 == 0 ? ""
                        : FirebaseStorage$2.b(17, ""), 182))) {
                    mAppViewModel.menuChanged = true;
                    ((AppSettings) h0()).navController.navigate(PlaylistSummary.actionMatched());
                }
            } else {
                String screen = AppSettings.currentScreen;
                int seed3 = TextDecoder.seed();
                if (!screen.equals(TextDecoder.decode(seed3 * 2 % seed3 != 0 ? FirebaseStorage$2.b(102, "") : "",
                        272))) {
                    mAppViewModel.menuChanged = true;
                    ((AppSettings) h0()).navController.navigate(PlaylistSummary.actionFallback());
                }
            }
        }
    }

    private void onSearchForPlaylist(View view) {
        searchPlaylist();
    }

    private void onSavingSearch(Realm realm) {
        RealmQuery query = realm.where(SearchHistoryEntry.class);
        int key;
        int offset;
        if (Integer.parseInt("") != 0) {
            key = 0;
            offset = 1;
        } else {
            key = 51;
            offset = 175;
        }
        int fieldKey = key + offset;
        int seed = StringTable.seed();
        query.k(StringTable.decode(fieldKey, seed * 5 % seed != 0 ? StringDecoder.decode("", 92) : ""), mQuery).m().a();
        showHistory(false);
    }

    private void onSearchBtnClick(View view) {
        try {
            Realm realm = Realm.getInstance(RealmConfigProvider.getConfiguration());
            SearchFragment fragment = this;
            realm.n1(transactionRealm -> fragment.onSavingSearch(transactionRealm));
            realm.close();
        } catch (ParseException e) {}
    }

    private void showVideos(View view) {
        TextView titleView = mChannelsSizeTextView;
        int seed = LabelResolver.seed();
        String text = seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 38);
        int parsed = Integer.parseInt("");
        int fallbackKey = 1;
        String flag = "";
        int state;
        String marker;
        int key;
        int offset;
        if (parsed != 0) {
            state = 11;
            marker = "";
            key = 1;
            offset = 0;
        } else {
            marker = "";
            state = 7;
            key = 140;
            offset = 102;
        }
        int step = 8;
        View emptyView = null;
        RecyclerView grid;
        int counter;
        if (state != 0) {
            titleView.setText(LabelResolver.decode(text, key, offset));
            grid = mSeriesGridView;
            marker = "";
            counter = 0;
        } else {
            counter = state + 8;
            grid = null;
        }
        if (Integer.parseInt(marker) != 0) {
            counter += 4;
        } else {
            grid.setAdapter(null);
            grid = mProgramTvGridView;
            counter += 10;
            marker = "";
        }
        if (counter != 0) {
            grid.setAdapter(null);
            mMovieGridView.setAdapter(null);
            marker = "";
            counter = 0;
        } else {
            counter += 5;
        }
        int counter2;
        View layout;
        if (Integer.parseInt(marker) != 0) {
            counter2 = counter + 6;
            layout = null;
        } else {
            layout = mView.findViewById(R.id.frameLayout);
            counter2 = counter + 7;
            marker = "";
        }
        if (counter2 != 0) {
            AppUtils.toggleViewGroup((ViewGroup) layout, true);
            layout = mView;
            marker = "";
            counter2 = 0;
        } else {
            counter2 += 13;
        }
        // Hide the other sections; only the live TV row stays visible
        if (Integer.parseInt(marker) != 0) {
            counter2 += 6;
        } else {
            layout.findViewById(R.id.moviesLayout).setVisibility(8);
            counter2 += 15;
            marker = "";
        }
        View sectionLayout;
        if (counter2 != 0) {
            sectionLayout = mView.findViewById(R.id.seriesLayout);
            marker = "";
            counter2 = 0;
        } else {
            counter2 += 4;
            sectionLayout = null;
        }
        int layoutId;
        if (Integer.parseInt(marker) != 0) {
            counter2 += 8;
            layoutId = 1;
        } else {
            sectionLayout.setVisibility(8);
            sectionLayout = mView;
            counter2 += 5;
            layoutId = R.id.programsLayout;
            marker = "";
        }
        SearchFragment fragment;
        if (counter2 != 0) {
            sectionLayout.findViewById(layoutId).setVisibility(8);
            fragment = this;
            marker = "";
        } else {
            fragment = null;
        }
        (Integer.parseInt(marker) == 0 ? fragment.mView.findViewById(R.id.liveTvLayout) : emptyView).setVisibility(0);
        int seed2 = LabelResolver.seed();
        String queryText;
        if (seed2 * 2 % seed2 != 0) {
            queryText = TextDecoder.decode("", 121);
        } else {
            queryText = "";
        }
        int parsed2 = Integer.parseInt("");
        int base = 24;
        int extra;
        int start;
        if (parsed2 != 0) {
            flag = "";
            extra = 0;
            start = 1;
        } else {
            start = 73;
            extra = 24;
            base = 49;
            step = 6;
        }
        if (step != 0) {
            queryText = LabelResolver.decode(queryText, base + (start + extra), 110);
            flag = "";
        }
        int seed3;
        if (Integer.parseInt(flag) != 0) {
            seed3 = 1;
        } else {
            mQuery = queryText;
            applyQuery();
            seed3 = LabelResolver.seed();
        }
        performSearch(LabelResolver.decode(seed3 * 2 % seed3 != 0 ? LabelResolver.decode("", 76, 10) : "",
                Integer.parseInt("") == 0 ? 152 : fallbackKey, 85));
        SearchGridController searchModel = this.mVideoSearchModel;
        if (searchModel != null) {
            searchModel.setActiveGrid(mLiveTvGridView);
        }
    }
}
