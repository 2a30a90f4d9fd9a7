package com.gardario.im.search;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.SearchBar;
import androidx.leanback.widget.SpeechOrbView;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;
import app.dialogs.AppUtils;
import io.realm.n0_2;

import app.AppSettings;
import app.MenuState;

import decoding.StringDecoder;
import text.TextDecoder;
import labels.LabelResolver;

/**
 * Search screen with a SearchBar, a result grid and title per category, and chips for channels, TV
 * shows, movies and programs; it also reads views from the host activity through h0().
 */
public class SearchFragment extends Fragment {
    private ImageButton clearHistoryButton;
    private ImageButton filterButton;
    private SearchBar searchBar;
    private HorizontalGridView liveTvGrid;
    private HorizontalGridView moviesGrid;
    private HorizontalGridView seriesGrid;
    private HorizontalGridView currentlyPlayingGrid;
    private TextView liveTvTitle;
    private TextView moviesTitle;
    private TextView seriesTitle;
    private TextView programsTitle;
    private TextView focusedChannelTextView;
    private TextView programsFocusedChannelTextView;
    private TextView channelsSizeTextView;
    private TextView programsSizeTextView;
    private TextView seriesSizeTextView;
    private TextView moviesSizeTextView;
    private TextView nameTextView;
    private TextView secondNameTextView;
    private Chip channelsChip;
    private Chip tvShowsChip;
    private Chip moviesChip;
    private Chip programsChip;
    private ChipGroup chipGroup;
    private MenuState viewModel;
    private String pendingQuery;
    private n0_2 realm;
    private HorizontalGridView playlistsGrid;
    private SpeechRecognizer speechRecognizer;
    private String selectedCategory;
    private View rootView;
    private ImageButton backButton;
    private ImageButton voiceButton;
    private String searchQuery;

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        // cse and c only steer the branches below. Each lookup arm is reached in turn: cse
        // alternates between "0" and "30", and c is nonzero at every c check. All views are
        // therefore bound, in this order.
        String cse = "0";
        char c;

        rootView = inflater.inflate(R.layout.fragment_search, container, false);

        c = '\n';
        ViewModelProvider provider = null;
        if (Integer.parseInt(cse) != 0) {
            c = '\r';
            provider = null;
        } else {
            provider = new ViewModelProvider(B2());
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
            // The cast throws ClassCastException if h0() does not return an AppSettings.
            realm = ((AppSettings) h0()).realm;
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
            moviesGrid = rootView.findViewById(R.id.moviesHorizontalGridView);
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
            playlistsGrid = rootView.findViewById(R.id.searchPlaylistsGridView);
            c += '\13';
            cse = "30";
        }
        if (c != 0) {
            liveTvTitle = rootView.findViewById(R.id.livetv_title);
            cse = "0";
            c = 0;
        } else {
            c += '\7';
        }
        if (Integer.parseInt(cse) != 0) {
            c += '\7';
        } else {
            moviesTitle = rootView.findViewById(R.id.moviesTitle);
            c += '\6';
            cse = "30";
        }
        if (c != 0) {
            seriesTitle = rootView.findViewById(R.id.seriesTitle);
            cse = "0";
            c = 0;
        } else {
            c += '\7';
        }
        if (Integer.parseInt(cse) != 0) {
            c += '\5';
        } else {
            programsTitle = rootView.findViewById(R.id.programsTitle);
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
            programsSizeTextView = rootView.findViewById(R.id.programsSizeTextView);
            c += '\n';
            cse = "30";
        }
        if (c != 0) {
            seriesSizeTextView = rootView.findViewById(R.id.seriesSizeTextView);
            cse = "0";
            c = 0;
        } else {
            c += '\7';
        }
        if (Integer.parseInt(cse) != 0) {
            c += '\13';
        } else {
            moviesSizeTextView = rootView.findViewById(R.id.moviesSizeTextView);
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
            channelsChip = rootView.findViewById(R.id.channelsChip);
            c += '\b';
            cse = "30";
        }
        if (c != 0) {
            tvShowsChip = rootView.findViewById(R.id.tvShowsChip);
            cse = "0";
            c = 0;
        } else {
            c += '\7';
        }
        if (Integer.parseInt(cse) != 0) {
            c += '\5';
        } else {
            moviesChip = rootView.findViewById(R.id.moviesChip);
            c += '\n';
            cse = "30";
        }
        if (c != 0) {
            programsChip = rootView.findViewById(R.id.programsChip);
        }
        // Every findViewById above has run by this point, so initViews() is called only after all
        // fields are assigned.
        initViews();

        // Hide speech orb
        SpeechOrbView orb = this.searchBar.findViewById(R.id.lb_search_bar_speech_orb);
        // Nothing is hidden if the search bar's layout has no orb with this id.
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

