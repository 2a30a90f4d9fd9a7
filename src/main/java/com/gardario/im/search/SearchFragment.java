/*
 * Runs a TV search screen built around a leanback SearchBar. Each text change goes through
 * dispatchSearch, which uses the category in currentQuery to pick one of four Realm queries:
 * channels, movies, series or program schedules. Each query is observed with RxJava and handed to
 * its row's show method. onCreateView binds views, reads preferences and posts setupSearchView 500
 * ms later; that method builds the playlist selector, attaches click handlers and applies any
 * query handed over through the activity-scoped MenuState. A settings dialog writes switches to
 * AppSettings.preferences, terms go to a SearchHistoryEntry table, and picked results either play
 * through the host activity or are fetched by ResultLoadTask.
 */
package com.gardario.im.search;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.SearchBar;
import androidx.leanback.widget.SpeechOrbView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.transition.MaterialSharedAxis;
import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.LiveTvFragment;
import com.gardario.im.maxxonline.R;
import com.gardario.im.vod.MoviesFragment;

import app.catchup.DataCache;
import app.dialogs.AppUtils;
import dialogs.DialogFactory;
import app.dialogs.RealmConfigProvider;
import app.dialogs.ViewColors;
import io.realm.Case;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.RealmObject;
import io.realm.rx.CollectionChange;
import java.io.File;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import main.MenuState;
import main.AppSettings;

import strings.StringTable;
import model.PrefixEntry;
import grid.SearchGridController;

import tv.implayer.styles.ImMenuItem;
import tv.implayer.styles.ImSwitch;

import codec.StringDecoder;
import text.TextDecoder;
import labels.LabelResolver;
import strings.LocalizedTextResolver;

import logging.Logger;
import playlists.Playlist;
import codec.StringCodec;
import textcodec.TextCodec;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import model.Channel;
import model.ProgramSchedule;
import model.SearchResult;
import model.SourceEntry;
import adapters.ChannelAdapter;
import adapters.MovieAdapter;
import adapters.SeriesAdapter;
import history.SearchHistoryEntry;
import sc.SearchHistoryAdapter;
import display.Cache;
import display.ResultDisplay;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import network.HttpClient;
import progress.WatchProgress;
import progress.WatchedEntry;

/**
 * Search screen with a SearchBar, a result grid and title per category, and chips for channels, TV
 * shows, movies and programs; it also reads views from the host activity through getActivity().
 */
public class SearchFragment extends Fragment {

    public static final Integer ONE = 1;

    /**
     * Borrowed from the host activity in onCreateView and not closed by this fragment. It is used
     * on the main thread for the findAllAsync queries, whose results Realm fills in later on this
     * looper, and for synchronous lookups such as those in loadVideoDetails, playSelectedItem and
     * performSearch(String).
     */
    private Realm realm;
    /**
     * Kept so onDestroyView can remove the delayed setupSearchView callback that onCreateView
     * posts; without it the callback could run against a destroyed view.
     */
    private Handler setupHandler;

    private View rootView;

    /**
     * The playlist selector row; setupSearchView gives it the SearchGridController adapter, and
     * the query methods read the selected playlist from that controller through getPlaylistId().
     */
    private HorizontalGridView resultGrid;
    private SearchBar searchBar;
    private ChipGroup chipGroup;
    /**
     * Bound in onCreateView: allChip is the channels chip, chipDefault the TV shows chip,
     * chipSaved the movies chip and chipText the programs chip. bindListeners attaches showVideos,
     * displayMatchingSeries, initViews and displayMatchingProgramTv to them in that pairing.
     */
    private Chip allChip, chipText, chipSaved, chipDefault;
    /**
     * backButton is the layout's close button and runs filterMatchingCategories; filterButton is
     * the settings button and opens the dialog; voiceButton starts speech input;
     * clearHistoryButton deletes history entries of the current category.
     */
    private ImageButton filterButton, voiceButton, backButton, clearHistoryButton;

    /**
     * One result row per category. fifthGrid is the search history row; it is not found in
     * onCreateView but looked up and assigned inside performSearch(String).
     */
    private HorizontalGridView currentlyPlayingGrid, seriesGrid, fifthGrid, liveTvGrid, movieGrid;
    /**
     * Counters and titles per row: channelsSizeTextView, countView, labelText and statusText hold
     * the live TV, programs, series and movies counts; modeText and currentlyPlayingLabel are the
     * series and programs titles. footerText and secondNameTextView are views of the host
     * activity, chosen in onCreateView by a stored preference.
     */
    private TextView channelsSizeTextView, labelText, focusedChannelTextView, modeText,
            programsFocusedChannelTextView, currentlyPlayingLabel, countView, statusText, liveTvLabel, movieLabel,
            secondNameTextView, footerText;

    /**
     * The MenuState obtained from the activity's ViewModelProvider, so the same instance is shared
     * with the other screens; it carries the hand-over terms (keywords, text, keyword), the menu
     * mode and type, and the current playlist and channel.
     */
    private MenuState viewModel;
    /**
     * Null until setupSearchView runs, 500 ms after onCreateView. applyInitialQuery, bindListeners
     * and the chip handlers test it for null, while the query methods reached through
     * dispatchSearch call getPlaylistId() on it directly, so they expect setup to have run.
     */
    private SearchGridController searchModel;

    /**
     * Second credential passed to HttpClient in ResultLoadTask: loadVideoDetails stores the
     * playlist username here, playSelectedItem the playlist URL.
     */
    private String lastQuery;
    /**
     * The text last reported by the search bar; starting at "" lets dispatchSearch call isEmpty()
     * before any input arrives. onSearchQuerySubmit saves history only when it and currentQuery
     * are both non-null.
     */
    private String pendingQuery2 = "";

    private SpeechRecognizer speechRecognizer;

    /**
     * Registered in onCreate and launched by startSpeechRecognition; the speech activity's result
     * comes back to onSpeechResult.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;

    private RecyclerView.Adapter liveTvAdapter, movieAdapter, seriesAdapter, channelAdapter;

    /**
     * searchKey is the stream address, or the series key, built in loadVideoDetails;
     * ResultLoadTask uses it as intent data and as the playback key. fileName holds the playlist
     * password, the third HttpClient credential.
     */
    private String searchKey, selectedTitle, fileName;
    /**
     * The stored default search mode read in loadPreferences; setupSearchView and bindListeners
     * compare it with fixed labels to decide which chip to click on open.
     */
    private String currentMode;
    /**
     * Holds the selected category label, not the typed text: dispatchSearch and
     * onSearchQuerySubmit switch on it, saveSearchRecord stores it as the entry's cpId, and
     * onSavingSearch deletes the history entries that match it.
     */
    private String currentQuery;
    /**
     * The entry last opened through loadVideoDetails; ResultLoadTask hands it to the activity as
     * the current source and to DataCache together with the fetched result.
     */
    private PrefixEntry currentItem = null;
    /**
     * autoVoiceSearch mirrors the all-playlists switch (written by onPlaylistToggle) and makes
     * setupSearchView select a fixed section; defaultVoiceSearch mirrors the default voice switch
     * and makes setupSearchView start speech input.
     */
    private boolean autoVoiceSearch, defaultVoiceSearch, searchStarted;
    /**
     * Subscription of the worker-thread channel filter started by loadCurrentlyPlaying; each call
     * disposes the previous one before replacing it, and onDestroyView disposes it.
     */
    private Disposable eventHandler;

    private final String sortKey;
    private final String filterKey;
    private final String typeKey;
    private final String groupKey;
    private final String orderKey;

    /**
     * Milliseconds that ResultLoadTask waits after starting playback before hiding the player
     * chrome and focusing the primary or fallback player frame.
     */
    private static final long UI_SWITCH_DELAY = 1600;

    /**
     * One subscription per category: liveTvPager for runSearch (channels), favoriteSearches for
     * filterResults (movies), currentlyPlayingPager for searchFor (programs) and sendDisposable
     * for loadResults (series). Each query method disposes its own before replacing it, so an
     * older query cannot write into a row after a newer one starts; onDestroyView disposes all
     * four.
     */
    private Disposable liveTvPager;
    private Disposable favoriteSearches;
    private Disposable currentlyPlayingPager;
    private Disposable sendDisposable;
    /**
     * First credential passed to HttpClient and the start of searchKey: loadVideoDetails stores
     * the playlist URL here, playSelectedItem the playlist title.
     */
    private String pendingQuery;
    private final String defaultQuery = "";
    /**
     * Mirrors the save-history switch (written by onHistoryToggle); while it is true
     * saveSearchRecord writes no history entry.
     */
    private boolean busy;
    private String tag;
    private String queryText;
    private String currentCategory;
    private String label;
    private String mLabel;
    private OnChildViewHolderSelectedListener mOnFocusChangeListener;
    private String mDefaultQuery;
    private String mLabel2;
    private String savedQuery;
    private String lastSearchText;

    /**
     * Computes the five final key strings once per instance. Each comes from FirebaseStorage$2.b
     * with a fixed index and whichever input string the conditional selects.
     */
    public SearchFragment() {
        int seed1 = FirebaseStorage$2.a();
        // For a non-zero seed whose product stays within int range, seed * k % seed is 0. The
        // comparison operator therefore decides which operand of each conditional is passed to the
        // decoder.
        sortKey = FirebaseStorage$2.b(134, seed1 * 5 % seed1 != 0 ? TextCodec.decode("", 109, 70) : "");
        int seed2 = FirebaseStorage$2.a();
        filterKey = FirebaseStorage$2.b(73, seed2 * 3 % seed2 == 0 ? "" : StringCodec.decode("", 42));
        int seed3 = FirebaseStorage$2.a();
        typeKey = FirebaseStorage$2.b(194, seed3 * 4 % seed3 != 0 ? FirebaseStorage$2.b(33, "") : "");
        int seed4 = FirebaseStorage$2.a();
        groupKey = FirebaseStorage$2.b(68,
                seed4 * 4 % seed4 == 0 ? ""
                : TextCodec.decode("", 86, 45));
        int seed5 = FirebaseStorage$2.a();
        orderKey = FirebaseStorage$2.b(81,
                seed5 * 3 % seed5 == 0 ? "" : TextCodec.decode("", 29, 1));
    }

    /**
     * Focus listener of the default voice switch. On focus gain it writes its hint into the
     * dialog's shared hint text; losing focus leaves whatever hint is there.
     */
    private void onAutoVoiceFocusChanged(TextView helpText, View view, boolean hasFocus) {
        if (hasFocus) {
            helpText.setText(getString(R.string.on_the_app_auto_voice_search));
        }
    }

    /**
     * Writes the default voice switch state with apply(), which does not block, and mirrors it in
     * defaultVoiceSearch. setupSearchView reads that field the next time the screen opens.
     */
    private void onAutoVoiceToggled(CompoundButton button, boolean isChecked) {
        int base = 1;
        if (isChecked) {
            SharedPreferences.Editor editor = AppSettings.preferences.edit();
            // The true value is stored under the key FirebaseStorage$2.b builds from index 168.
            int seed = FirebaseStorage$2.a();
            editor.putBoolean(FirebaseStorage$2.b(168,
                    seed * 4 % seed != 0 ? TextCodec.decode("", 55, 97)
                    : ""), true).apply();
            defaultVoiceSearch = true;
        } else {
            SharedPreferences.Editor editor = AppSettings.preferences.edit();
            int first;
            int second;
            // Integer.parseInt("0") is 0, so the else branch runs and the false value's key index
            // is 29 + (80 + 109) = 218.
            if (Integer.parseInt("0") != 0) {
                first = 0;
                second = 0;
            } else {
                base = 109;
                first = 29;
                second = 80;
            }
            int keyIndex = first + (second + base);
            int seed = FirebaseStorage$2.a();
            editor.putBoolean(FirebaseStorage$2.b(keyIndex,
                    seed * 2 % seed != 0 ? StringDecoder.decode("", 43)
                    : ""),
                    false).apply();
            defaultVoiceSearch = false;
        }
    }

    /**
     * Focus listener of the search mode menu item, the same hint pattern as
     * onAutoVoiceFocusChanged, with the mode hint text.
     */
    private void onSearchModeFocusChanged(TextView helpText, View view, boolean hasFocus) {
        if (hasFocus) {
            helpText.setText(getString(R.string.choose_which_mode_will_be_choosed_search));
        }
    }

