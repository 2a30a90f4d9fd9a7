package com.gardario.im.search;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.speech.SpeechRecognizer;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.c_2;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.SearchBar;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;

import app.dialogs.AppUtils;
import app.dialogs.ViewColors;
import io.realm.RealmQuery;
import io.realm.d1_2;
import io.realm.n0_2;
import java.util.Date;

import common.MenuState;
import common.AppSettings;

import strings.StringTable;
import data.PrefixEntry;
import grid.SearchGridController;

import tv.implayer.styles.ImMenuItem;

import decoding.StringDecoder;

import events.EventHandler;
import history.FavoriteSearch;
import history.SearchRecord;
import logging.Logger;
import media.Playlist;
import rows.RowAdapter;
import stringcodec.StringCodec;
import textcodec.TextCodec;
import watch.WatchRecord;

public class SearchFragment extends Fragment {

    public static final Integer ONE = 1;

    private n0_2 realm;

    private View rootView;

    private HorizontalGridView resultGrid;
    private SearchBar searchBar;
    private ChipGroup chipGroup;
    private Chip allChip, chipText, chipSaved, chipDefault;
    private ImageButton filterButton, voiceButton, backButton, clearButton;

    private HorizontalGridView firstGrid, seriesGrid, fifthGrid, liveTvGrid, movieGrid;
    private TextView channelsSizeTextView, labelText, focusedChannelTextView, modeText,
            programsFocusedChannelTextView, currentlyPlayingLabel, countView, statusText, liveTvLabel, movieLabel,
            secondNameTextView, footerText;

    private MenuState viewModel;
    private SearchGridController searchModel;

    private String lastQuery;
    private String pendingQuery2 = "";

    private SpeechRecognizer speechRecognizer;

    private c_2<Intent> speechLauncher;

    private RowAdapter liveTvAdapter, movieAdapter, seriesAdapter, channelAdapter;

    private String searchKey, selectedTitle, fileName;
    private String currentMode;
    private String currentQuery;
    private PrefixEntry currentItem = null;
    private boolean autoVoiceSearch, defaultVoiceSearch, searchStarted;
    private EventHandler eventHandler;

    private final String sortKey;
    private final String filterKey;
    private final String typeKey;
    private final String groupKey;
    private final String orderKey;