            searchBar.setSearchBarListener(new SearchBar.SearchBarListener() {

                @Override
                public void a(String query) {
                    try {
                        // Any ParseException from updating or dispatching is swallowed, so a bad
                        // query leaves the screen unchanged.
                        SearchFragment.this.updateQuery(query);
                        SearchFragment.this.dispatchSearch();
                    } catch (SearchFragment.ParseException e) {
                    }
                }

                @Override
                public void b(String query) {
                    try {
                        // Both selectedCategory and searchQuery must be set; otherwise the search
                        // does not run and focus does not move.
                        if (SearchFragment.this.selectedCategory != null && SearchFragment.this.searchQuery != null) {
                            SearchFragment.this.performSearch(SearchFragment.this.searchQuery, SearchFragment.this.selectedCategory);
                            String category = SearchFragment.this.selectedCategory;

                            // Move the focus to the result row of the selected category
                            switch (category.hashCode()) {
                                case 184289973: {
                                    // A seed of zero makes the % throw ArithmeticException, which
                                    // the catch below swallows.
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
                                        moviesGrid.requestFocus();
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
                public void c(String query) {
                    try {
                        // Unlike b, this runs even when searchQuery or selectedCategory is null.
                        SearchFragment.this.performSearch(SearchFragment.this.searchQuery, SearchFragment.this.selectedCategory);
                    } catch (SearchFragment.ParseException e) {
                    }
                }

            });

        }

        ViewGroup relativeLayout = null;
        if (Integer.parseInt("0") != 0) {
            cse = "30";
        } else {
            relativeLayout = h0().findViewById(R.id.relativeLayout3);
            cse = "0";
        }
        // parseInt("0") is 0, so relativeLayout3 is always looked up and toggled here.
        if (Integer.parseInt(cse) == 0)
            AppUtils.toggleViewGroup(relativeLayout, true);

        View view = null;
        if (Integer.parseInt("0") != 0) {
            view = null;
        } else {
            view = h0().findViewById(R.id.relativeLayout3);
        }
        // This runs after the toggle, so it is the last visibility set on relativeLayout3 in this
        // method.
        view.setVisibility(View.GONE);

        Handler handler = null;
        if (Integer.parseInt("0") != 0) {
            handler = null;
        } else {
            handler = new Handler(Looper.getMainLooper());
        }
        // setupSearchView runs on the main thread 500 ms later, after this method has returned
        // rootView.
        handler.postDelayed(() -> setupSearchView(), 500);

        // The layout is hidden only when both hideTouchControls is set and the host has a
        // touchButtonsLayout.
        if (AppSettings.hideTouchControls)
            if (h0().findViewById(R.id.touchButtonsLayout) != null) {
                h0().findViewById(R.id.touchButtonsLayout).setVisibility(View.GONE);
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
        // The key is decoded at runtime with the given shift; a different shift yields a different
        // key.
        String key = StringDecoder.decode(encodedKey, keyShift);

        int defaultSeed = StringDecoder.seed();
        String encodedDefault = defaultSeed * 4 % defaultSeed != 0 ? StringDecoder.decode("$)9ptm7:,?&/\"2fr0>?)(=!)pf&yf;os1k\"{yl ", 82) : "MkqYx~302";
        int defaultShift;
        if (Integer.parseInt("0") != 0) {
            defaultShift = 23;
        } else {
            defaultShift = 152;
        }
        // If the key is absent, the decoded default is used.
        String string = prefs.getString(key, StringDecoder.decode(encodedDefault, defaultShift));

        int playerSeed = StringDecoder.seed();
        // The match ignores case. A matching value binds the name/secondName views, and any other
        // value binds the vlc_name/vlc_secondName pair.
        if (string.equalsIgnoreCase(StringDecoder.decode(playerSeed * 3 % playerSeed == 0 ? "[q{O&49.$" : LabelResolver.decode("\ud86b\ude28", 1, 25), 174))) {
            nameTextView = Integer.parseInt("0") != 0 ? null : h0().findViewById(R.id.name);
            secondNameTextView = h0().findViewById(R.id.secondName);
        } else {
            nameTextView = Integer.parseInt("0") != 0 ? null : h0().findViewById(R.id.vlc_name);
            secondNameTextView = h0().findViewById(R.id.vlc_secondName);
        }

        return rootView;
    }

    @Override
    public void C1() {
        // Each cleanup step has its own try. A failure in clearing the query, or a null
        // speechRecognizer, still lets the next step run and super.C1() be reached.
        try{searchBar.setSearchQuery("");}catch(Exception e){e.printStackTrace();}
        try{speechRecognizer.destroy();}catch(Exception e){e.printStackTrace();}
        super.C1();
    }

}