    /**
     * Stores the picked search mode and returns from the mode selection layout to the main layout.
     */
    private void onSearchModeChecked(RadioGroup modeGroup, String[] items, ImMenuItem searchBar, View view,
            ViewGroup mainLayout, RadioGroup group, int checkedId) {
        try {
            // The checked button is looked up by id inside the group. items is the one-element
            // array shared with setupModeGroup and showSettingsDialog, so the label stored in
            // items[0] is what setupModeGroup preselects next time.
            View checkedView = modeGroup.findViewById(checkedId);
            int parsed = Integer.parseInt("0");
            String nextGuard = "";
            int step;
            String guard;
            String selectedText;
            // parsed is 0, so the else branch reads the checked button's text and sets step to 11;
            // the next block then copies that text into items[0].
            if (parsed != 0) {
                step = 15;
                guard = "";
                selectedText = null;
            } else {
                selectedText = ((RadioButton) checkedView).getText().toString();
                guard = "";
                step = 11;
            }
            if (step != 0) {
                items[0] = selectedText;
                guard = "";
            } else {
                selectedText = null;
            }
            SharedPreferences.Editor editor;
            int first;
            int second;
            int third;
            int fourth;
            if (Integer.parseInt(guard) != 0) {
                editor = null;
                first = 0;
                second = 0;
                third = 0;
                fourth = 0;
            } else {
                editor = AppSettings.preferences.edit();
                first = 30;
                second = 30;
                third = 72;
                fourth = 72;
            }
            int keyIndex = second + (fourth + (first + third));
            int seed = FirebaseStorage$2.a();
            String modeKey = FirebaseStorage$2.b(keyIndex,
                    seed * 5 % seed != 0 ? TextCodec.decode("", 103, 106) : "");
            int stage;
            if (Integer.parseInt("0") != 0) {
                stage = 9;
                nextGuard = "";
            } else {
                editor.putString(modeKey, selectedText).apply();
                searchBar.setSubTitle(getString(R.string.current) + selectedText);
                stage = 14;
            }
            ViewGroup firstLayout;
            int counter;
            if (stage != 0) {
                firstLayout = view.findViewById(R.id.firstLayout);
                nextGuard = "";
                counter = 0;
            } else {
                counter = stage + 14;
                firstLayout = null;
            }
            View modeLayout;
            if (Integer.parseInt(nextGuard) != 0) {
                counter += 7;
                modeLayout = null;
            } else {
                AppUtils.beginSharedAxisTransition(firstLayout, false);
                modeLayout = view.findViewById(R.id.searchModeLayout);
                counter += 5;
            }
            if (counter != 0) {
                modeLayout.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);
            }
            searchBar.requestFocus();
            modeGroup.setOnCheckedChangeListener(null);
        } catch (ParseException e) {}
    }

    /**
     * Hides the main layout, shows the mode selection layout and checks the current mode.
     */
    private void setupModeGroup(View view, ViewGroup mainLayout, String[] items,
                                        RadioGroup modeGroup, ImMenuItem searchBar,
                                        View rootView) {
        try {
            View firstLayout = view.findViewById(R.id.firstLayout);
            // parseInt("0") is 0, so the shared-axis transition starts on the dialog's first
            // layout and the main layout is hidden before the mode layout becomes visible.
            if (Integer.parseInt("0") == 0) {
                AppUtils.beginSharedAxisTransition((ViewGroup) firstLayout, true);
                mainLayout.setVisibility(View.GONE);
            }
            View modeLayout = view.findViewById(R.id.searchModeLayout);
            int defaultSearchMode = 0;
            modeLayout.setVisibility(View.VISIBLE);
            // items[0] holds the current mode label. It is compared with four fixed labels in turn
            // to get radio index 1 to 4, or 0 when none matches, so the group's children must be
            // in that order with the default first.
            String currentText = items[0];
            int seed1 = TextCodec.seed();
            if (currentText.equals(TextCodec.decode(seed1 * 4 % seed1 != 0 ? StringCodec.decode("", 7) : "", -91, 111))) {
                defaultSearchMode = 1;
            } else {
                String secondText = items[0];
                int seed2 = TextCodec.seed();
                if (secondText.equals(TextCodec.decode(seed2 * 4 % seed2 == 0 ? ""
                        : StringDecoder.decode("", 42), 84, 114))) {
                    defaultSearchMode = 2;
                } else {
                    String thirdText = items[0];
                    int seed3 = TextCodec.seed();
                    if (thirdText.equals(TextCodec.decode(seed3 * 4 % seed3 == 0 ? "" : StringTable.decode(37, ""),
                            60, 122))) {
                        defaultSearchMode = 3;
                    } else {
                        String fourthText = items[0];
                        int seed4 = TextCodec.seed();
                        if (fourthText.equals(TextCodec.decode(seed4 * 3 % seed4 == 0 ? ""
                                : StringDecoder.decode("", 12), 3, 88))) {
                            defaultSearchMode = 4;
                        }
                    }
                }
            }

            // The button is checked before the listener is attached at the end, so preselecting
            // the current mode does not call onSearchModeChecked and rewrite the stored
            // preference.
            View checkedButton = modeGroup.getChildAt(defaultSearchMode);
            if (Integer.parseInt("0") == 0) {
                ((RadioButton) checkedButton).setChecked(true);
                checkedButton = modeGroup.getChildAt(defaultSearchMode);
            }
            ((RadioButton) checkedButton).requestFocus();

            // From here on a check change stores the picked mode and returns to the main layout.
            // onSearchModeChecked and handleModeKey both clear this listener when they leave the
            // mode list.
            modeGroup.setOnCheckedChangeListener((group, checkedId) ->
                    onSearchModeChecked(modeGroup, items, searchBar, view, mainLayout, group, checkedId));
        } catch (ParseException e) {}
    }

    /**
     * Handles back keys in the mode selection layout and returns to the main layout if it is shown.
     */
    private static boolean handleModeKey(View activityRootView, ViewGroup mainLayout, ImMenuItem searchBarItem,
                                        RadioGroup modeRadioGroup, DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only key-down of back or media-close is examined; key-up events and every other key
        // reach the false return and get the dialog's default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MEDIA_CLOSE) &&
                (event.getAction() == KeyEvent.ACTION_DOWN)) {

            // The shared-axis transition starts before the visibility test, so it also runs on a
            // back press made from the main layout.
            AppUtils.beginSharedAxisTransition(activityRootView.findViewById(R.id.firstLayout), false);

            // Returning true only while the mode list is visible consumes that press. The first
            // back press returns to the main layout, and a later one falls through to the dialog.
            if (activityRootView.findViewById(R.id.searchModeLayout).getVisibility() == View.VISIBLE) {
                View modeLayout = activityRootView.findViewById(R.id.searchModeLayout);
                if (Integer.parseInt("0") == 0) {
                    modeLayout.setVisibility(View.GONE);
                    mainLayout.setVisibility(View.VISIBLE);
                }
                searchBarItem.requestFocus();
                modeRadioGroup.setOnCheckedChangeListener(null);
                return true;
            }
        }
        return false;
    }

    /**
     * Runs inside the synchronous transaction opened by performSearch(SearchHistoryEntry); a
     * managed Realm object accepts a setter only inside such a transaction. The realm argument
     * itself is not read.
     */
    private static void updateOpenedDate(SearchHistoryEntry record, Realm realm) {
        try {
            record.setDate(new Date());
        } catch (ParseException e) {}
    }

    /**
     * Runs inside saveEntry's synchronous transaction when progress is reset. It first builds a
     * WatchedEntry query filtered on the field that matches the progress record's query.
     */
    private static void resetSearchFlags(WatchProgress currentSavedRecord, String searchQuery, Realm realm) {
        try {
            RealmQuery query = realm.where(WatchedEntry.class);
            int seed1 = StringCodec.seed();
            String fallback = seed1 * 2 % seed1 == 0 ? "" : FirebaseStorage$2.b(53, "");
            int parsed = Integer.parseInt("0");
            int fieldIndex = 1;
            int step;
            String guard;
            int keyIndex;
            // parsed is 0, so the else branch supplies key index 172 for the WatchedEntry field.
            if (parsed != 0) {
                step = 14;
                guard = "";
                keyIndex = 1;
            } else {
                keyIndex = 172;
                guard = "";
                step = 5;
            }
            if (step != 0) {
                query = query.equalTo(StringCodec.decode(fallback, keyIndex), currentSavedRecord.getQuery());
                guard = "";
            }
            RealmObject oldFavorite;
            if (Integer.parseInt(guard) != 0) {
                oldFavorite = null;
            } else {
                oldFavorite = (WatchedEntry) query.findFirst();
                query = realm.where(PrefixEntry.class);
            }
            int seed2 = StringCodec.seed();
            String fallback2 = seed2 * 5 % seed2 == 0 ? "" : StringCodec.decode("", 43);
            if (Integer.parseInt("0") == 0) {
                fieldIndex = 200;
            }
            fieldIndex += 28;
            PrefixEntry oldSearchRecord = (PrefixEntry) query.equalTo(StringCodec.decode(fallback2, fieldIndex), searchQuery).findFirst();
            if (oldSearchRecord != null) {
                oldSearchRecord.setFavorite(false);
            }
            if (oldFavorite != null) {
                oldFavorite.deleteFromRealm();
            }
        } catch (ParseException e) {}
    }

    /**
     * Runs in saveEntry's transaction when an entry is marked watched. The PrefixEntry whose field
     * equals searchQuery, if there is one, gets its favourite flag set, and the WatchedEntry is
     * inserted or, when its primary key already exists, overwritten.
     */
    private static void markSearchItem(String searchQuery, WatchedEntry favoriteSearch, Realm realm) {
        RealmQuery query = realm.where(PrefixEntry.class);
        int seed = TextCodec.seed();
        String fallback = seed * 2 % seed == 0 ? "" : FirebaseStorage$2.b(106, "");
        int keyIndex;
        int keyShift;
        // parseInt("0") is 0, so the field name comes from index 232 with shift 98. A query that
        // finds nothing skips the flag update, and the insert still happens.
        if (Integer.parseInt("0") != 0) {
            keyIndex = 1;
            keyShift = 0;
        } else {
            keyIndex = 232;
            keyShift = 98;
        }
        PrefixEntry oldSearchRecord = (PrefixEntry) query.equalTo(TextCodec.decode(fallback, keyIndex, keyShift), searchQuery).findFirst();
        if (oldSearchRecord != null) {
            oldSearchRecord.setFavorite(true);
        }
        realm.insertOrUpdate(favoriteSearch);
    }

    /**
     * Body of saveEntry's async transaction, run on Realm's background thread. The WatchProgress
     * is upserted first; then the PrefixEntry selected by two ANDed equality filters gets the
     * progress's timestamp and source copied onto it.
     */
    private static void saveSearchItem(WatchProgress searchRecord, String searchQuery,
                                       Realm realm) {
        realm.insertOrUpdate(searchRecord);
        int parsed = Integer.parseInt("0");
        int counter = 14;
        int extra = 0;
        RealmQuery query;
        int base;
        int step;
        if (parsed != 0) {
            query = null;
            base = 0;
            step = 14;
        } else {
            query = realm.where(PrefixEntry.class);
            base = 6;
            step = 3;
        }
        int fallbackIndex = 1;
        // step is 3 after the else branch, so the first field's index is 6 + (6 + 93 + 93) = 198.
        int keyIndex = step != 0 ? base + (base + 93 + 93) : 1;
        int seed1 = StringTable.seed();
        String queryKey = StringTable.decode(keyIndex,
                seed1 * 4 % seed1 != 0 ? StringCodec.decode("", 122)
                : "");
        int first;
        int second;
        int third;
        if (Integer.parseInt("0") != 0) {
            counter = 12;
            first = 0;
            second = 0;
            third = 0;
        } else {
            query = query.equalTo(queryKey, searchQuery);
            first = 38;
            second = 126;
            third = 38;
            extra = 126;
        }
        // counter stays 14 and the else branch set 38, 126, 38 and 126, so the second field's
        // index is 38 + (126 + 38 + 126) = 328. Both equalTo calls narrow the same query.
        int recordKeyIndex = counter != 0 ? third + (extra + first + second) : fallbackIndex;
        int seed2 = StringTable.seed();
        PrefixEntry searchRecord2 = (PrefixEntry) query.equalTo(StringTable.decode(recordKeyIndex,
                seed2 * 2 % seed2 != 0 ? FirebaseStorage$2.b(115, "") : ""),
                searchRecord.getQuery()).findFirst();
        // With no match the PrefixEntry table is left as it was, but the WatchProgress upsert
        // above has still been applied.
        if (searchRecord2 != null) {
            searchRecord2.setTimestamp(searchRecord.getTimestamp());
            searchRecord2.setSource(searchRecord.getSource());
        }
    }

    /**
     * Success callback of saveEntry's async transaction; it closes the Realm instance that
     * saveEntry opened for that transaction.
     */
    private static void closeRealm(Realm realm) {
        realm.close();
    }

    /**
     * Callback of activityResultLauncher for the speech intent. The result code is logged first
     * with a prefix from index 3, whatever it is.
     */
    private void onSpeechResult(ActivityResult result) {
        StringBuilder builder = new StringBuilder();
        int seed = StringTable.seed();
        String prefix = StringTable.decode(3,
                seed * 5 % seed != 0 ? FirebaseStorage$2.b(21, "") : "");
        String guard = "";
        int parsed = Integer.parseInt("0");
        String speechResult = null;
        Logger.log(parsed != 0 ? null : builder.append(prefix).append(result.getResultCode()).toString());
        // Only RESULT_OK goes on to read the recognised text; a cancelled or failed recognition
        // just returns after the log line.
        if (result.getResultCode() == Activity.RESULT_OK) {
            try {
                Intent data = result.getData();
                int first;
                int second;
                int third;
                if (Integer.parseInt("0") != 0) {
                    first = 0;
                    second = 0;
                    third = 1;
                } else {
                    first = 16;
                    second = 40;
                    third = 56;
                }
                // The else branch runs, so the extra name's index is 40 + (16 + 56) = 112.
                int extraIndex = second + (first + third);
                int seed2 = StringTable.seed();
                String extraName = StringTable.decode(extraIndex,
                        seed2 * 4 % seed2 == 0 ? ""
                        : StringDecoder.decode("", 54));
                int step;
                String nextGuard;
                Object firstResult;
                if (Integer.parseInt("0") != 0) {
                    step = 12;
                    nextGuard = "";
                    firstResult = null;
                } else {
                    // Only the first string of the extra's list is used. A null data intent, a
                    // missing extra or an empty list raises an exception that the catch below
                    // prints, and the result is dropped.
                    firstResult = data.getStringArrayListExtra(extraName).get(0);
                    nextGuard = "";
                    step = 9;
                }
                if (step != 0) {
                    speechResult = (String) firstResult;
                    // The recognised text is written into the search bar.
                    searchBar.setSearchQuery(speechResult);
                } else {
                    guard = nextGuard;
                }
                if (Integer.parseInt(guard) == 0) {
                    this.pendingQuery2 = speechResult;
                    dispatchSearch();
                }
                saveSearchRecord(this.pendingQuery2, currentQuery);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posted from onCreateView and run on the main thread 500 ms later, after the view exists;
     * onDestroyView cancels it if the view goes first. The order is playlist selector, screen
     * marker, optional section and speech start, chip restore, listeners, then initial query and
     * focus.
     */
    private void setupSearchView() {
        Activity activity = getActivity();
        ViewColors.applyBackground(Integer.parseInt("0") != 0 ? null : (ViewGroup) activity.findViewById(R.id.mainLayout),
                getResources().getColor(android.R.color.transparent));
        int seed1 = TextCodec.seed();
        // The controller gets the playlists whose boolean field is false, the shared MenuState,
        // this fragment and the context. It becomes searchModel, the object every query method
        // asks for the selected playlist.
        SearchGridController controller = new SearchGridController(realm.where(Playlist.class)
                .equalTo(TextCodec.decode(seed1 * 5 % seed1 != 0
                ? TextCodec.decode("", 121, 42) : "", 222, 28),
                Boolean.FALSE).findAll(), viewModel, this, getContext());
        int step;
        // parseInt("0") is 0, so searchModel is assigned and the transition starts in the else
        // branch; step becomes 5, and the next block attaches the adapter.
        if (Integer.parseInt("0") != 0) {
            step = 10;
        } else {
            this.searchModel = controller;
            AppUtils.beginSharedAxisTransition(resultGrid, true);
            step = 5;
        }
        if (step != 0) {
            resultGrid.setAdapter(this.searchModel);
        }
        int seed2 = TextCodec.seed();
        String fallback = seed2 * 3 % seed2 != 0 ? StringTable.decode(54, "") : "";
        int first;
        int second;
        if (Integer.parseInt("0") != 0) {
            first = 1;
            second = 33;
        } else {
            first = 130;
            second = 64;
        }
        // Records the search screen in AppSettings.currentScreen, using key 130 + 64 = 194 and
        // shift 109; filterMatchingCategories compares currentScreen with its targets before
        // navigating.
        AppSettings.currentScreen = TextCodec.decode(fallback, first + second, 109);

        // autoVoiceSearch holds the all-playlists switch; when it is set, the controller selects
        // one fixed section on open.
        if (autoVoiceSearch) {
            int seed3 = TextCodec.seed();
            searchModel.selectSection(TextCodec.decode(seed3 * 5 % seed3 == 0 ? "" : StringTable.decode(98, ""),
                    246, 82));
        }

        // With the default voice switch on, speech input starts on open unless the menu mode
        // equals one fixed label, compared ignoring case.
        if (defaultVoiceSearch) {
            String menuMode = viewModel.mode;
            int seed3 = TextCodec.seed();
            if (!menuMode.equalsIgnoreCase(TextCodec.decode(seed3 * 5 % seed3 == 0 ? "" : StringCodec.decode("", 39), 216,
                    90))) {
                startSpeechRecognition();
            }
        }

        // Reflect the current mode's chip selection on open.
        String selectedMode = this.currentMode;
        int seed3 = TextCodec.seed();
        // When the saved mode equals one fixed label no chip is clicked here. Otherwise the
        // hashCode switch narrows the candidates and each case confirms with equals, so an
        // unrelated string with the same hash still gets -1. The indices map 0 to channels, 1 to
        // TV shows, 2 to movies and 3 to programs.
        if (!selectedMode.equals(TextCodec.decode(seed3 * 4 % seed3 != 0 ? StringTable.decode(99, "")
                : "", 567, 69))) {
            int chipIndex;
            switch (selectedMode.hashCode()) {
                case -1984392349:
                    {
                        int seed4 = TextCodec.seed();
                        if (selectedMode.equals(TextCodec.decode(seed4 * 2 % seed4 == 0 ? "" : StringTable.decode(45, ""), 300,
                                123))) {
                            chipIndex = 2;
                            break;
                        }
                        chipIndex = -1;
                        break;
                    }
                case -936438129:
                    {
                        int seed4 = TextCodec.seed();
                        if (selectedMode.equals(TextCodec.decode(seed4 * 2 % seed4 != 0
                                ? FirebaseStorage$2.b(97, "") : "",
                                1479, 115))) {
                            chipIndex = 1;
                            break;
                        }
                        chipIndex = -1;
                        break;
                    }
                case 379079128:
                    {
                        int seed4 = TextCodec.seed();
                        if (selectedMode.equals(TextCodec.decode(seed4 * 5 % seed4 != 0 ? StringTable.decode(99, "")
                                : "", 142, 117))) {
                            chipIndex = 3;
                            break;
                        }
                        chipIndex = -1;
                        break;
                    }
                case 1848881686:
                    {
                        int seed4 = TextCodec.seed();
                        if (selectedMode.equals(TextCodec.decode(seed4 * 3 % seed4 != 0
                                ? FirebaseStorage$2.b(86, "")
                                : "", 308, 64))) {
                            chipIndex = 0;
                            break;
                        }
                        chipIndex = -1;
                        break;
                    }
                default:
                    chipIndex = -1;
                    break;
            }
            // These clicks run before bindListeners, so they do not reach the section handlers
            // that bindListeners attaches next; an index of -1 clicks nothing.
            if (chipIndex != 0) {
                if (chipIndex != 1) {
                    if (chipIndex != 2) {
                        if (chipIndex == 3) {
                            chipText.performClick();
                        }
                    } else {
                        chipSaved.performClick();
                    }
                } else {
                    chipDefault.performClick();
                }
            } else {
                allChip.performClick();
            }
        }

        // Listeners are attached before applyInitialQuery, so the chip clicks made inside
        // applyInitialQuery run their section handlers.
        bindListeners();
        if (Integer.parseInt("0") == 0) {
            applyInitialQuery();
            searchBar.requestFocus();
        }
        searchBar.performClick();
    }

    // Finds the channels of the given schedules whose name contains the query and hands copies to the callback.
    private static void filterRealmResults(List<ProgramSchedule> schedules, String query, ObservableEmitter callback) {
        // Called on an io() worker through loadCurrentlyPlaying, so it opens its own Realm instead
        // of touching the main-thread one. That Realm is closed after the try on both the success
        // and the failure paths.
        Realm realm = Realm.getInstance(RealmConfigProvider.getConfiguration());
        try {
            List channelIds = new ArrayList<>();
            // Schedules with an empty channel id are skipped. Repeated ids stay in the list, which
            // does not add duplicates to the in() result.
            for (ProgramSchedule schedule : schedules) {
                if (!schedule.getChannelId().isEmpty()) {
                    channelIds.add(schedule.getChannelId());
                }
            }
            RealmQuery channelQuery = realm.where(Channel.class);
            int seed = FirebaseStorage$2.a();
            RealmResults channels = channelQuery.in(FirebaseStorage$2.b(3127,
                    seed * 2 % seed != 0
                    ? StringTable.decode(98,
                    "")
                    : ""), Integer.parseInt("0") != 0 ? null : (String[]) channelIds.toArray(new String[0])).findAll();
            List filtered = new ArrayList<>();
            // Pattern.quote makes the query literal, so characters such as '.' or '(' match
            // themselves, and CASE_INSENSITIVE makes "BBC" match "bbc one". A channel whose whole
            // name equals one fixed label, ignoring case, is left out.
            for (Channel channel : (RealmResults<Channel>) channels) {
                String name = channel.getName();
                int nameSeed = FirebaseStorage$2.a();
                if (!name.equalsIgnoreCase(FirebaseStorage$2.b(78,
                        nameSeed * 4 % nameSeed == 0 ? ""
                        : TextDecoder.decode("", 97)))
                        && Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE).matcher(name).find()) {
                    // copyFromRealm detaches each channel, so the list is still readable on the
                    // main thread after this worker's Realm is closed.
                    filtered.add((Channel) realm.copyFromRealm(channel));
                }
            }
            // The filtered list is emitted once with no onComplete, so the stream stays open until
            // eventHandler is disposed. When an exception occurs nothing is emitted and the trace
            // is printed.
            callback.onNext(filtered);
        } catch (Exception e) {
            e.printStackTrace();
        }
        realm.close();
    }



    /**
     * Receives the channel list that filterRealmResults emits, on the main thread. It begins by
     * building a log line from a prefix decoded with key 300 and shift 81, followed by the query.
     */
    private void updateCurrentlyPlayingGrid(String query, Object searchResult) {
        StringBuilder builder = new StringBuilder();
        int seed = TextCodec.seed();
        String encodedPrefix = seed * 4 % seed != 0 ? FirebaseStorage$2.b(38, "") : "";
        String labelGuard = "";
        int guardValue = Integer.parseInt("0");
        String skippedGuard = "";
        String guard;
        int key;
        int step;
        // guardValue is 0, so key 300 and step 2 are chosen and the following block appends the
        // prefix and the query.
        if (guardValue != 0) {
            guard = "";
            key = 1;
            step = 9;
        } else {
            key = 300;
            step = 2;
            guard = "";
        }
        if (step != 0) {
            builder.append(TextCodec.decode(encodedPrefix, key, 81));
            builder.append(query);
            guard = "";
            step = 0;
        } else {
            step += 7;
        }
        int logGuardValue = Integer.parseInt(guard);
        ChannelAdapter channelAdapter = null;
        int nextStep;
        String logMessage;
        if (logGuardValue != 0) {
            nextStep = step + 9;
            logMessage = null;
        } else {
            logMessage = builder.append("").toString();
            nextStep = step + 8;
            guard = "";
        }
        HorizontalGridView grid;
        boolean active;
        if (nextStep != 0) {
            Logger.log(logMessage);
            grid = currentlyPlayingGrid;
            guard = "";
            active = true;
            nextStep = 0;
        } else {
            nextStep += 10;
            grid = null;
            active = false;
        }
        int progressGuardValue = Integer.parseInt(guard);
        int labelStep = 5;
        View root;
        int progressBarId;
        if (progressGuardValue != 0) {
            nextStep += 15;
            root = null;
            progressBarId = 1;
        } else {
            AppUtils.setActive(grid, active);
            root = rootView;
            nextStep += 5;
            progressBarId = R.id.currentlyPlayingProgressBar;
            guard = "";
        }
        View gridView;
        if (nextStep != 0) {
            root.findViewById(progressBarId).setVisibility(View.GONE);
            gridView = currentlyPlayingGrid;
            guard = "";
        } else {
            gridView = null;
        }
        TextView countText;
        StringBuilder countBuilder;
        if (Integer.parseInt(guard) != 0) {
            countText = null;
            countBuilder = null;
        } else {
            gridView.setVisibility(View.VISIBLE);
            countText = countView;
            countBuilder = new StringBuilder();
        }
        int countSeed = TextCodec.seed();
        String encodedCount = countSeed * 3 % countSeed != 0 ? StringDecoder.decode("", 47) : "";
        int countKey;
        int countShift;
        if (Integer.parseInt("0") != 0) {
            countKey = 1;
            countShift = 0;
        } else {
            countKey = 158;
            countShift = 76;
        }
        StringBuilder countLine = countBuilder.append(TextCodec.decode(encodedCount, countKey, countShift));
        List results = (List) searchResult;
        SearchFragment fragment;
        if (Integer.parseInt("0") != 0) {
            skippedGuard = "";
            fragment = null;
        } else {
            countText.setText(countLine.append(results.size()).toString());
            labelStep = 13;
            fragment = this;
        }
        TextView label;
        String labelString;
        if (labelStep != 0) {
            label = fragment.currentlyPlayingLabel;
            labelString = getString(R.string.currently_playling_results);
        } else {
            label = null;
            labelString = null;
            labelGuard = skippedGuard;
        }
        if (Integer.parseInt(labelGuard) == 0) {
            label.setText(labelString);
            channelAdapter = new ChannelAdapter((List) searchResult, getActivity(), this);
        }
        currentlyPlayingGrid.setNumRows(1);
        if (AppSettings.useGridLayoutManager) {
            currentlyPlayingGrid.setLayoutManager(new GridLayoutManager(getContext(), 1, RecyclerView.HORIZONTAL, false));
        }
        currentlyPlayingGrid.setAdapter(channelAdapter);
    }

    /**
     * Called on the main thread for every changeset of runSearch's async channel query;
     * holder.getCollection() is the live RealmResults, and str is the searched text used in the
     * log.
     */
    private void showLiveTvResults(String str, CollectionChange holder) {
        StringBuilder builder = new StringBuilder();
        String adapterGuard = "";
        int keyBase;
        int keyOffset;
        int keyExtra;
        if (Integer.parseInt("0") != 0) {
            keyBase = 0;
            keyOffset = 0;
            keyExtra = 1;
        } else {
            keyBase = 22;
            keyOffset = 114;
            keyExtra = 136;
        }
        // The log prefix index is 22 + 136 + 114 = 272. The else branch appends that prefix and
        // the searched text, and the next block logs them.
        int prefixKey = keyBase + keyExtra + keyOffset;
        int prefixSeed = FirebaseStorage$2.a();
        String prefix = FirebaseStorage$2.b(prefixKey, prefixSeed * 4 % prefixSeed != 0 ? StringDecoder.decode("", 37) : "");
        int guardValue = Integer.parseInt("0");
        String skippedGuard = "";
        int gridStep = 14;
        String guard;
        int step;
        if (guardValue != 0) {
            guard = "";
            step = 14;
        } else {
            builder.append(prefix);
            builder.append(str);
            prefix = "";
            step = 6;
            guard = "";
        }
        int labelStep = 15;
        int nextStep;
        if (step != 0) {
            Logger.log(builder.append(prefix).toString());
            guard = "";
            nextStep = 0;
        } else {
            nextStep = step + 15;
        }
        int countGuardValue = Integer.parseInt(guard);
        RecyclerView grid = null;
        TextView countText;
        StringBuilder countBuilder;
        if (countGuardValue != 0) {
            nextStep += 11;
            countText = null;
            countBuilder = null;
        } else {
            countText = channelsSizeTextView;
            countBuilder = new StringBuilder();
            nextStep += 13;
        }
        int countKeyBase;
        int countKeyOffset;
        int countKeyExtra;
        if (nextStep != 0) {
            countKeyBase = 106;
            countKeyOffset = 121;
            countKeyExtra = 15;
        } else {
            countKeyBase = 0;
            countKeyOffset = 1;
            countKeyExtra = 0;
        }
        int countKey = countKeyExtra + (countKeyOffset + countKeyBase);
        int countSeed = FirebaseStorage$2.a();
        String countPrefix = FirebaseStorage$2.b(countKey,
                countSeed * 3 % countSeed != 0
                ? TextDecoder.decode("", 52)
                : "");
        String countGuard;
        int resultCount;
        if (Integer.parseInt("0") != 0) {
            countGuard = "";
            resultCount = 1;
        } else {
            countBuilder.append(countPrefix);
            resultCount = ((RealmResults) holder.getCollection()).size();
            labelStep = 9;
            countGuard = "";
        }
        int adapterStep;
        if (labelStep != 0) {
            countText.setText(countBuilder.append(resultCount).toString());
            countText = liveTvLabel;
            countGuard = "";
            adapterStep = 0;
        } else {
            adapterStep = labelStep + 14;
        }
        if (Integer.parseInt(countGuard) != 0) {
            adapterStep += 14;
        } else {
            countText.setText(getString(R.string.live_tv_search_results));
            adapterStep += 12;
        }
        ChannelAdapter adapter = adapterStep != 0 ? new ChannelAdapter(holder.getCollection(), getActivity(), this) : null;
        liveTvGrid.setNumRows(1);
        if (AppSettings.useGridLayoutManager) {
            liveTvGrid.setLayoutManager(new GridLayoutManager(getContext(), 2, RecyclerView.HORIZONTAL, false));
        }
        View root = this.rootView;
        if (Integer.parseInt("0") != 0) {
            skippedGuard = "";
        } else {
            root.findViewById(R.id.liveTvProgressBar).setVisibility(View.GONE);
            gridStep = 3;
        }
        SearchFragment fragment;
        if (gridStep != 0) {
            AppUtils.setActive(liveTvGrid, true);
            fragment = this;
        } else {
            fragment = null;
            adapterGuard = skippedGuard;
        }
        if (Integer.parseInt(adapterGuard) == 0) {
            fragment.liveTvGrid.setVisibility(View.VISIBLE);
            grid = liveTvGrid;
        }
        grid.setAdapter(adapter);
        if (!((RealmResults) holder.getCollection()).isEmpty()) {
            liveTvPager.dispose();
        }
    }

    /**
     * Handles changesets of filterResults' async query on the main thread. The movies counter is
     * written first as a prefix from index 18 followed by the current result size.
     */
    private void showMovieResults(CollectionChange holder) {
        TextView countText = statusText;
        StringBuilder builder = new StringBuilder();
        int seed = TextDecoder.seed();
        String encodedPrefix = seed * 2 % seed == 0 ? ""
                : TextDecoder.decode("",
                35);
        int guardValue = Integer.parseInt("0");
        String adapterGuard = "";
        int hideStep = 3;
        SearchFragment fragment = null;
        int step;
        String guard;
        OrderedRealmCollection results;
        // guardValue is 0, so the else branch captures the live collection, and the next block
        // writes its size; an async query that has not loaded yet reports 0.
        if (guardValue != 0) {
            step = 13;
            guard = "";
            results = null;
        } else {
            builder.append(TextDecoder.decode(encodedPrefix, 18));
            results = holder.getCollection();
            guard = "";
            step = 3;
        }
        if (step != 0) {
            countText.setText(builder.append(((RealmResults) results).size()).toString());
            guard = "";
            step = 0;
        } else {
            step += 14;
        }
        int gridGuardValue = Integer.parseInt(guard);
        int progressBarId = 1;
        SearchFragment owner;
        if (gridGuardValue != 0) {
            step += 15;
            owner = null;
            adapterGuard = guard;
        } else {
            AppUtils.setActive(movieGrid, true);
            step += 2;
            owner = this;
        }
        TextView label;
        String labelString;
        if (step != 0) {
            label = owner.movieLabel;
            labelString = getString(R.string.movie_search_results);
            adapterGuard = "";
        } else {
            label = null;
            labelString = null;
        }
        MovieAdapter adapter;
        if (Integer.parseInt(adapterGuard) != 0) {
            adapter = null;
        } else {
            label.setText(labelString);
            adapter = new MovieAdapter(holder.getCollection(), getContext(), this);
        }
        movieGrid.setNumRows(1);
        if (AppSettings.useGridLayoutManager) {
            movieGrid.setLayoutManager(new GridLayoutManager(getContext(), 1, RecyclerView.HORIZONTAL, false));
        }
        RecyclerView grid = movieGrid;
        View root;
        if (Integer.parseInt("0") != 0) {
            hideStep = 10;
            root = null;
        } else {
            grid.setAdapter(adapter);
            root = rootView;
            progressBarId = R.id.moviesProgressBar;
        }
        if (hideStep != 0) {
            root.findViewById(progressBarId).setVisibility(View.GONE);
            fragment = this;
        }
        fragment.movieGrid.setVisibility(View.VISIBLE);
        if (!((RealmResults) holder.getCollection()).isEmpty()) {
            favoriteSearches.dispose();
        }
    }

    /**
     * Handles changesets of the program schedule query. It begins by building a log line from a
     * prefix decoded with key 150 and shift 16 and the query.
     */
    private void showCurrentlyPlaying(String str, CollectionChange holder) {
        StringBuilder builder = new StringBuilder();
        int seed = TextCodec.seed();
        String encodedPrefix = seed * 3 % seed == 0 ? "" : StringTable.decode(32, "");
        String logGuard = "";
        int step;
        int key;
        String skippedGuard;
        if (Integer.parseInt("0") != 0) {
            step = 9;
            key = 1;
            skippedGuard = "";
        } else {
            key = 150;
            step = 11;
            skippedGuard = "";
        }
        if (step != 0) {
            builder.append(TextCodec.decode(encodedPrefix, key, 16));
            builder.append(str);
        } else {
            logGuard = skippedGuard;
        }
        Logger.log(Integer.parseInt(logGuard) != 0 ? null : builder.append("").toString());
        if (!((RealmResults) holder.getCollection()).isEmpty()) {
            loadCurrentlyPlaying(str, holder.getCollection());
            currentlyPlayingPager.dispose();
        }
    }

    /**
     * Handles changesets of loadResults' async SourceEntry query on the main thread. It starts by
     * preparing the series counter prefix with key 136 and shift 16 and by capturing the live
     * collection.
     */
    private void showTvShowResults(CollectionChange holder) {
        TextView countText = labelText;
        StringBuilder builder = new StringBuilder();
        int seed = TextCodec.seed();
        String encodedPrefix = seed * 5 % seed != 0 ? TextDecoder.decode("", 87) : "";
        int guardValue = Integer.parseInt("0");
        String adapterGuard = "";
        int progressBarId = 1;
        String guard;
        int key;
        int step;
        if (guardValue != 0) {
            guard = "";
            key = 1;
            step = 5;
        } else {
            key = 136;
            step = 3;
            guard = "";
        }
        SearchFragment fragment = null;
        OrderedRealmCollection results;
        if (step != 0) {
            builder.append(TextCodec.decode(encodedPrefix, key, 16));
            results = holder.getCollection();
            guard = "";
            step = 0;
        } else {
            step += 15;
            results = null;
        }
        if (Integer.parseInt(guard) != 0) {
            step += 4;
            adapterGuard = guard;
        } else {
            countText.setText(builder.append(((RealmResults) results).size()).toString());
            step += 11;
        }
        SearchFragment owner;
        if (step != 0) {
            AppUtils.setActive(seriesGrid, true);
            owner = this;
            adapterGuard = "";
            step = 0;
        } else {
            step += 11;
            owner = null;
        }
        TextView label;
        String labelString;
        if (Integer.parseInt(adapterGuard) != 0) {
            step += 5;
            label = null;
            labelString = null;
        } else {
            label = owner.modeText;
            labelString = getString(R.string.tv_shows_search_results);
            step += 2;
        }
        SeriesAdapter adapter;
        if (step != 0) {
            label.setText(labelString);
            adapter = new SeriesAdapter(holder.getCollection(), getContext(), this);
        } else {
            adapter = null;
        }
        seriesGrid.setNumRows(1);
        if (AppSettings.useGridLayoutManager) {
            seriesGrid.setLayoutManager(new GridLayoutManager(getContext(), 1, RecyclerView.HORIZONTAL, false));
        }
        RecyclerView grid = seriesGrid;
        int hideStep;
        View root;
        if (Integer.parseInt("0") != 0) {
            hideStep = 6;
            root = null;
        } else {
            grid.setAdapter(adapter);
            root = rootView;
            progressBarId = R.id.seriesProgressBar;
            hideStep = 9;
        }
        if (hideStep != 0) {
            root.findViewById(progressBarId).setVisibility(View.GONE);
            fragment = this;
        }
        fragment.seriesGrid.setVisibility(View.VISIBLE);
        if (!((RealmResults) holder.getCollection()).isEmpty()) {
            sendDisposable.dispose();
        }
    }

    /**
     * Routes pendingQuery2 to the query method for the category in currentQuery. An empty query,
     * or a null or unknown category, does nothing, and the rows keep their previous content. It is
     * called from onSearchQueryChange, onQueryChanged and performSearch(SearchHistoryEntry).
     */
    private void dispatchSearch() {
        try {
            String query = pendingQuery2;
            if (!query.isEmpty()) {
                String searchType = this.currentQuery;
                if (searchType != null) {
                    int i;
                    // Switching on hashCode and confirming with equals maps the four category
                    // labels to 0 (channels, runSearch), 1 (movies, filterResults), 2 (series,
                    // loadResults) and 3 (programs, searchFor). onSearchQuerySubmit uses the same
                    // four hash values to pick the row to focus.
                    switch (searchType.hashCode()) {
                        case -1068259517: {
                            int seed = FirebaseStorage$2.a();
                            if (searchType.equals(FirebaseStorage$2.b(262,
                                    seed * 3 % seed != 0 ? FirebaseStorage$2.b(2, "") : ""))) {
                                i = 1;
                                break;
                            }
                            i = -1;
                            break;
                        }
                        case -1001082257: {
                            int seed = FirebaseStorage$2.a();
                            if (searchType.equals(FirebaseStorage$2.b(126,
                                    seed * 5 % seed != 0 ? FirebaseStorage$2.b(54, "") : ""))) {
                                i = 3;
                                break;
                            }
                            i = -1;
                            break;
                        }
                        case -905838985: {
                            int seed = FirebaseStorage$2.a();
                            if (searchType.equals(FirebaseStorage$2.b(272,
                                    seed * 5 % seed != 0 ? StringTable.decode(55, "") : ""))) {
                                i = 2;
                                break;
                            }
                            i = -1;
                            break;
                        }
                        case 184289973: {
                            int seed = FirebaseStorage$2.a();
                            if (searchType.equals(FirebaseStorage$2.b(79,
                                    seed * 5 % seed == 0 ? "" : FirebaseStorage$2.b(61, "")))) {
                                i = 0;
                                break;
                            }
                            i = -1;
                            break;
                        }
                        default:
                            i = -1;
                            break;
                    }
                    switch (i) {
                        case 0:
                            // runSearch gets null keywords here, so it wraps the single query in a
                            // one-element list.
                            runSearch(query, null);
                            break;
                        case 1:
                            filterResults(query);
                            break;
                        case 2:
                            loadResults(query);
                            break;
                        case 3:
                            searchFor(query);
                            break;
                    }
                }
            }
        } catch (ParseException ignore) {

        }
    }

    /**
     * Shows the programs progress bar and title, then filters the channels of the given schedules
     * on a worker thread and sends the list to updateCurrentlyPlayingGrid on the main thread. The
     * previous filter subscription is disposed first, so only the newest call can reach the row.
     */
    private void loadCurrentlyPlaying(String str, List<ProgramSchedule> schedules) {
        View root = this.rootView;
        if (Integer.parseInt("0") == 0) {
            root.findViewById(R.id.currentlyPlayingProgressBar).setVisibility(View.VISIBLE);
        }
        currentlyPlayingLabel.setText(getString(R.string.currently_playling_results));

        Disposable disposable = this.eventHandler;
        if (disposable != null) {
            disposable.dispose();
        }
        // The worker thread reads detached copies: the managed schedules belong to this thread
        List<ProgramSchedule> detached = this.realm.copyFromRealm(schedules);
        // The lambda captures the detached list and the query; subscribeOn(io) runs
        // filterRealmResults on a worker, and observeOn(mainThread) delivers its emission to the
        // UI thread.
        ObservableOnSubscribe source = callback -> filterRealmResults(detached, str, callback);
        Observable stream = Integer.parseInt("0") != 0 ? null
                : Observable.create(source).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        SearchFragment fragment = this;
        // Storing the new subscription in eventHandler is what the dispose at the start of the
        // next call and onDestroyView rely on.
        this.eventHandler = stream.doOnNext(e -> fragment.updateCurrentlyPlayingGrid(str, e)).subscribe();
    }

    /**
     * Saves the latest search query term
     */
    private void saveSearchRecord(String title, String cpId) {
        try {
            // An empty title is ignored. Nothing is stored while busy (the save-history switch) is
            // true or while the menu mode equals one fixed label, compared ignoring case.
            if (!title.isEmpty()) {

                if (!busy && !viewModel.mode.equalsIgnoreCase(TextDecoder.decode("", 2585))) {
                    // record the search in the history
                    SearchHistoryEntry entry = new SearchHistoryEntry();
                    entry.setTitle(title);
                    // The id joins title and cpId, so the same term saved under two categories
                    // gets two different ids, for example "news" under two category labels.
                    entry.setId(title + "" + cpId);
                    entry.setCpId(cpId);
                    entry.setDate(new Date());

                    // The write runs as an async transaction on its own Realm, which closeRealm2
                    // closes on success; updateHistoryViews(true) shows the history row at once,
                    // before that write has finished.
                    Realm historyRealm = Realm.getInstance(RealmConfigProvider.getConfiguration());
                    historyRealm.executeTransactionAsync(r -> saveRecord(entry, r),
                            () -> closeRealm2(historyRealm));
                    updateHistoryViews(true);
                }
            }
        } catch (ParseException ignored) {
        }
    }


    /**
     * Filters the search results according to input text
     */
    private void filterResults(String query) {
        // Movies search: shows the movies progress bar, then builds an async PrefixEntry query
        // whose changesets go to showMovieResults.
        rootView.findViewById(R.id.moviesProgressBar).setVisibility(View.VISIBLE);
        List<String> keys = new ArrayList<>();

        RealmResults<PrefixEntry> results;

        // When the selected id equals one fixed value, the query spans every playlist. For each
        // playlist, a JSON file named after its id in the app's files directory is read if
        // present, and its array's strings are collected into keys, which are then excluded.
        // Otherwise only the selected playlist's file and entries are used.
        if (searchModel.getPlaylistId().equals(StringDecoder.decode("", 99))) {


            for (Playlist p : searchModel.getPlaylists()) {
                try {
                    // A missing file is skipped. A file that cannot be read, or lacks the array,
                    // prints its trace and is skipped too, so one bad playlist does not stop the
                    // loop.
                    File root = new File(getContext().getFilesDir() + "" + p.getId() + StringDecoder.decode("", -30));

                    if (root.exists()) {
                        JSONObject jo = AppUtils.readJsonFile(getContext().getFilesDir() + "" + p.getId() + StringDecoder.decode("", 54));
                        JSONArray jsonArray = jo.optJSONArray(StringDecoder.decode("", 1827));
                        for (int i = 0; i < jsonArray.length(); ++i) {
                            keys.add(jsonArray.getString(i));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Realm's not() negates only the condition after it, so this reads: field contains
            // query, ignoring case, AND field not in keys. Results are sorted by one field
            // descending, then by another ascending; findAllAsync returns at once and fills in
            // later on this looper thread.
            results = realm
                    .where(PrefixEntry.class)
                    .contains(StringDecoder.decode("", 246), query, Case.INSENSITIVE)
                    .not()
                    .in(StringDecoder.decode("", 228), (String[]) keys.toArray(new String[0]))
                    .sort(StringDecoder.decode("", 56), Sort.DESCENDING,
                            StringDecoder.decode("", 675), Sort.ASCENDING)
                    .findAllAsync();

        } else {
            {

                try {
                    File root = new File(getContext().getFilesDir() + "" + searchModel.getPlaylistId() + StringDecoder.decode("", 290));

                    if (root.exists()) {
                        JSONObject jo = AppUtils.readJsonFile(getContext().getFilesDir() + "" + searchModel.getPlaylistId() + StringDecoder.decode("", 111));
                        JSONArray jsonArray = jo.optJSONArray(StringDecoder.decode("", 363));
                        for (int i = 0; i < jsonArray.length(); ++i) {
                            keys.add(jsonArray.getString(i));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Same query as the all-playlists case, but first restricted to entries whose
                // field equals the selected playlist id.
                results = realm
                        .where(PrefixEntry.class)
                        .equalTo(StringDecoder.decode("", 248), searchModel.getPlaylistId())
                        .contains(StringDecoder.decode("", 5), query, Case.INSENSITIVE)
                        .not()
                        .in(StringDecoder.decode("", 206), (String[]) keys.toArray(new String[0]))


                        .sort(StringDecoder.decode("", 222), Sort.DESCENDING,
                                StringDecoder.decode("", 189), Sort.ASCENDING)
                        .findAllAsync();
            }
        }
        // The previous movies subscription is disposed before the new one is stored, so an older
        // query's changesets cannot overwrite newer results.
        if (favoriteSearches != null) favoriteSearches.dispose();

        // asChangesetObservable emits when the async results load and again on each later change;
        // doOnNext passes every changeset to showMovieResults on the main thread.
        favoriteSearches =
                results
                        .asChangesetObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(this::showMovieResults)
                        .subscribe();
    }

    /**
     * Live TV search: the channels whose name contains the query, or one of the keywords, in the
     * selected playlist (in every playlist when the selection names none), observed like the
     * movie and series searches.
     */
    private void runSearch(String query, List<String> keywords) {
        rootView.findViewById(R.id.liveTvProgressBar).setVisibility(View.VISIBLE);
        // Keywords take priority over the query. With keywords [news, sport] and a null query, a
        // name must contain "news" or "sport"; with null keywords only the query is used.
        List<String> words = keywords != null ? keywords : Arrays.asList(query);
        RealmQuery<Channel> channelQuery = realm.where(Channel.class);
        String playlistId = searchModel.getPlaylistId();
        // The playlist filter is added only when the selected id names an existing Playlist, so
        // any other id, such as the all-playlists value, leaves every playlist's channels in the
        // search.
        if (realm.where(Playlist.class).equalTo("id", playlistId).findFirst() != null) {
            channelQuery.equalTo("playlistId", playlistId);
        }
        // The group keeps the OR chain together, so the optional playlist condition is ANDed with
        // the whole chain rather than with its first term only.
        channelQuery.beginGroup();
        for (int i = 0; i < words.size(); i++) {
            if (i > 0) {
                channelQuery.or();
            }
            channelQuery.contains("name", words.get(i), Case.INSENSITIVE);
        }
        RealmResults<Channel> results = channelQuery.endGroup().sort("name", Sort.ASCENDING).findAllAsync();
        if (liveTvPager != null) liveTvPager.dispose();

        // searched only feeds the log line in showLiveTvResults; for a keyword search it is the
        // list's toString, for example "[news, sport]".
        String searched = query != null ? query : words.toString();
        liveTvPager =
                results
                        .asChangesetObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(change -> showLiveTvResults(searched, change))
                        .subscribe();
    }

    private void searchFor(String query) {
        try {
            if (query.contains("")) {
                Toast.makeText(getContext(), LabelResolver.decode("", 118, 60), Toast.LENGTH_SHORT).show();
                return;
            }
            RealmResults<ProgramSchedule> results;


            if (searchModel.getPlaylistId().equals(LabelResolver.decode("", 186, 102))) {

                results = realm
                        .where(ProgramSchedule.class)
                        .rawPredicate(new StringBuilder().append(LabelResolver.decode("", 176, 50)).append(query).append("").toString())
                        .findAllAsync();

            } else {

                results = realm
                        .where(ProgramSchedule.class)
                        .equalTo(LabelResolver.decode("", 30, 113), searchModel.getPlaylistId())
                        .rawPredicate(LabelResolver.decode("", 741, 94) + query + "")
                        .findAllAsync();

            }
            if (currentlyPlayingPager != null) currentlyPlayingPager.dispose();

            currentlyPlayingPager =
                    results
                            .asChangesetObservable()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(item -> showCurrentlyPlaying(query, item))
                            .subscribe();

        } catch (Exception e) {
            Toast.makeText(getContext(), LabelResolver.decode("", 40, 10), Toast.LENGTH_SHORT).show();
            pendingQuery2 = "";
            searchBar.setSearchQuery("");
            e.printStackTrace();
        }
    }


    /**
     * Applies a term handed over through MenuState, but only when the state's type equals one
     * fixed label, compared ignoring case. Keywords are checked first, then text, then keyword;
     * the first non-empty one clicks its chip, is shown in the search bar and starts its search.
     */
    private void applyInitialQuery() {
        MenuState state = viewModel;
        int parsed = Integer.parseInt("0");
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
            // flag is 10, so the type label's key index is 49 + (105 + 49) + 105 = 308.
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
            // Before any term is applied, the controller, if it exists yet, selects one fixed
            // section.
            List<String> keywords = viewModel.keywords;
            if (keywords != null && !keywords.isEmpty()) {
                View view = allChip;
                SearchBar bar;
                SearchFragment fragment1;
                if (Integer.parseInt("0") != 0) {
                    bar = null;
                    fragment1 = null;
                } else {
                    // The chip click comes before the search, and bindListeners has already
                    // attached the handlers. The bar shows the keywords through Arrays.toString,
                    // for example "[news, sport]".
                    view.performClick();
                    bar = searchBar;
                    fragment1 = this;
                }
                bar.setSearchQuery(Arrays.toString(fragment1.viewModel.keywords.toArray()));
                // A null query with the keyword list makes runSearch combine the keywords with OR.
                runSearch(null, viewModel.keywords);
            } else {
                String text = viewModel.text;
                if (text != null && !text.isEmpty()) {
                    View view = chipText;
                    SearchBar bar;
                    if (Integer.parseInt("0") != 0) {
                        bar = null;
                    } else {
                        view.performClick();
                        bar = searchBar;
                        fragment = this;
                    }
                    bar.setSearchQuery(fragment.viewModel.text);
                    searchFor(viewModel.text);
                } else {
                    // Last case: a single keyword goes to runSearch as a plain query with no
                    // keyword list. If all three terms are empty, nothing is clicked or searched.
                    String keyword = viewModel.keyword;
                    if (keyword != null && !keyword.isEmpty()) {
                        View view = allChip;
                        SearchBar bar;
                        SearchFragment fragment1;
                        if (Integer.parseInt("0") != 0) {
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

    /**
     * Attaches the click handlers for the buttons and chips. Then, when the saved mode equals one
     * fixed label, it clicks a chip chosen from the MenuState type. The step, text and zero values
     * are switched so each test below takes the branch that assigns the next listener, and any
     * exception is printed by the outer catch.
     */
    private void bindListeners() {
        try {
            View button = this.backButton;
            if (Integer.parseInt("0") == 0) {
                SearchFragment fragment = this;
                // The back button runs filterMatchingCategories, which navigates back according to
                // the selected menu.
                button.setOnClickListener(clicked -> fragment.filterMatchingCategories(clicked));
                button = filterButton;
            }
            SearchFragment fragment = this;
            // The settings button opens the dialog through onSearchForPlaylist.
            button.setOnClickListener(clicked -> fragment.onSearchForPlaylist(clicked));
            View voice = clearHistoryButton;
            int parsed = Integer.parseInt("0");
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
                // The clear-history button deletes the current category's history through
                // onSearchBtnClick.
                voice.setOnClickListener(clicked -> fragment.onSearchBtnClick(clicked));
                current = allChip;
                text = "";
                step = 12;
            }
            int second = 0;
            if (step != 0) {
                // Each chip gets its section handler in the following blocks: channels to
                // showVideos, movies to initViews, TV shows to displayMatchingSeries and programs
                // to displayMatchingProgramTv; the voice button gets onClickVoiceSearch.
                current.setOnClickListener(clicked -> fragment.showVideos(clicked));
                current = chipSaved;
                text = "0";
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
                current.setOnClickListener(clicked -> fragment.displayMatchingSeries(clicked));
                current = chipText;
                text = "0";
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
                current.setOnClickListener(clicked -> fragment.displayMatchingProgramTv(clicked));
                clear = voiceButton;
                next = step + 12;
            }
            String mode;
            if (next != 0) {
                clear.setOnClickListener(clicked -> fragment.onClickVoiceSearch(clicked));
                mode = this.currentMode;
                zero = "0";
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
                // total is 15, so the mode label's key is 103 + (44 + 103 + 44) = 294.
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
                if (Integer.parseInt("0") != 0) {
                    stateType = null;
                    add = 0;
                    base = 1;
                } else {
                    stateType = state.type;
                    base = 127;
                    add = 9;
                    second = 118;
                }
                // base 127, second 118 and add 9 give 9 + (118 + 127) = 254 for the first type
                // label; a match clicks the channels chip.
                int key1 = add + (second + base);
                int seed1 = StringTable.seed();
                if (stateType.equalsIgnoreCase(StringTable.decode(key1,
                        seed1 * 3 % seed1 == 0 ? "" : TextDecoder.decode("", 81)))) {
                    this.allChip.performClick();
                } else {
                    MenuState state1 = viewModel;
                    int key2;
                    if (Integer.parseInt("0") != 0) {
                        key2 = 1;
                    } else {
                        type = state1.type;
                        seed2 = StringTable.seed();
                        key2 = 2835;
                    }
                    // The movies chip is clicked only for the second type label (key 2835) when
                    // the state is not restricted. In all other cases the TV shows chip is clicked
                    // and, after its handler returns, the controller's active grid is set to the
                    // live TV row.
                    if (type.equalsIgnoreCase(StringTable.decode(key2,
                            seed2 * 4 % seed2 != 0 ? StringDecoder.decode("", 32)
                            : "")) && !this.viewModel.restricted) {
                        this.chipSaved.performClick();
                    } else {
                        this.chipDefault.performClick();
                        SearchGridController searchGridController = this.searchModel;
                        if (searchGridController != null) {
                            searchGridController.setActiveGrid(this.liveTvGrid);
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
        // Series search: shows the series progress bar, then builds an async SourceEntry query
        // whose changesets go to showTvShowResults.
        rootView.findViewById(R.id.seriesProgressBar).setVisibility(View.VISIBLE);
        RealmResults source;
        Throwable error;
        // The labeled block lets the all-playlists path break out with its query built, skipping
        // the single-playlist code below. Each failure path prints its trace and returns before
        // the existing subscription is touched.
        search: {
            List str;
            String part;
            try {
                str = new ArrayList<>();
                String section;
                int seed;
                if (Integer.parseInt("0") != 0) {
                    section = null;
                    str = null;
                    seed = 1;
                } else {
                    section = searchModel.getPlaylistId();
                    seed = LabelResolver.seed();
                }
                // When the selected id equals one fixed value, the identifiers from every
                // playlist's JSON file are excluded and no playlist filter is applied.
                boolean matches = section.equals(LabelResolver.decode(seed * 4 % seed != 0 ? FirebaseStorage$2.b(8, "")
                        : "", 33, 36));
                part = "";
                int step = 5;
                if (matches) {
                    for (Playlist playlist : searchModel.getPlaylists()) {
                        try {
                            StringBuilder builder = new StringBuilder().append(getContext().getFilesDir()).append("")
                                    .append(playlist.getId());
                            int seed1 = LabelResolver.seed();
                            String jURL = builder.append(LabelResolver.decode(seed1 * 3 % seed1 != 0
                                    ? LabelResolver.decode("", 75, 40) : "", 226,
                                    48)).toString();
                            if (new File(jURL).exists()) {
                                StringBuilder builder1 = new StringBuilder();
                                int count;
                                String prefix;
                                if (Integer.parseInt("0") != 0) {
                                    count = 5;
                                    prefix = null;
                                } else {
                                    builder1.append(getContext().getFilesDir());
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
                                // Every string of the file's array is added to str; these are the
                                // values the not-in filter below excludes.
                                for (int i = 0; i < array.length(); i++) {
                                    str.add(array.getString(i));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    RealmQuery realmQuery = this.realm.where(SourceEntry.class);
                    int seed1 = LabelResolver.seed();
                    String field = seed1 * 4 % seed1 == 0 ? "" : TextDecoder.decode("", 36);
                    int key;
                    int flag;
                    int shift;
                    if (Integer.parseInt("0") != 0) {
                        key = 1;
                        flag = 8;
                        shift = 0;
                    } else {
                        key = 282;
                        flag = 3;
                        shift = 69;
                    }
                    // flag is 3, so contains is applied; not() then negates only the next
                    // condition, giving: field contains query, ignoring case, AND field2 not in
                    // str.
                    RealmQuery matching = (flag != 0 ? realmQuery.contains(LabelResolver.decode(field, key, shift), query, Case.INSENSITIVE) : realmQuery).not();
                    int seed2 = LabelResolver.seed();
                    String field2;
                    if (seed2 * 4 % seed2 != 0) {
                        field2 = StringTable.decode(39, "");
                    } else {
                        field2 = "";
                    }
                    Object[] values;
                    if (Integer.parseInt("0") != 0) {
                        values = null;
                    } else {
                        field2 = LabelResolver.decode(field2, 5, 85);
                        values = str.toArray(new String[0]);
                    }
                    RealmQuery filtered = matching.in(field2, (String[]) values);
                    int seed3 = LabelResolver.seed();
                    String sortField;
                    if (seed3 * 5 % seed3 != 0) {
                        sortField = StringTable.decode(57, "");
                    } else {
                        sortField = "";
                    }
                    int offset;
                    int base;
                    if (Integer.parseInt("0") != 0) {
                        step = 10;
                        offset = 0;
                        base = 1;
                    } else {
                        offset = 46;
                        base = 224;
                    }
                    Sort order;
                    if (step != 0) {
                        // step is still 5, so the first sort field comes from key 224 + 46 = 270
                        // and is sorted descending; a second field then sorts ascending.
                        sortField = LabelResolver.decode(sortField, base + offset, 4);
                        order = Sort.DESCENDING;
                    } else {
                        order = null;
                    }
                    int seed4 = LabelResolver.seed();
                    source = filtered.sort(sortField, order, LabelResolver.decode(seed4 * 2 % seed4 == 0 ? "" : LabelResolver.decode("", 58, 30), -50, 95),
                            Sort.ASCENDING).findAllAsync();
                    break search;
                }
            } catch (Exception e) {
                error = e;
                error.printStackTrace();
                return;
            }
            // Single-playlist path: only the selected playlist's file is read. Its path is
            // filesDir, then "", then the playlist id, then a suffix; part starts as "", so the
            // first append inside adds nothing.
            try {
                StringBuilder builder = new StringBuilder().append(getContext().getFilesDir()).append("").append(searchModel.getPlaylistId());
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
                    if (Integer.parseInt("0") != 0) {
                        part = null;
                        count = 5;
                    } else {
                        builder1.append(getContext().getFilesDir());
                        count = 9;
                    }
                    if (count != 0) {
                        builder1.append(part);
                        part = searchModel.getPlaylistId();
                    }
                    StringBuilder builder2 = builder1.append(part);
                    int seed1 = LabelResolver.seed();
                    JSONObject object = AppUtils.readJsonFile(builder2.append(LabelResolver.decode(seed1 * 5 % seed1 == 0
                            ? "" : StringDecoder.decode("", 63),
                            Integer.parseInt("0") != 0 ? 1 : 206, 95)).toString());
                    int seed2 = LabelResolver.seed();
                    JSONArray array = object.optJSONArray(LabelResolver.decode(seed2 * 4 % seed2 != 0 ? StringTable.decode(82, "")
                            : "", 140, 121));
                    for (int i = 0; i < array.length(); i++) {
                        str.add(array.getString(i));
                    }
                }
            } catch (Exception e) {
                // A failure while reading the file is printed and the query below still runs with
                // whatever identifiers were collected.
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
                RealmQuery realmQuery = this.realm.where(SourceEntry.class);
                int seed = LabelResolver.seed();
                String field;
                if (seed * 2 % seed != 0) {
                    field = StringDecoder.decode("", 5);
                } else {
                    field = "";
                }
                SearchFragment fragment;
                if (Integer.parseInt("0") != 0) {
                    fragment = null;
                } else {
                    field = LabelResolver.decode(field, 5, 59);
                    fragment = this;
                }
                // The entries are first narrowed to the selected playlist id, then the same
                // contains and not-in filters follow.
                RealmQuery sectionQuery = realmQuery.equalTo(field, fragment.searchModel.getPlaylistId());
                int seed1 = LabelResolver.seed();
                String field1 = seed1 * 2 % seed1 != 0 ? LabelResolver.decode("", 104, 77) : "";
                int key;
                int flag;
                if (Integer.parseInt("0") != 0) {
                    key = 1;
                    flag = 4;
                } else {
                    key = 184;
                    flag = 3;
                }
                RealmQuery matching = (flag != 0 ? sectionQuery.contains(LabelResolver.decode(field1, key, 67), query, Case.INSENSITIVE) : sectionQuery).not();
                int seed2 = LabelResolver.seed();
                String field2;
                if (seed2 * 3 % seed2 == 0) {
                    field2 = "";
                } else {
                    field2 = FirebaseStorage$2.b(119, "");
                }
                int key1;
                int flag1;
                if (Integer.parseInt("0") != 0) {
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
                RealmQuery filtered = matching.in(field2, (String[]) values);
                int seed3 = LabelResolver.seed();
                String sortField = LabelResolver.decode(seed3 * 3 % seed3 == 0 ? "" : FirebaseStorage$2.b(85, ""),
                        Integer.parseInt("0") != 0 ? 1 : 202, 122);
                Sort order = Sort.DESCENDING;
                int seed4 = LabelResolver.seed();
                source = filtered.sort(sortField, order,
                        LabelResolver.decode(seed4 * 4 % seed4 != 0 ? StringDecoder.decode("", 89) : "",
                        Integer.parseInt("0") != 0 ? 1 : 96, 37), Sort.ASCENDING).findAllAsync();
            } catch (Exception e) {
                error = e;
                error.printStackTrace();
                return;
            }
        }
        try {
            // The previous series subscription is disposed before the new one replaces it, so
            // older results cannot reach the row.
            if (this.sendDisposable != null) {
                this.sendDisposable.dispose();
            }
            this.sendDisposable = source.asChangesetObservable().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(result -> {
                        showTvShowResults((CollectionChange) result);
                    })
                    .subscribe();
            return;
        } catch (Exception e) {
            error = e;
        }
        error.printStackTrace();
    }

    /**
     * Builds the search settings dialog from DialogFactory and wires three switches and the mode
     * item to the shared hint text and to preferences. Nothing is saved on close; each switch
     * writes its preference as soon as it changes.
     */
    private void showSettingsDialog() {
        Context context = getContext();
        Dialog dialog = DialogFactory.createPauseDialog(context, false);
        if (AppSettings.hideSystemUi) {
            // Immersive sticky, fullscreen, layout behind the navigation bar
            dialog.getWindow().getDecorView().setSystemUiVisibility(4612);
        }
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.search_settings, null);
        dialog.setContentView(view);
        dialog.show();

        TextView hintText = view.findViewById(R.id.androidTvSettingsText);
        ViewGroup mainLayout = view.findViewById(R.id.mainLayout);
        RadioGroup modeGroup = view.findViewById(R.id.searchModeRadioGroup);
        ImSwitch allPlaylistsSwitch = view.findViewById(R.id.defaultAllPlaylistsSwitch);
        ImSwitch saveHistorySwitch = view.findViewById(R.id.saveHistorySwitch);
        ImSwitch defaultVoiceSwitch = view.findViewById(R.id.defaultVoiceSwitch);
        ImMenuItem searchModeItem = view.findViewById(R.id.defaultSearchMode);
        // A one-element array, so the lambdas below and setupModeGroup and onSearchModeChecked can
        // share and replace the current mode label.
        String[] currentMode = new String[1];

        SharedPreferences preferences = AppSettings.preferences;
        int keySeed = FirebaseStorage$2.a();
        String modeKey = FirebaseStorage$2.b(140,
                keySeed * 2 % keySeed == 0 ? "" : StringDecoder.decode("", 1));
        int defaultSeed = FirebaseStorage$2.a();
        String modeDefault = FirebaseStorage$2.b(-14,
                defaultSeed * 5 % defaultSeed == 0 ? "" : FirebaseStorage$2.b(125, ""));
        // The mode is read with a default from index -14 and shown as the menu item's subtitle
        // after the "current" label.
        currentMode[0] = preferences.getString(modeKey, modeDefault);
        searchModeItem.setSubTitle(getString(R.string.current) + currentMode[0]);

        // Switch states are set before the change listeners are attached, so loading them does not
        // write the same values back to preferences.
        allPlaylistsSwitch.getSwitch().setChecked(autoVoiceSearch);
        saveHistorySwitch.getSwitch().setChecked(busy);
        defaultVoiceSwitch.getSwitch().setChecked(defaultVoiceSearch);

        // Each control gets a focus listener that updates the shared hint and a change listener
        // that stores its value; the mode item opens the mode list on click.
        allPlaylistsSwitch.setOnFocusChangeListener((focused, hasFocus) -> showPlaylistHint(hintText, focused, hasFocus));
        allPlaylistsSwitch.getSwitch().setOnCheckedChangeListener((button, isChecked) -> onPlaylistToggle(button, isChecked));
        saveHistorySwitch.setOnFocusChangeListener((focused, hasFocus) -> showHistoryHint(hintText, focused, hasFocus));
        saveHistorySwitch.getSwitch().setOnCheckedChangeListener((button, isChecked) -> onHistoryToggle(button, isChecked));
        defaultVoiceSwitch.setOnFocusChangeListener((focused, hasFocus) -> onAutoVoiceFocusChanged(hintText, focused, hasFocus));
        defaultVoiceSwitch.getSwitch().setOnCheckedChangeListener((button, isChecked) -> onAutoVoiceToggled(button, isChecked));
        searchModeItem.setOnFocusChangeListener((focused, hasFocus) -> onSearchModeFocusChanged(hintText, focused, hasFocus));
        searchModeItem.setOnClickListener(clicked -> setupModeGroup(view, mainLayout, currentMode, modeGroup, searchModeItem, clicked));

        allPlaylistsSwitch.requestFocus();
        // The key listener lets back leave the mode list before it closes the dialog; see
        // handleModeKey.
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> handleModeKey(view, mainLayout, searchModeItem, modeGroup, dialogInterface, keyCode, event));
    }

    /**
     * Shows or hides the history title, icon, grid and clear button together. The hidden grid uses
     * INVISIBLE, the other views GONE.
     */
    private void updateHistoryViews(final boolean hasItems) {
        try {
            if (hasItems) {
                rootView.findViewById(R.id.textView16).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.imageView12).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.searchHistoryGrid).setVisibility(View.VISIBLE);
                clearHistoryButton.setVisibility(View.VISIBLE);
                // Focus is rewired with the row: moving down from the top buttons and up from the
                // chips lands on the history row while it is shown, and skips to the chips or the
                // search bar while it is hidden.
                backButton.setNextFocusDownId(fifthGrid.getId());
                voiceButton.setNextFocusDownId(fifthGrid.getId());
                allChip.setNextFocusUpId(fifthGrid.getId());
                chipText.setNextFocusUpId(fifthGrid.getId());
                chipSaved.setNextFocusUpId(fifthGrid.getId());
                chipDefault.setNextFocusUpId(fifthGrid.getId());
            } else {
                rootView.findViewById(R.id.textView16).setVisibility(View.GONE);
                rootView.findViewById(R.id.imageView12).setVisibility(View.GONE);
                rootView.findViewById(R.id.searchHistoryGrid).setVisibility(View.INVISIBLE);
                clearHistoryButton.setVisibility(View.GONE);
                voiceButton.setNextFocusDownId(allChip.getId());
                backButton.setNextFocusDownId(allChip.getId());
                allChip.setNextFocusUpId(searchBar.getId());
                chipText.setNextFocusUpId(searchBar.getId());
                chipSaved.setNextFocusUpId(searchBar.getId());
                chipDefault.setNextFocusUpId(searchBar.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Field names and keys are stored encoded and decoded at runtime.
    private void performSearch(String query) {
        // Stores this fragment in Cache under a ResultDisplay built from the key decoded with
        // index 6, then looks up the history grid and keeps it in fifthGrid.
        int seed = StringTable.seed();
        String cacheKey = StringTable.decode(6,
                seed * 3 % seed != 0 ? TextDecoder.decode("", 50)
                : "");
        int flag = Integer.parseInt("0");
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
            grid = fragment.rootView.findViewById(R.id.searchHistoryGrid);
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
        if (Integer.parseInt("0") != 0) {
            sortOffset = 1;
        } else {
            realmQuery = realmQuery.equalTo(filterField, query);
            sortOffset = 299;
        }
        int seed3 = StringTable.seed();
        String sortField = StringTable.decode(sortOffset, seed3 * 4 % seed3 != 0 ? TextDecoder.decode("", 60) : "");
        AbstractCollection results;
        if (Integer.parseInt("0") != 0) {
            results = null;
        } else {
            RealmResults found = realmQuery.sort(sortField, Sort.DESCENDING).findAll();
            searchHistoryAdapter = new SearchHistoryAdapter(found, getContext(), this);
            adapterStep = 8;
            results = found;
        }
        if (adapterStep != 0) {
            fifthGrid.setAdapter(searchHistoryAdapter);
        }
        fifthGrid.setNumRows(1);
        updateHistoryViews(!results.isEmpty() ? true : hasHistory);
    }

    /**
     * Reads four preferences into fields during onCreateView: the all-playlists flag, the
     * save-history flag, the default voice flag and the search mode. Missing booleans default to
     * false.
     */
    private void loadPreferences() {
        SharedPreferences preferences = AppSettings.preferences;
        int flag = Integer.parseInt("0");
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
            // With the else branch values the first key's index is 123 + (15 + 123 + 15) = 276;
            // its value goes to autoVoiceSearch.
            autoKeyOffset = partB + (partC + partA + partD);
            seed = FirebaseStorage$2.a();
        } else {
            seed = 1;
            autoKeyOffset = 1;
        }
        String autoKey = FirebaseStorage$2.b(autoKeyOffset, seed * 2 % seed != 0 ? StringDecoder.decode("", 119) : "");
        if (Integer.parseInt("0") == 0) {
            autoVoiceSearch = preferences.getBoolean(autoKey, false);
            preferences = AppSettings.preferences;
        }
        int seed2 = FirebaseStorage$2.a();
        // The save-history flag comes from key index 144 and goes to busy.
        String busyKey = FirebaseStorage$2.b(144,
                seed2 * 3 % seed2 == 0 ? ""
                : TextDecoder.decode("", 66));
        if (Integer.parseInt("0") == 0) {
            busy = preferences.getBoolean(busyKey, false);
            preferences = AppSettings.preferences;
            busyStep = 3;
        }
        int seed3;
        int voiceKeyOffset;
        // busyStep is 3, so the default voice flag uses key index 18.
        if (busyStep != 0) {
            seed3 = FirebaseStorage$2.a();
            voiceKeyOffset = 18;
        } else {
            seed3 = 1;
            voiceKeyOffset = 1;
        }
        String voiceKey = FirebaseStorage$2.b(voiceKeyOffset,
                seed3 * 2 % seed3 != 0 ? TextDecoder.decode("", 116) : "");
        if (Integer.parseInt("0") == 0) {
            defaultVoiceSearch = preferences.getBoolean(voiceKey, false);
            preferences = AppSettings.preferences;
            voiceStep = 5;
        }
        if (voiceStep != 0) {
            lowPart = 34;
            highPart = 88;
        }
        // voiceStep is 5, so the mode key's index is 34 + 88 = 122; the default mode string comes
        // from index 1891.
        int modeKeyOffset = lowPart + highPart;
        int seed4 = FirebaseStorage$2.a();
        String modeKey = FirebaseStorage$2.b(modeKeyOffset,
                seed4 * 5 % seed4 != 0 ? StringTable.decode(7, "") : "");
        int seed5 = FirebaseStorage$2.a();
        currentMode = preferences.getString(modeKey,
                FirebaseStorage$2.b(1891, seed5 * 2 % seed5 == 0 ? "" : LabelResolver.decode("", 93, 22)));
    }

    /**
     * Starts speech input through activityResultLauncher, or asks for the permission first when it
     * is missing on API 23 and above. Failures end in a long toast instead of propagating.
     */
    private void startSpeechRecognition() {
        try {
            Context context = getContext();
            int seed = TextDecoder.seed();
            // checkSelfPermission returns PERMISSION_GRANTED, which is 0, when the permission is
            // held; any other value counts as missing below.
            int permissionState = ContextCompat.checkSelfPermission(context,
                    TextDecoder.decode(seed * 5 % seed != 0 ? StringTable.decode(36, "")
                    : "", 254));
            int key = 105;
            // Without the permission, request it instead of launching the intent
            if (permissionState != 0 && Build.VERSION.SDK_INT >= 23) {
                FragmentActivity activity = getActivity();
                String[] permissions;
                String[] requested;
                int seed2;
                int index;
                if (Integer.parseInt("0") != 0) {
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
                if (Integer.parseInt("0") != 0) {
                    key = 1;
                    offset = 0;
                } else {
                    offset = 51;
                }
                // The permission name is decoded with key 105 + 51 = 156 and requested with
                // request code 1; the method then returns without launching the intent.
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
                // When no activity handles the intent, ActivityNotFoundException is caught here
                // and a toast decoded with 119 + 197 = 316 is shown.
                activityResultLauncher.launch(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                Context toastContext = getContext();
                int seed9 = TextDecoder.seed();
                String message = seed9 * 2 % seed9 == 0
                        ? ""
                        : LabelResolver.decode("", 52, 25);
                int messageKey;
                int messageOffset;
                if (Integer.parseInt("0") != 0) {
                    messageKey = 39;
                    messageOffset = 1;
                } else {
                    messageKey = 119;
                    messageOffset = 197;
                }
                Toast.makeText(toastContext, TextDecoder.decode(message, messageKey + messageOffset), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Any other failure in building or launching, such as a null context, ends here with a
            // toast decoded with 106 + (140 + 34) = 280.
            e.printStackTrace();
            Context context = getContext();
            int seed = TextDecoder.seed();
            String message = seed * 3 % seed == 0 ? ""
                    : StringTable.decode(79, "");
            int parsed = Integer.parseInt("0");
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
            Toast.makeText(context, TextDecoder.decode(message, messageKey + (messageOffset + extra)), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Body of saveSearchRecord's async transaction; insertOrUpdate overwrites an entry with the
     * same primary key instead of failing on the duplicate.
     */
    private static void saveRecord(SearchHistoryEntry entry, Realm realm) {
        try {
            realm.insertOrUpdate(entry);
        } catch (ParseException e) {}
    }

    /**
     * Success callback that closes the Realm saveSearchRecord opened for its async write.
     */
    private static void closeRealm2(Realm realm) {
        realm.close();
    }

    /**
     * Runs inside playChannel's synchronous transaction and stores in MenuState.currentChannel the
     * channel whose url equals the given value; findFirst yields null when none matches.
     */
    private void persistQuery(String query, Realm realm) {
        try {
            viewModel.currentChannel = realm.where(Channel.class).equalTo("url", query).findFirst();
        } catch (ParseException e) {}
    }

    /**
     * Posted 1600 ms after playChannel navigates home; it hides the host activity's player chrome
     * with both flags false.
     */
    private void setHostNavigationReady() {
        try {
            ((AppSettings) getActivity()).setPlayerChromeVisible(false, false);
        } catch (ParseException e) {}
    }

    /**
     * TV shows chip handler. It begins by writing a label decoded with index 158 and shift 25 into
     * the series counter and by looking up the frame layout used for the section transition.
     */
    private void displayMatchingSeries(View view) {
        TextView titleView = labelText;
        int seed = LabelResolver.seed();
        String text = seed * 2 % seed == 0 ? "" : StringTable.decode(112, "");
        int parsed = Integer.parseInt("0");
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
            layout = rootView.findViewById(R.id.frameLayout);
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
            AppUtils.beginSharedAxisTransition((ViewGroup) layout, true);
            layout = rootView;
            counter += 5;
            marker = "";
        }
        // Hide the other sections; only the series row stays visible
        if (counter != 0) {
            layout.findViewById(R.id.liveTvLayout).setVisibility(View.GONE);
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
            sectionLayout = rootView.findViewById(R.id.programsLayout);
            counter += 12;
            marker = "";
        }
        int layoutId;
        if (counter != 0) {
            sectionLayout.setVisibility(View.GONE);
            sectionLayout = rootView;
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
            sectionLayout.findViewById(layoutId).setVisibility(View.GONE);
            counter += 7;
            fragment = this;
            marker = "";
        }
        View seriesLayout;
        if (counter != 0) {
            seriesLayout = fragment.rootView.findViewById(R.id.seriesLayout);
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
            seriesLayout.setVisibility(View.VISIBLE);
            liveTvGrid.setAdapter(null);
            counter += 5;
        }
        SearchFragment target;
        if (counter != 0) {
            currentlyPlayingGrid.setAdapter(null);
            target = this;
            flag = "";
        } else {
            target = null;
        }
        int seed2;
        if (Integer.parseInt(flag) != 0) {
            seed2 = 1;
        } else {
            target.movieGrid.setAdapter(null);
            seed2 = LabelResolver.seed();
            target = this;
        }
        String queryText = seed2 * 4 % seed2 != 0 ? StringTable.decode(106, "")
                : "";
        if (Integer.parseInt("0") != 0) {
            step = 7;
        } else {
            key = 222;
            offset = 118;
        }
        if (step != 0) {
            target.currentQuery = LabelResolver.decode(queryText, key, offset);
            dispatchSearch();
        }
        int seed3 = LabelResolver.seed();
        performSearch(LabelResolver.decode(seed3 * 2 % seed3 != 0
                ? TextDecoder.decode("",
                82) : "", 297, 82));
        SearchGridController searchModel = this.searchModel;
        if (searchModel != null) {
            searchModel.setActiveGrid(seriesGrid);
        }
    }

    /**
     * Programs chip handler. The programs counter gets a label decoded with key 123 + 113 = 236,
     * the shared-axis transition starts on the frame layout, and the live TV layout is hidden.
     */
    private void displayMatchingProgramTv(View view) {
        TextView titleView = countView;
        int seed = TextDecoder.seed();
        String text = seed * 2 % seed != 0 ? FirebaseStorage$2.b(84, "") : "";
        int key;
        if (Integer.parseInt("0") != 0) {
            key = 5;
        } else {
            key = 123;
        }
        key += 113;
        titleView.setText(TextDecoder.decode(text, key));
        ViewGroup group = Integer.parseInt("0") != 0 ? null : (ViewGroup) this.rootView.findViewById(R.id.frameLayout);
        int layoutId = 1;
        AppUtils.beginSharedAxisTransition(group, true);
        View root = this.rootView;
        int parsed = Integer.parseInt("0");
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
            root.findViewById(R.id.liveTvLayout).setVisibility(View.GONE);
            fragment = this;
            marker = "";
            state = 14;
        }
        View layout;
        int counter;
        int visibility;
        if (state != 0) {
            layout = fragment.rootView.findViewById(R.id.moviesLayout);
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
            layout = this.rootView;
            counter += 12;
            layoutId = R.id.seriesLayout;
            marker = "";
        }
        if (counter != 0) {
            layout.findViewById(layoutId).setVisibility(View.GONE);
            layout = this.rootView;
            marker = "";
            counter = 0;
        } else {
            counter += 10;
        }
        if (Integer.parseInt(marker) != 0) {
            counter += 15;
            flag = marker;
        } else {
            layout.findViewById(R.id.programsLayout).setVisibility(View.VISIBLE);
            counter += 12;
        }
        SearchFragment target;
        if (counter != 0) {
            liveTvGrid.setAdapter(null);
            target = this;
            flag = "";
        } else {
            target = null;
        }
        RecyclerView grid;
        if (Integer.parseInt(flag) != 0) {
            grid = null;
        } else {
            target.seriesGrid.setAdapter(null);
            grid = movieGrid;
        }
        grid.setAdapter(null);
        int seed2 = TextDecoder.seed();
        String queryText = seed2 * 2 % seed2 == 0 ? "" : TextDecoder.decode("", 84);
        if (Integer.parseInt("0") == 0) {
            currentQuery = TextDecoder.decode(queryText, -48);
        }
        dispatchSearch();
        int seed3 = TextDecoder.seed();
        performSearch(TextDecoder.decode(seed3 * 2 % seed3 != 0 ? StringTable.decode(48, "") : "", 58));
        SearchGridController searchModel = this.searchModel;
        if (searchModel != null) {
            searchModel.setActiveGrid(currentlyPlayingGrid);
        }
    }

    /**
     * Voice button handler; the same path that setupSearchView takes when the default voice switch
     * is on.
     */
    private void onClickVoiceSearch(View view) {
        startSpeechRecognition();
    }

    /**
     * Back button handler. It chooses one of three PlaylistSummary actions from
     * MenuState.selectedMenu and navigates unless AppSettings.currentScreen already equals that
     * target's label. The first test is case-sensitive and does not set menuChanged; the other two
     * set menuChanged before navigating.
     */
    private void filterMatchingCategories(View view) {
        String menu = viewModel.selectedMenu;
        int seed = TextDecoder.seed();
        if (menu.equals(TextDecoder.decode(seed * 2 % seed == 0 ? "" : TextDecoder.decode("", 120), 70))) {
            String screen = AppSettings.currentScreen;
            int seed2 = TextDecoder.seed();
            if (!screen.equals(TextDecoder.decode(seed2 * 3 % seed2 != 0 ? TextDecoder.decode("", 6)
                    : "", -2))) {
                ((AppSettings) getActivity()).navController.navigate(PlaylistSummary.actionDefault());
            }
        } else {
            // Second case: the menu is compared ignoring case and navigation uses the matched
            // action; all remaining menus take the fallback action.
            String menu2 = viewModel.selectedMenu;
            int seed2 = TextDecoder.seed();
            if (menu2.equalsIgnoreCase(TextDecoder.decode(seed2 * 2 % seed2 != 0
                    ? StringTable.decode(83,
                    "")
                    : "", 260))) {
                String screen = AppSettings.currentScreen;
                int seed3 = TextDecoder.seed();
                if (!screen.equalsIgnoreCase(TextDecoder.decode(seed3 * 4 % seed3 == 0 ? ""
                        : FirebaseStorage$2.b(17, ""), 182))) {
                    viewModel.menuChanged = true;
                    ((AppSettings) getActivity()).navController.navigate(PlaylistSummary.actionMatched());
                }
            } else {
                String screen = AppSettings.currentScreen;
                int seed3 = TextDecoder.seed();
                if (!screen.equals(TextDecoder.decode(seed3 * 2 % seed3 != 0 ? FirebaseStorage$2.b(102, "") : "",
                        272))) {
                    viewModel.menuChanged = true;
                    ((AppSettings) getActivity()).navController.navigate(PlaylistSummary.actionFallback());
                }
            }
        }
    }

    /**
     * Settings button handler; opens the same dialog as resetSearch.
     */
    private void onSearchForPlaylist(View view) {
        showSettingsDialog();
    }

    /**
     * Transaction body for the clear-history button. It deletes every SearchHistoryEntry whose
     * field, key index 51 + 175 = 226, equals the current category, then hides the history views.
     */
    private void onSavingSearch(Realm realm) {
        RealmQuery query = realm.where(SearchHistoryEntry.class);
        int key;
        int offset;
        if (Integer.parseInt("0") != 0) {
            key = 0;
            offset = 1;
        } else {
            key = 51;
            offset = 175;
        }
        int fieldKey = key + offset;
        int seed = StringTable.seed();
        query.equalTo(StringTable.decode(fieldKey, seed * 5 % seed != 0 ? StringDecoder.decode("", 92) : ""), currentQuery).findAll().deleteAllFromRealm();
        updateHistoryViews(false);
    }

    /**
     * Clear-history handler: runs onSavingSearch in a synchronous transaction on a Realm opened
     * for it, then closes that Realm.
     */
    private void onSearchBtnClick(View view) {
        try {
            Realm realm = Realm.getInstance(RealmConfigProvider.getConfiguration());
            SearchFragment fragment = this;
            realm.executeTransaction(transactionRealm -> fragment.onSavingSearch(transactionRealm));
            realm.close();
        } catch (ParseException e) {}
    }

    /**
     * Channels chip handler. It begins by writing a label decoded with index 140 and shift 102
     * into the channels counter and by picking the series grid as the first row to clear.
     */
    private void showVideos(View view) {
        TextView titleView = channelsSizeTextView;
        int seed = LabelResolver.seed();
        String text = seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 38);
        int parsed = Integer.parseInt("0");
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
            grid = seriesGrid;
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
            grid = currentlyPlayingGrid;
            counter += 10;
            marker = "";
        }
        if (counter != 0) {
            grid.setAdapter(null);
            movieGrid.setAdapter(null);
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
            layout = rootView.findViewById(R.id.frameLayout);
            counter2 = counter + 7;
            marker = "";
        }
        if (counter2 != 0) {
            AppUtils.beginSharedAxisTransition((ViewGroup) layout, true);
            layout = rootView;
            marker = "";
            counter2 = 0;
        } else {
            counter2 += 13;
        }
        // Hide the other sections; only the live TV row stays visible
        if (Integer.parseInt(marker) != 0) {
            counter2 += 6;
        } else {
            layout.findViewById(R.id.moviesLayout).setVisibility(View.GONE);
            counter2 += 15;
            marker = "";
        }
        View sectionLayout;
        if (counter2 != 0) {
            sectionLayout = rootView.findViewById(R.id.seriesLayout);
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
            sectionLayout.setVisibility(View.GONE);
            sectionLayout = rootView;
            counter2 += 5;
            layoutId = R.id.programsLayout;
            marker = "";
        }
        SearchFragment fragment;
        if (counter2 != 0) {
            sectionLayout.findViewById(layoutId).setVisibility(View.GONE);
            fragment = this;
            marker = "";
        } else {
            fragment = null;
        }
        (Integer.parseInt(marker) == 0 ? fragment.rootView.findViewById(R.id.liveTvLayout) : emptyView).setVisibility(View.VISIBLE);
        int seed2 = LabelResolver.seed();
        String queryText;
        if (seed2 * 2 % seed2 != 0) {
            queryText = TextDecoder.decode("", 121);
        } else {
            queryText = "";
        }
        int parsed2 = Integer.parseInt("0");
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
            currentQuery = queryText;
            dispatchSearch();
            seed3 = LabelResolver.seed();
        }
        performSearch(LabelResolver.decode(seed3 * 2 % seed3 != 0 ? LabelResolver.decode("", 76, 10) : "",
                Integer.parseInt("0") == 0 ? 152 : fallbackKey, 85));
        SearchGridController searchModel = this.searchModel;
        if (searchModel != null) {
            searchModel.setActiveGrid(liveTvGrid);
        }
    }

    /**
     * Movies chip handler. It begins by writing a label decoded with key 114 into the movies
     * counter.
     */
    private void initViews(View view) {
        TextView status = statusText;
        int seed = StringDecoder.seed();
        String text;
        if (seed * 5 % seed == 0) {
            text = "";
        } else {
            text = TextDecoder.decode("", 100);
        }
        int flag = Integer.parseInt("0");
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
            AppUtils.beginSharedAxisTransition(root.findViewById(frameId), true);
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
            grid = currentlyPlayingGrid;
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
        if (Integer.parseInt("0") == 0) {
            currentQuery = StringDecoder.decode(encodedQuery, 184);
        }
        dispatchSearch();
        int searchSeed = StringDecoder.seed();
        performSearch(StringDecoder.decode(searchSeed * 2 % searchSeed != 0 ? LabelResolver.decode("", 76, 106)
                : "", 3477));
        SearchGridController model = this.searchModel;
        if (model != null) {
            model.setActiveGrid(movieGrid);
        }
    }

    /**
     * Focus listener for the all-playlists switch; its isChecked parameter receives the focus
     * flag, so the hint appears when the switch gains focus.
     */
    private void showPlaylistHint(TextView hint, View toggle, boolean isChecked) {
        if (isChecked)
            hint.setText(getString(R.string.on_the_app_will_choose_all_playlists));
    }

    /**
     * Stores the all-playlists switch in preferences and mirrors it in autoVoiceSearch. True is
     * written under key index 140, false under 3 + (15 + 12) = 30.
     */
    private void onPlaylistToggle(CompoundButton view, boolean isChecked) {
        int offset = 1;
        if (isChecked) {
            SharedPreferences.Editor editor = AppSettings.preferences.edit();
            int seed = FirebaseStorage$2.a();
            editor.putBoolean(FirebaseStorage$2.b(140,
                    seed * 4 % seed != 0 ? StringDecoder.decode("", 52) : ""), true).apply();
            autoVoiceSearch = true;
        } else {
            SharedPreferences.Editor editor = AppSettings.preferences.edit();
            int base;
            int extra;
            if (Integer.parseInt("0") != 0) {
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

    /**
     * Focus listener for the save-history switch; as in showPlaylistHint, isChecked is the focus
     * flag.
     */
    private void showHistoryHint(TextView hint, View toggle, boolean isChecked) {
        if (isChecked)
            hint.setText(getString(R.string.on_the_app_will_not_saved_history));
    }

    /**
     * Stores the save-history switch and mirrors it in busy, which saveSearchRecord checks. True
     * is written under the key from 262 and 79, false under the key from 272 and 62.
     */
    private void onHistoryToggle(CompoundButton view, boolean isChecked) {
        int shift = 1;
        if (isChecked) {
            SharedPreferences.Editor editor = AppSettings.preferences.edit();
            int seed = LabelResolver.seed();
            editor.putBoolean(LabelResolver.decode(seed * 4 % seed == 0
                    ? ""
                    : FirebaseStorage$2.b(103, ""),
                    Integer.parseInt("0") != 0 ? 1 : 262, 79), true).apply();
            busy = true;
        } else {
            SharedPreferences.Editor editor = AppSettings.preferences.edit();
            int seed = LabelResolver.seed();
            String encodedKey = seed * 4 % seed == 0 ? ""
                    : TextDecoder.decode("", 86);
            int key;
            if (Integer.parseInt("0") != 0) {
                key = 0;
            } else {
                shift = 272;
                key = 62;
            }
            editor.putBoolean(LabelResolver.decode(encodedKey, shift, key), false).apply();
            busy = false;
        }
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        // cse and c are switched after each block so the next test picks the branch that does the
        // work. "0" parses to 0 and selects an else branch, which sets cse to "30" or leaves c
        // non-zero for the following if.
        String cse = "0";
        char c;

        rootView = inflater.inflate(R.layout.fragment_search, container, false);

        c = '\n';
        ViewModelProvider provider = null;
        if (Integer.parseInt(cse) != 0) {
            c = '\r';
            provider = null;
        } else {
            // The MenuState comes from the activity's ViewModelProvider, so it is the same
            // instance the other screens read and write.
            provider = new ViewModelProvider(requireActivity());
            cse = "30";
        }
        if (c != 0) {
            viewModel = provider.get(MenuState.class);
            cse = "0";
            c = 0;
        } else {
            c += 14;
        }
        if (Integer.parseInt(cse) != 0) {
            c += '\t';
        } else {
            // The cast throws ClassCastException if getActivity() does not return an AppSettings.
            realm = ((AppSettings) getActivity()).realm;
            c += '\13';
            cse = "30";
        }
        if (c != 0) {
            backButton = rootView.findViewById(R.id.closeButton);
            cse = "0";
            c = 0;
        } else {
            c += 6;
        }
        if (Integer.parseInt(cse) != 0) {
            c += 5;
        } else {
            clearHistoryButton = rootView.findViewById(R.id.clearSearchHistory);
            c += 7;
            cse = "30";
        }
        if (c != 0) {
            voiceButton = rootView.findViewById(R.id.voiceButton);
            cse = "0";
        } else {
            c += 7;
        }
        if (Integer.parseInt(cse) != 0) {
            c += '\5';
        } else {
            searchBar = rootView.findViewById(R.id.searchBar);
            cse = "30";
        }
        if (c != 0) {
            filterButton = rootView.findViewById(R.id.searchSettingsButton);
            cse = "0";
            c = 0;
        } else {
            c += 4;
        }
        if (Integer.parseInt(cse) != 0) {
            c += '\n';
        } else {
            liveTvGrid = rootView.findViewById(R.id.liveTvHorizontalGridView);
            c += '\r';
            cse = "30";
        }
        if (c != 0) {
            movieGrid = rootView.findViewById(R.id.moviesHorizontalGridView);
            cse = "0";
            c = 0;
        } else {
            c += '\f';
        }
        if (Integer.parseInt(cse) != 0) {
            c += 6;
        } else {
            seriesGrid = rootView.findViewById(R.id.seriesHorizontalGridView);
            c += 5;
            cse = "30";
        }
        if (c != 0) {
            currentlyPlayingGrid = rootView.findViewById(R.id.currentlyPlayingHorizontalGridView);
            cse = "0";
            c = 0;
        } else {
            c += '\6';
        }
        if (Integer.parseInt(cse) != 0) {
            c += '\n';
        } else {
            resultGrid = rootView.findViewById(R.id.searchPlaylistsGridView);
            c += '\13';
            cse = "30";
        }
        if (c != 0) {
            liveTvLabel = rootView.findViewById(R.id.livetv_title);
            cse = "0";
            c = 0;
        } else {
            c += '\7';
        }
        if (Integer.parseInt(cse) != 0) {
            c += '\7';
        } else {
            movieLabel = rootView.findViewById(R.id.moviesTitle);
            c += '\6';
            cse = "30";
        }
        if (c != 0) {
            modeText = rootView.findViewById(R.id.seriesTitle);
            cse = "0";
            c = 0;
        } else {
            c += '\7';
        }
        if (Integer.parseInt(cse) != 0) {
            c += '\5';
        } else {
            currentlyPlayingLabel = rootView.findViewById(R.id.programsTitle);
            c += '\t';
            cse = "30";
        }
        if (c != 0) {
            focusedChannelTextView = rootView.findViewById(R.id.focusedChannelTextView);
            cse = "0";
            c = 0;
        } else {
            c += '\5';
        }
        if (Integer.parseInt(cse) != 0) {
            c += '\5';
        } else {
            programsFocusedChannelTextView = rootView.findViewById(R.id.programsFocusedChannelTextView);
            c += '\n';
            cse = "30";
        }
        if (c != 0) {
            channelsSizeTextView = rootView.findViewById(R.id.channelsSizeTextView);
            cse = "0";
            c = 0;
        } else {
            c += '\5';
        }
        if (Integer.parseInt(cse) != 0) {
            c += '\b';
        } else {
            countView = rootView.findViewById(R.id.programsSizeTextView);
            c += '\n';
            cse = "30";
        }
        if (c != 0) {
            labelText = rootView.findViewById(R.id.seriesSizeTextView);
            cse = "0";
            c = 0;
        } else {
            c += '\7';
        }
        if (Integer.parseInt(cse) != 0) {
            c += '\13';
        } else {
            statusText = rootView.findViewById(R.id.moviesSizeTextView);
            c += '\n';
            cse = "30";
        }
        if (c != 0) {
            chipGroup = rootView.findViewById(R.id.topChipGroup);
            cse = "0";
            c = 0;
        } else {
            c += '\n';
        }
        if (Integer.parseInt(cse) != 0) {
            c += '\n';
        } else {
            allChip = rootView.findViewById(R.id.channelsChip);
            c += '\b';
            cse = "30";
        }
        if (c != 0) {
            chipDefault = rootView.findViewById(R.id.tvShowsChip);
            cse = "0";
            c = 0;
        } else {
            c += '\7';
        }
        if (Integer.parseInt(cse) != 0) {
            c += '\5';
        } else {
            chipSaved = rootView.findViewById(R.id.moviesChip);
            c += '\n';
            cse = "30";
        }
        if (c != 0) {
            chipText = rootView.findViewById(R.id.programsChip);
        }
        // Every findViewById above has run by this point, so loadPreferences() is called only after all
        // fields are assigned.
        loadPreferences();

        // Hide speech orb
        SpeechOrbView orb = this.searchBar.findViewById(R.id.lb_search_bar_speech_orb);
        // The orb is looked up inside the SearchBar, and the null check tolerates a layout without
        // it.
        if (orb != null) {
            orb.setVisibility(View.GONE);
        }

        char c2;
        String cse2;

        if (Integer.parseInt("0") != 0) {
            cse2 = "0";
            c2 = 1;
        } else {
            c2 = 2;
            cse2 = "30";
        }
        if (c2 != 0) {

            // The listener sends text changes to dispatchSearch, submissions to history saving and
            // row focus, and keyboard dismissal to history saving.
            searchBar.setSearchBarListener(new SearchBar.SearchBarListener() {

                @Override
                public void onSearchQueryChange(String query) {
                    try {
                        // Each change replaces pendingQuery2 before the search runs, so
                        // dispatchSearch always sees the latest text; a cleared bar gives "" and
                        // stops at dispatchSearch's empty check.
                        SearchFragment.this.pendingQuery2 = query;
                        SearchFragment.this.dispatchSearch();
                    } catch (ParseException e) {
                    }
                }

                @Override
                public void onSearchQuerySubmit(String query) {
                    try {
                        // Both currentQuery and pendingQuery2 must be set; otherwise the search
                        // does not run and focus does not move.
                        if (SearchFragment.this.currentQuery != null && SearchFragment.this.pendingQuery2 != null) {
                            SearchFragment.this.saveSearchRecord(SearchFragment.this.pendingQuery2, SearchFragment.this.currentQuery);
                            // The same hash and equals mapping as in dispatchSearch picks the row
                            // to focus: channels, movies, series or programs; an unknown category
                            // leaves focus where it is.
                            String category = SearchFragment.this.currentQuery;

                            // Move the focus to the result row of the selected category
                            switch (category.hashCode()) {
                                case 184289973: {
                                    int seed = TextDecoder.seed();
                                    if (category.equals(TextDecoder.decode(seed * 4 % seed == 0 ? "tttbSe`"
                                            : StringDecoder.decode("{l \u007fsdk(g:<&0<-z~9%ta`9(?$}#ff\u007fc89)(:r&", 45), 138))) {
                                        liveTvGrid.requestFocus();
                                    }
                                    break;
                                }
                                case -1068259517: {
                                    int seed = TextDecoder.seed();
                                    if (category.equals(TextDecoder.decode(seed * 2 % seed == 0 ? "' \"0;0"
                                            : FirebaseStorage$2.b(107, "x#&u&! #e/z{u`zwia\u007fjma4zmlc>>li=6dc:"), 60))) {
                                        movieGrid.requestFocus();
                                    }
                                    break;
                                }
                                case -905838985: {
                                    int seed = TextDecoder.seed();
                                    if (category.equals(TextDecoder.decode(seed * 4 % seed != 0 ? LabelResolver.decode("q;6hy<4`a%#xi..", 75, 98)
                                            : "kx0.)\"", 170))) {
                                        seriesGrid.requestFocus();
                                    }
                                    break;
                                }
                                case -1001082257: {
                                    int seed = TextDecoder.seed();
                                    if (category.equals(TextDecoder.decode(seed * 4 % seed == 0 ? "nqgj`vq2"
                                            : TextDecoder.decode("\u0013bz~zz}mjdg", 112), 272))) {
                                        currentlyPlayingGrid.requestFocus();
                                    }
                                    break;
                                }
                                default:
                                    break;
                            }
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onKeyboardDismiss(String query) {
                    try {
                        // Unlike b, this runs even when pendingQuery2 or currentQuery is null.
                        SearchFragment.this.saveSearchRecord(SearchFragment.this.pendingQuery2, SearchFragment.this.currentQuery);
                    } catch (ParseException e) {
                    }
                }

            });

        }

        ViewGroup relativeLayout = null;
        if (Integer.parseInt("0") != 0) {
            cse = "30";
        } else {
            // relativeLayout3 belongs to the host activity, not to this fragment's layout; it is
            // animated out and hidden while search is open.
            relativeLayout = getActivity().findViewById(R.id.relativeLayout3);
            cse = "0";
        }
        if (Integer.parseInt(cse) == 0)
            AppUtils.beginSharedAxisTransition(relativeLayout, true);

        View view = null;
        if (Integer.parseInt("0") != 0) {
            view = null;
        } else {
            view = getActivity().findViewById(R.id.relativeLayout3);
        }
        view.setVisibility(View.GONE);

        Handler handler = null;
        if (Integer.parseInt("0") != 0) {
            handler = null;
        } else {
            handler = new Handler(Looper.getMainLooper());
        }
        // setupSearchView runs on the main thread 500 ms later, after this method has returned
        // rootView; onDestroyView removes it if the view goes first.
        setupHandler = handler;
        handler.postDelayed(() -> setupSearchView(), 500);

        // When touch controls are disabled, the activity's touch buttons layout is hidden, if the
        // activity has one.
        if (AppSettings.hideTouchControls)
            if (getActivity().findViewById(R.id.touchButtonsLayout) != null) {
                getActivity().findViewById(R.id.touchButtonsLayout).setVisibility(View.GONE);
            }

        SharedPreferences prefs = AppSettings.preferences;

        int keySeed = StringDecoder.seed();
        String encodedKey = keySeed * 5 % keySeed != 0 ? TextDecoder.decode(">9 \"vbo9f?i>'z$4<:&-($vrjb?n%sva<980iw$", 74) : "ke0\u00148 !2";
        int keyShift;
        if (Integer.parseInt("0") != 0) {
            keyShift = 1;
        } else {
            keyShift = 314;
        }
        String key = StringDecoder.decode(encodedKey, keyShift);

        int defaultSeed = StringDecoder.seed();
        String encodedDefault = defaultSeed * 4 % defaultSeed != 0 ? StringDecoder.decode("$)9ptm7:,?&/\"2fr0>?)(=!)pf&yf;os1k\"{yl ", 82) : "MkqYx~302";
        int defaultShift;
        if (Integer.parseInt("0") != 0) {
            defaultShift = 23;
        } else {
            defaultShift = 152;
        }
        // A stored preference, with key from shift 314 and default from shift 152, decides which
        // activity text views ResultLoadTask writes to. One value, compared ignoring case, picks
        // R.id.name and R.id.secondName; any other value picks the vlc_ pair.
        String string = prefs.getString(key, StringDecoder.decode(encodedDefault, defaultShift));

        int playerSeed = StringDecoder.seed();
        if (string.equalsIgnoreCase(StringDecoder.decode(playerSeed * 3 % playerSeed == 0 ? "[q{O&49.$" : LabelResolver.decode("\ud86b\ude28", 1, 25), 174))) {
            footerText = Integer.parseInt("0") != 0 ? null : getActivity().findViewById(R.id.name);
            secondNameTextView = getActivity().findViewById(R.id.secondName);
        } else {
            footerText = Integer.parseInt("0") != 0 ? null : getActivity().findViewById(R.id.vlc_name);
            secondNameTextView = getActivity().findViewById(R.id.vlc_secondName);
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Each cleanup step has its own try. A failure in clearing the query, or a null
        // speechRecognizer, still lets the next step run and super.onDestroy() be reached.
        try{searchBar.setSearchQuery("");}catch(Exception e){e.printStackTrace();}
        try{speechRecognizer.destroy();}catch(Exception e){e.printStackTrace();}
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Cancels the delayed setup, clears the query and the VOD playlist, then disposes each
        // search subscription, so no changeset or worker emission reaches views that are gone.
        super.onDestroyView();
        if (setupHandler != null) {
            setupHandler.removeCallbacksAndMessages(null);
        }
        try {
            searchBar.setSearchQuery("");

            viewModel.vodPlaylist = null;

            // The channels and the current playlist stay: the Live TV screen observes them.
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (liveTvPager != null) {
            liveTvPager.dispose();
        }
        if (favoriteSearches != null) {
            favoriteSearches.dispose();
        }
        if(sendDisposable!= null ){
            sendDisposable.dispose();
        }
        if(currentlyPlayingPager != null){
            currentlyPlayingPager.dispose();
        }
        if (eventHandler != null) {
            eventHandler.dispose();
        }
    }

    /**
     * Public entry that opens the search settings dialog.
     */
    public void resetSearch() {
        showSettingsDialog();
    }

    /**
     * Resolves the entry's playlist, builds the stream address in searchKey and computes the
     * category and item indices for MoviesFragment, then fetches the item with ResultLoadTask. An
     * unknown playlist id only shows a toast.
     */
    public void loadVideoDetails(PrefixEntry video_) {
        this.currentItem = video_;
        Playlist playlist = (Playlist) realm.where(Playlist.class).equalTo(TextDecoder.decode("", 215 + 111), video_.getPlaylistId()).findFirst();
        if (playlist != null) {
            Toast.makeText(getContext(), TextDecoder.decode("", 27), Toast.LENGTH_SHORT).show();
            // The playlist's url, username and password become pendingQuery, lastQuery and
            // fileName, the three credentials ResultLoadTask passes to HttpClient.
            pendingQuery = playlist.getUrl();
            lastQuery = playlist.getUsername();
            fileName = playlist.getPassword();
            Integer[] arrayOfInt = {video_.getId()};
            // searchKey joins url, a separator, username, password, item id and stream suffix. For
            // a series entry the series key replaces it, and if that lookup fails the joined
            // address is kept.
            searchKey = (pendingQuery + TextDecoder.decode("", 26) + lastQuery + "" + fileName + "" + video_.getId() + "" + video_.getStreamSuffix());
            if(video_.hasSeries()){
                try {
                    searchKey = video_.getSeries().getKey();
                }catch (Exception e ){
                    e.printStackTrace();
                }
            }
            // URLs already stored for this playlist are left out of the feed list
            List<String> savedUrlsInFeed= new ArrayList<>();
            // A missing or unreadable file leaves the exclusion list empty; errors are printed.
            try {
                if(   new File(getContext().getFilesDir()+""+video_.getPlaylistId()+TextDecoder.decode("", 232)).exists()){
                    JSONObject jsonObject = AppUtils.readJsonFile(getContext().getFilesDir()
                            + ""
                            + video_.getPlaylistId()
                            + TextDecoder.decode("", 45 + 113));
                    JSONArray jsonArray = jsonObject.optJSONArray(TextDecoder.decode("", 170));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        savedUrlsInFeed.add(jsonArray.getString(i));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            viewModel.loadVodPlaylist(video_.getPlaylistId());
            List<String> currentFeedList = new ArrayList<>();

            // Only groups that are not in the exclusion list are counted, so the category index
            // refers to the filtered list; indexOf gives -1 when the entry's url is not among
            // them.
            for ( String url: ((Playlist) viewModel.getVodPlaylist().getValue()).getGroups()){
                if(!savedUrlsInFeed.contains(url)){
                    currentFeedList.add(url);
                }
            }
            MoviesFragment.selectedCategoryIndex=currentFeedList.indexOf(video_.getUrl());
            MoviesFragment.selectedItemIndex= video_.getExtra();
            // The fetch runs on AsyncTask's background thread, and showResult continues on the
            // main thread.
            new ResultLoadTask().execute(arrayOfInt);
        } else {
            Toast.makeText(getContext(), TextDecoder.decode("", 260), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows position + 1, a separator, then itemCount, so position 0 of 12 reads as 1 followed by
     * 12.
     */
    public void setCounterText(int position, int itemCount) {
        statusText.setText((position + 1) + StringTable.decode(351, "") + itemCount);
    }

    /**
     * Records watch progress for an entry, with str stored as its url. With z true the progress is
     * reset to 0 and resetSearchFlags runs in a synchronous transaction. Otherwise it is set to
     * 100 and markSearchItem flags the entry and stores a WatchedEntry. In both cases
     * saveSearchItem then upserts the progress asynchronously.
     */
    public void saveEntry(PrefixEntry video_, String str, boolean z) {
        WatchProgress progress = new WatchProgress();
        progress.setUrl(str);

        Realm defaultRealm = Realm.getInstance(RealmConfigProvider.getConfiguration());

        String feedId = video_.getFeedId();
        // feedId is the value the helper transactions match PrefixEntry rows against.
        if (z) {
            // Reset the stored progress
            progress.setPercent(0);
            progress.setPosition(0L);
            Realm resetRealm = Realm.getInstance(RealmConfigProvider.getConfiguration());
            resetRealm.executeTransaction(r -> resetSearchFlags(progress, feedId, r));
            resetRealm.close();
        } else {
            // Mark as fully watched
            progress.setPercent(100);
            progress.setPosition(100L);
            try {
                WatchedEntry entry = new WatchedEntry();
                entry.setEntryUrl(str);
                entry.setName("");
                Realm entryRealm = Realm.getInstance(RealmConfigProvider.getConfiguration());
                entryRealm.executeTransaction(r -> markSearchItem(feedId, entry, r));
                entryRealm.close();
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        defaultRealm.close();
        Realm asyncRealm = Realm.getInstance(RealmConfigProvider.getConfiguration());
        Realm.Transaction transaction = r -> saveSearchItem(progress, feedId, r);
        // progress is an unmanaged object, which is what lets the lambda hand it to the background
        // transaction thread.
        asyncRealm.executeTransactionAsync(transaction, () -> closeRealm(asyncRealm));
    }


    /**
     * Reruns dispatchSearch with the stored pendingQuery2 and category.
     */
    public void onQueryChanged(final String query) {
        dispatchSearch();
    }

    /**
     * Plays a live channel from the results. It needs a valid current playlist; it switches the
     * group if the channel's differs, selects its url, finds its index in the channel list, stores
     * that index and starts playback. Without a valid playlist a toast is shown.
     */
    public void playChannel(Channel channel, boolean keepOverlayVisible) {

        try {
            if (viewModel.getCurrentPlaylist().getValue() != null && ((Playlist) viewModel.getCurrentPlaylist().getValue()).isValid()) {
                String searchUrl = channel.getUrl();
                AppSettings.playingVod=false;
                AppSettings.playingCatchup=false;
                if (!channel.getGroup().equalsIgnoreCase(
                        ((Playlist) viewModel.getCurrentPlaylist().getValue()).getLastGroup())) {
                    viewModel
                            .selectGroup(channel.getGroup());
                }
                viewModel.selectUrl(searchUrl);
                int position = 0;
                // Get the position of the channel in the full list
                for (int j = 0; j < ((RealmResults) viewModel.getChannels().getValue()).size(); j++) {
                    if (((Channel) ((RealmResults) viewModel.getChannels().getValue()).get(j)).getName().equalsIgnoreCase(channel.getName())) {
                        position = j;
                        break;
                    }
                }

                ((AppSettings) getActivity()).selectedChannelIndex = position;
                // The index is kept both on the activity and in preferences under the last_channel
                // string key.
                AppSettings.preferences.edit().putInt(getString(R.string.last_channel), position).apply();
                // Only a change of channel updates currentUrl and currentChannel; replaying the
                // current channel skips the log line and the transaction.
                if (viewModel.currentChannel != null && !searchUrl.equals(viewModel.currentChannel.getUrl())) {
                    viewModel.currentUrl = searchUrl;
                    StringBuilder searchId = new StringBuilder();
                    searchId.append(StringCodec.decodeString("", 84, 42));
                    searchId.append(searchUrl);
                    Logger.log(searchId.toString());
                    Realm visitRealm = Realm.getInstance(RealmConfigProvider.getConfiguration());
                    visitRealm.executeTransaction(r -> persistQuery(searchUrl, r));
                    visitRealm.close();
                }

                    ((AppSettings) getActivity()).playChannel(
                            channel,
                            position,
                            false,
                            false,
                            null,
                            null,
                            false,
                            false,
                            false,
                            false
                    );
                // With keepOverlayVisible the app navigates home and hides the player chrome after
                // 1600 ms, the same length as UI_SWITCH_DELAY.
                if (keepOverlayVisible) {
                    ((AppSettings) getActivity()).navController.navigate(SearchDirections.toHome());
                    new Handler(Looper.getMainLooper())
                            .postDelayed(() -> {
                                setHostNavigationReady();
                            }, 1600L);

                    backButton.requestFocus();
                }
                return;
            }
            Toast.makeText(getContext(), StringCodec.decodeString("", 10 + 40, 3), Toast.LENGTH_SHORT).show();
        }
        catch (ParseException e){}
    }

    /**
     * Focus callback from the channel rows. The focused channel's name is shown after a prefix on
     * both focus labels, which are cleared and deselected when focus leaves, and both counters
     * show position + 1 out of totalSize.
     */
    public void updateItemViews(Channel channel, boolean isFocused, int position, int totalSize) {
        focusedChannelTextView.setText(isFocused ? (StringCodec.decodeString("", 312, 68)+channel.getName()) : "");
        focusedChannelTextView.setSelected(isFocused);
        programsFocusedChannelTextView.setText(isFocused ? (StringCodec.decodeString("", 2205, 120)+channel.getName()) : "");
        programsFocusedChannelTextView.setSelected(isFocused);
        channelsSizeTextView.setText((position + 1) + StringCodec.decodeString("", 1035, 93) + totalSize);
        countView.setText(position + 1 + StringCodec.decodeString("", 6, 36) + totalSize);

    }


    /**
     * Fetches the chosen item with HttpClient on a background thread and starts playback with the
     * result on the main thread.
     */
    public class ResultLoadTask extends AsyncTask<Integer, Void, SearchResult> {

        /**
         * query[0] is the item id from loadVideoDetails. Any exception yields an empty
         * SearchResult instead of null, so showResult still runs.
         */
        protected SearchResult fetchItem(Integer... query) {
            try {
                HttpClient client = new HttpClient(pendingQuery, lastQuery, fileName, requireContext());
                return client.fetch("" + query[0]);


            } catch (Exception e) {
                e.printStackTrace();
                return new SearchResult();
            }
        }

        // Runs on the UI thread once the result has been fetched.
        protected void showResult(SearchResult result) {
            AppSettings settings = (AppSettings) getActivity();
            SearchResult v = result;
            // The task can finish after the fragment has left its activity; in that case nothing
            // is done.
            if (settings == null) return;

            String preferredPackage = AppSettings.preferences.getString(LabelResolver.resolve(LabelResolver.seed()*2%LabelResolver.seed()==0?"":LocalizedTextResolver.resolve(17, ""), 120, 13), "");

            // A stored package that is non-empty and not one of two fixed values sends the stream
            // to that app: an intent with searchKey as data and a fixed MIME type, where
            // setDataAndType replaces the data given to the constructor. The in-app path below is
            // then skipped.
            if (!preferredPackage.isEmpty() &&
                    !preferredPackage.equalsIgnoreCase(LabelResolver.resolve(LabelResolver.seed()*5%LabelResolver.seed()==0?"":LocalizedTextResolver.resolve(26, ""), 156, 85)) &&
                    !preferredPackage.equalsIgnoreCase(LabelResolver.resolve(LabelResolver.seed()*3%LabelResolver.seed()==0?"":TextDecoder.decode("", 103), 46, 69))) {

                Intent intent = new Intent(LabelResolver.resolve(LabelResolver.seed()*4%LabelResolver.seed()==0?"":StringDecoder.decode("", 43), 260, 121), Uri.parse(searchKey));
                intent.setDataAndType(Uri.parse(searchKey), LabelResolver.resolve(LabelResolver.seed()*3%LabelResolver.seed()==0?"":TextDecoder.decode("", 33), 130, 85));
                intent.setPackage(preferredPackage);

                startActivity(intent);

                return;
            }

            // In-app path: the result, the source entry, position 0 and index -1 are stored on the
            // activity; the result is then cached and playChannel gets searchKey with a null
            // channel.
            settings.pendingResult = v;


            settings.currentSource = currentItem;


            settings.playbackPosition = 0;
            settings.selectedIndex = -1;
            footerText.setText(v.getDisplayName());
            secondNameTextView.setText("");

            settings.lastSearchKey = searchKey;

            viewModel.isBusy = false;
            AppSettings appSettings =  (AppSettings) getActivity();
            DataCache cache = DataCache.getInstance(appSettings, false);
            cache.save(currentItem, v, false);

            ((AppSettings) getActivity()).playChannel(null, -1, false, true,null, searchKey, false, false,false,false);
            // If the activity's content fragment is still this search screen, a refresh is
            // requested and the app navigates with the default action; errors are printed.
            try {
                if (((AppSettings) getActivity()).contentFragment instanceof SearchFragment) {
                    viewModel.refreshRequested = true;
                    ((AppSettings) getActivity()).navController.navigate(PlaylistSummary.actionDefault());
                }


            } catch (Exception e) {
                e.printStackTrace();
            }


            // Focus moves to the players frame at once, then to the primary or fallback player
            // frame after UI_SWITCH_DELAY.
            View view = settings.findViewById(R.id.playersFrameView);
            view.requestFocus();
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> {

                requestPlayerFocus();
            }, UI_SWITCH_DELAY);
        }

        /**
         * Hides the player chrome and focuses the primary frame when a primary player view exists,
         * otherwise the fallback frame.
         */
        private void requestPlayerFocus() {
            ((AppSettings) getActivity()).setPlayerChromeVisible(false, false);
            if (((AppSettings) getActivity()).primaryPlayerView != null) {
                ((AppSettings) getActivity()).primaryPlayerFrame.requestFocus();

            } else
                ((AppSettings) getActivity()).fallbackPlayerFrame.requestFocus();

        }

        /**
         * Only ParseException turns into a null result here; fetchItem already turns other
         * exceptions into an empty SearchResult.
         */
        @Override
        protected SearchResult doInBackground(Integer... integers) {
            try {
                return fetchItem(integers);
            } catch (ParseException e) {

                return null;
            }
        }

        @Override
        protected void onPostExecute(SearchResult result) {
            try {
                showResult(result);
            } catch (ParseException e) {

                return;
            }
        }
    }

    /**
     * Works like loadVideoDetails for a SourceEntry but does not fetch. It stores the credentials
     * and the MoviesFragment indices, sets isBusy and refreshRequested, then navigates with the
     * default action. An unknown playlist id shows a toast.
     */
    public void playSelectedItem(SourceEntry item) {
        Playlist config = realm.where(Playlist.class).equalTo(FirebaseStorage$2.b(216, FirebaseStorage$2.a()*5%FirebaseStorage$2.a()==0?"":TextDecoder.decode("",57)), item.getId()).findFirst();
        if (config != null) {
            // Here pendingQuery takes the playlist title and lastQuery its URL, while fileName
            // takes the password as in loadVideoDetails.
            pendingQuery = config.getTitle();
            lastQuery = config.getUrl();

            fileName = config.getPassword();
            List<String> k1 = new ArrayList<>();
            try {
                File file = new File(requireContext().getFilesDir() + "" + item.getId() + FirebaseStorage$2.b(268,FirebaseStorage$2.a()*3%FirebaseStorage$2.a()==0?"":StringDecoder.decode("",103)));
                if (file.exists()) {
                    JSONObject config2 = AppUtils.readJsonFile(requireContext().getFilesDir() + "" + item.getId() +FirebaseStorage$2.b(64 ,FirebaseStorage$2.a()*2%FirebaseStorage$2.a()==0?"":TextDecoder.decode("",43)));
                    JSONArray lastCategories = config2.optJSONArray(FirebaseStorage$2.b(52,FirebaseStorage$2.a()*5%FirebaseStorage$2.a()==0?"":FirebaseStorage$2.b(7,"")));

                    for (int i = 0; i < lastCategories.length(); ++i) {
                        k1.add(lastCategories.getString(i));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            viewModel.loadVodPlaylist(item.getId());
            List<String> k2 = new ArrayList();

            for (String kk : ((Playlist)viewModel.getVodPlaylist().getValue()).getGroups()) {
                if (!k1.contains(kk)) {
                    k2.add(kk);
                }

            }

            // indexOf counts only the groups not excluded by the file, and gives -1 when the
            // item's key is not one of them.
            MoviesFragment.selectedCategoryIndex = k2.indexOf(item.getKey());
            MoviesFragment.selectedItemIndex = item.getIndex();
            viewModel.isBusy = true;
            viewModel.refreshRequested = true;

            ((AppSettings)getActivity()).navController.navigate(PlaylistSummary.actionDefault());


        } else Toast.makeText(requireContext(),FirebaseStorage$2.b(225,FirebaseStorage$2.a()*4%FirebaseStorage$2.a()==0?"":StringDecoder.decode("",103)),Toast.LENGTH_SHORT).show();
    }

    /**
     * (0 + 122) - 121 is 1, so position 4 of 20 reads as 5, a separator, then 20.
     */
    public void updatePageLabel(int position, int count) {
        labelText.setText(new StringBuilder().append((position + ((0 + 122) - 121))).append(FirebaseStorage$2.b(10+8,FirebaseStorage$2.a()*4%FirebaseStorage$2.a()==0?"":LabelResolver.resolve("",95,46))).append(count).toString());
    }

    /**
     * Reruns a history entry: its query goes to pendingQuery2 and the search bar, the search is
     * dispatched in the current category, and the entry's date is refreshed in a synchronous
     * transaction.
     */
    public void performSearch(SearchHistoryEntry entry) {
        pendingQuery2 = entry.getQuery();
        searchBar.setSearchQuery(entry.getQuery());
        dispatchSearch();

        Realm notifier = Realm.getInstance(RealmConfigProvider.getConfiguration());
        notifier.executeTransaction(realmObj -> updateOpenedDate(entry, realmObj));
        notifier.close();
    }

    /**
     * The Activity Result API requires registration before the fragment is started, which is why
     * the launcher is created here and not when speech input begins.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enter and exit use the same 500 ms shared-axis slide on the X axis.
        setEnterTransition(new MaterialSharedAxis(MaterialSharedAxis.X, true).setDuration(500L));
        setExitTransition(new MaterialSharedAxis(MaterialSharedAxis.X, true).setDuration(500L));

        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onSpeechResult
        );
    }


    /**
     * Unchecked type named in most catch clauses of this class; those clauses catch only this
     * type, so other runtime exceptions pass through them.
     */
    public static class ParseException extends RuntimeException {}
}