    public SearchFragment() {
        int seed1 = FirebaseStorage$2.a();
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

    private void onAutoVoiceFocusChanged(TextView helpText, View view, boolean hasFocus) {
        if (hasFocus) {
            helpText.setText(R0(R.string.on_the_app_auto_voice_search));
        }
    }

    private void onAutoVoiceToggled(CompoundButton button, boolean isChecked) {
        int base = 1;
        if (isChecked) {
            SharedPreferences.Editor editor = AppSettings.preferences.edit();
            int seed = FirebaseStorage$2.a();
            editor.putBoolean(FirebaseStorage$2.b(168,
                    seed * 4 % seed != 0 ? TextCodec.decode("", 55, 97)
                    : ""), true).apply();
            defaultVoiceSearch = true;
        } else {
            SharedPreferences.Editor editor = AppSettings.preferences.edit();
            int first;
            int second;
            if (Integer.parseInt("") != 0) {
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

    private void onSearchModeFocusChanged(TextView helpText, View view, boolean hasFocus) {
        if (hasFocus) {
            helpText.setText(R0(R.string.choose_which_mode_will_be_choosed_search));
        }
    }

    /**
     * Stores the picked search mode and returns from the mode selection layout to the main layout.
     */
    private void onSearchModeChecked(RadioGroup modeGroup, String[] items, ImMenuItem searchBar, View view,
            ViewGroup mainLayout, RadioGroup group, int checkedId) {
        try {
            View checkedView = modeGroup.findViewById(checkedId);
            int parsed = Integer.parseInt("");
            String nextGuard = "";
            int step;
            String guard;
            String selectedText;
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
            if (Integer.parseInt("") != 0) {
                stage = 9;
                nextGuard = "";
            } else {
                editor.putString(modeKey, selectedText).apply();
                searchBar.setSubTitle(R0(R.string.current) + selectedText);
                stage = 14;
            }
            ViewGroup firstLayout;
            int counter;
            if (stage != 0) {
                firstLayout = (ViewGroup) view.findViewById(R.id.firstLayout);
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
            if (Integer.parseInt("") == 0) {
                AppUtils.beginSharedAxisTransition((ViewGroup) firstLayout, true);
                mainLayout.setVisibility(View.GONE);
            }
            View modeLayout = view.findViewById(R.id.searchModeLayout);
            int defaultSearchMode = 0;
            modeLayout.setVisibility(View.VISIBLE);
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

            View checkedButton = modeGroup.getChildAt(defaultSearchMode);
            if (Integer.parseInt("") == 0) {
                ((RadioButton) checkedButton).setChecked(true);
                checkedButton = modeGroup.getChildAt(defaultSearchMode);
            }
            ((RadioButton) checkedButton).requestFocus();

            modeGroup.setOnCheckedChangeListener((group, checkedId) ->
                    onSearchModeChecked(modeGroup, items, searchBar, view, mainLayout, group, checkedId));
        } catch (ParseException e) {}
    }

    /**
     * Handles back keys in the mode selection layout and returns to the main layout if it is shown.
     */
    private static boolean handleModeKey(View activityRootView, ViewGroup mainLayout, ImMenuItem searchBarItem,
                                        RadioGroup modeRadioGroup, DialogInterface dialog, int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MEDIA_CLOSE) &&
                (event.getAction() == KeyEvent.ACTION_DOWN)) {

            AppUtils.beginSharedAxisTransition((ViewGroup) activityRootView.findViewById(R.id.firstLayout), false);

            if (activityRootView.findViewById(R.id.searchModeLayout).getVisibility() == View.VISIBLE) {
                View modeLayout = activityRootView.findViewById(R.id.searchModeLayout);
                if (Integer.parseInt("") == 0) {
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

    private static void updateOpenedDate(WatchRecord record, n0_2 realm) {
        try {
            record.setLastOpened(new Date());
        } catch (ParseException e) {}
    }

    private static void resetSearchFlags(SearchRecord currentSavedRecord, String searchQuery, n0_2 realm) {
        try {
            RealmQuery query = realm.l2(FavoriteSearch.class);
            int seed1 = StringCodec.seed();
            String fallback = seed1 * 2 % seed1 == 0 ? "" : FirebaseStorage$2.b(53, "");
            int parsed = Integer.parseInt("");
            int fieldIndex = 1;
            int step;
            String guard;
            int keyIndex;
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
                query = query.k(StringCodec.decode(fallback, keyIndex), currentSavedRecord.getQuery());
                guard = "";
            }
            d1_2 oldFavorite;
            if (Integer.parseInt(guard) != 0) {
                oldFavorite = null;
            } else {
                oldFavorite = (FavoriteSearch) query.o();
                query = realm.l2(PrefixEntry.class);
            }
            int seed2 = StringCodec.seed();
            String fallback2 = seed2 * 5 % seed2 == 0 ? "" : StringCodec.decode("", 43);
            if (Integer.parseInt("") == 0) {
                fieldIndex = 200;
            }
            fieldIndex += 28;
            PrefixEntry oldSearchRecord = (PrefixEntry) query.k(StringCodec.decode(fallback2, fieldIndex), searchQuery).o();
            if (oldSearchRecord != null) {
                oldSearchRecord.setFavorite(false);
            }
            if (oldFavorite != null) {
                oldFavorite.A6();
            }
        } catch (ParseException e) {}
    }

    private static void markSearchItem(String searchQuery, FavoriteSearch favoriteSearch, n0_2 realm) {
        RealmQuery query = realm.l2(PrefixEntry.class);
        int seed = TextCodec.seed();
        String fallback = seed * 2 % seed == 0 ? "" : FirebaseStorage$2.b(106, "");
        int keyIndex;
        int keyShift;
        if (Integer.parseInt("") != 0) {
            keyIndex = 1;
            keyShift = 0;
        } else {
            keyIndex = 232;
            keyShift = 98;
        }
        PrefixEntry oldSearchRecord = (PrefixEntry) query.k(TextCodec.decode(fallback, keyIndex, keyShift), searchQuery).o();
        if (oldSearchRecord != null) {
            oldSearchRecord.setFavorite(true);
        }
        realm.U1(favoriteSearch);
    }

    private static void saveSearchItem(SearchRecord searchRecord, String searchQuery,
                                       n0_2 realm) {
        realm.U1(searchRecord);
        int parsed = Integer.parseInt("");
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
            query = realm.l2(PrefixEntry.class);
            base = 6;
            step = 3;
        }
        int fallbackIndex = 1;
        int keyIndex = step != 0 ? base + (base + 93 + 93) : 1;
        int seed1 = StringTable.seed();
        String queryKey = StringTable.decode(keyIndex,
                seed1 * 4 % seed1 != 0 ? StringCodec.decode("", 122)
                : "");
        int first;
        int second;
        int third;
        if (Integer.parseInt("") != 0) {
            counter = 12;
            first = 0;
            second = 0;
            third = 0;
        } else {
            query = query.k(queryKey, searchQuery);
            first = 38;
            second = 126;
            third = 38;
            extra = 126;
        }
        int recordKeyIndex = counter != 0 ? third + (extra + first + second) : fallbackIndex;
        int seed2 = StringTable.seed();
        PrefixEntry searchRecord2 = (PrefixEntry) query.k(StringTable.decode(recordKeyIndex,
                seed2 * 2 % seed2 != 0 ? FirebaseStorage$2.b(115, "") : ""),
                searchRecord.getQuery()).o();
        if (searchRecord2 != null) {
            searchRecord2.setTimestamp(searchRecord.getTimestamp());
            searchRecord2.setSource(searchRecord.getSource());
        }
    }

    private static void closeRealm(n0_2 realm) {
        realm.close();
    }

    private void onSpeechResult(ActivityResult result) {
        StringBuilder builder = new StringBuilder();
        int seed = StringTable.seed();
        String prefix = StringTable.decode(3,
                seed * 5 % seed != 0 ? FirebaseStorage$2.b(21, "") : "");
        String guard = "";
        int parsed = Integer.parseInt("");
        String speechResult = null;
        Logger.log(parsed != 0 ? null : builder.append(prefix).append(result.getResultCode()).toString());
        if (result.getResultCode() == Activity.RESULT_OK) {
            try {
                Intent data = result.getData();
                int first;
                int second;
                int third;
                if (Integer.parseInt("") != 0) {
                    first = 0;
                    second = 0;
                    third = 1;
                } else {
                    first = 16;
                    second = 40;
                    third = 56;
                }
                int extraIndex = second + (first + third);
                int seed2 = StringTable.seed();
                String extraName = StringTable.decode(extraIndex,
                        seed2 * 4 % seed2 == 0 ? ""
                        : StringDecoder.decode("", 54));
                int step;
                String nextGuard;
                Object firstResult;
                if (Integer.parseInt("") != 0) {
                    step = 12;
                    nextGuard = "";
                    firstResult = null;
                } else {
                    firstResult = data.getStringArrayListExtra(extraName).get(0);
                    nextGuard = "";
                    step = 9;
                }
                if (step != 0) {
                    speechResult = (String) firstResult;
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

    private void setupSearchView() {
        Activity activity = h0();
        ViewColors.applyBackground(Integer.parseInt("") != 0 ? null : (ViewGroup) activity.findViewById(R.id.mainLayout),
                K0().getColor(android.R.color.transparent));
        int seed1 = TextCodec.seed();
        SearchGridController controller = new SearchGridController(realm.l2(Playlist.class)
                .i(TextCodec.decode(seed1 * 5 % seed1 != 0
                ? TextCodec.decode("", 121, 42) : "", 222, 28),
                Boolean.FALSE).m(), viewModel, this, n0());
        int step;
        if (Integer.parseInt("") != 0) {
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
        if (Integer.parseInt("") != 0) {
            first = 1;
            second = 33;
        } else {
            first = 130;
            second = 64;
        }
        AppSettings.currentScreen = TextCodec.decode(fallback, first + second, 109);

        if (autoVoiceSearch) {
            int seed3 = TextCodec.seed();
            searchModel.setFilter(TextCodec.decode(seed3 * 5 % seed3 == 0 ? "" : StringTable.decode(98, ""),
                    246, 82));
        }

        if (defaultVoiceSearch) {
            String menuMode = viewModel.mode;
            int seed3 = TextCodec.seed();
            if (!menuMode.equalsIgnoreCase(TextCodec.decode(seed3 * 5 % seed3 == 0 ? "" : StringCodec.decode("", 39), 216,
                    90))) {
                startVoiceSearch();
            }
        }

        // Reflect the current mode's chip selection on open.
        String selectedMode = this.currentMode;
        int seed3 = TextCodec.seed();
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

        bindListeners();
        if (Integer.parseInt("") == 0) {
            applyInitialQuery();
            searchBar.requestFocus();
        }
        searchBar.performClick();
    }
}
