/*
 * Runs the sports guide screen: it loads the sports list from one Firestore document, drops the
 * ones hidden in SharedPreferences, and shows the rest in a wrapping grid. Picking a sport loads
 * its teams into three parallel lists. Picking a team fetches that day's fixtures, which are
 * parsed and filtered on an RxJava computation thread and then shown. A fixture's known channels
 * can be searched in Realm, and the picked channel is played through the host activity. Many steps
 * run after fixed main-thread delays (50 to 2300 ms), and the fields for the selected sport, team,
 * fixture and load flags carry state between these callbacks.
 */
package com.gardario.im.sports;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.ViewModelProvider;
import androidx.transition.Transition;

import sync.ChannelSync;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.gms.tasks.Task;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.transition.MaterialSharedAxis;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.LiveTvFragment;
import com.gardario.im.maxxonline.R;
import com.gardario.im.util.views.ImVerticalList;

import app.dialogs.AppUtils;
import dialogs.DialogFactory;
import app.dialogs.RealmConfigProvider;
import helpers.ThemeUtils;

import io.reactivex.CompletableEmitter;
import io.reactivex.Completable;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import io.realm.rx.CollectionChange;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import main.MenuState;
import main.AppSettings;

import strings.StringTable;
import codec.StringDecoder;
import labels.LabelResolver;
import text.TextDecoder;

import model.Channel;
import playlists.Playlist;

import sportsdata.Fixture;
import model.League;
import model.Team;
import parsing.SportsParser;

import sports.adapters.CountryListAdapter;
import sportsadapters.DateTabsAdapter;
import sportsadapters.FixturesAdapter;
import sportsadapters.KnownChannelsAdapter;
import sports.adapters.LeagueListAdapter;
import sports.adapters.SportsMenuAdapter;

import hideadapters.HideLeaguesAdapter;
import hideadapters.HideSportsAdapter;
import hideadapters.HideTeamsAdapter;

import config.BuildConfigFlags;
import dates.DateComparator;
import logging.Logger;
import androidx.core.content.ContextCompat;

import tv.implayer.styles.ImMenuItem;
import tv.implayer.styles.ImSettingsButton;
import tv.implayer.styles.ImSwitch;

/**
 * Its view references are bound in onCreateView and used by every later callback, so none of the
 * UI methods may run before that. The image views belong to the host activity, not to this
 * fragment's layout.
 */
public class SportsFragment extends Fragment {

    private View rootView;
    private ImageButton closeButton;
    private ImageButton menuButton;
    private VerticalGridView datesGrid;
    private HorizontalGridView sportsGrid;
    private VerticalGridView leaguesGrid;
    private VerticalGridView countriesGrid;
    private VerticalGridView teamsGrid;
    private VerticalGridView fixturesGrid;
    private VerticalGridView channelsGrid;
    private ImageView firstImageView;
    private ImageView secondImageView;
    private TextView titleTextView;

    private TextView dateTextView;
    public Team selectedTeam;
    private MenuState viewModel;
    /**
     * Text of the current date tab, such as today's label or a formatted date. filterFixtures
     * compares it with the localized "today" string to choose its filter.
     */
    private String dateLabel ="";
    /**
     * Ids of sports the user has hidden. This set is mutated in place by setLeagueHidden and is
     * also handed to HideSportsAdapter.
     */
    private Set<String> hiddenLeagueIds;
    private Dialog channelsDialog;
    /**
     * Position in the fixture list that gets focus when the list opens; -1 means no fixture is
     * upcoming or live.
     */
    private int focusIndex = -1;

    /**
     * Turns a date into the document id under which one day's fixtures are stored; see
     * queryFixtures.
     */
    private final SimpleDateFormat isoDateFormat = new SimpleDateFormat(FirebaseStorage$2.b(150,""));
    private final SimpleDateFormat displayDateFormat = new SimpleDateFormat(FirebaseStorage$2.b(130, ""));
    public String selectedMode;
    public League selectedLeague;
    /**
     * Time the fragment was created. isFixtureUpcomingOrLive measures fixtures against this fixed
     * time, not against the current time.
     */
    private final Date startTime = new Date();
    private List<League> leagueList = new ArrayList<>();
    /**
     * True from the moment a team or date is chosen until the fixtures arrive or fail. While it is
     * set, handleBack ignores the key.
     */
    private boolean dateChangePending = false;
    private List<Team> teamList;
    /**
     * When true, showTeams reopens the team saved in pendingTeamId.
     */
    private boolean autoLeagueEnabled = false;
    private String pendingTeamId;
    private Disposable pendingLoad;
    /**
     * Lets the auto-open in showTeams happen at most once per fragment instance.
     */
    private boolean autoSelectPending = true;
    /**
     * Channel row to reselect when the fixture details come back after an inline channel search;
     * -1 means none.
     */
    private int selectedChannelPosition = -1;
    /**
     * Set while fixtures are being filtered and for 500 ms after they are shown. resetFixturesView
     * does nothing while it is set.
     */
    private boolean fixturesFetching=false;

    /**
     * Main-thread handler used only by showFixture. Clearing it cancels a pending detail render,
     * so only the fixture focused last is drawn.
     */
    private Handler uiHandler;

    /**
     * Subscription to the current Realm channel search. It is disposed before a new search starts,
     * so stale results cannot overwrite newer ones.
     */
    private Disposable searchSubscription;
    private Fixture selectedFixture;
    /**
     * The MenuState view model is scoped to the activity, so skipTransition and the navigation
     * fields are shared with other screens. skipTransition reverses the slide direction of the
     * enter animation. onCreateView later resets that flag to false.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(requireActivity()).get(MenuState.class);

        if (viewModel.skipTransition) {
            setEnterTransition(new MaterialSharedAxis(MaterialSharedAxis.X, false).setDuration(500));
        } else {
            setEnterTransition(new MaterialSharedAxis(MaterialSharedAxis.X, true).setDuration(500));
        }

        setExitTransition(new MaterialSharedAxis(MaterialSharedAxis.X, false).setDuration(500));
        super.onCreate(savedInstanceState);
    }

    /**
     * Forwards each change set of the async Realm query to onChannelResults on the main thread,
     * passing the original results as well, so their listeners can be removed once the data has
     * been shown.
     */
    private void observeChannels(RealmResults results){
        searchSubscription= results.asChangesetObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext((channelResults)->{onChannelResults(results,(CollectionChange) channelResults);}).subscribe();
    }

    /**
     * Runs 2300 ms after setupLogoAndBackground posts it. The isAdded check stops it from touching
     * a null activity if the user has left the screen by then.
     */
    private void showMainLayoutDelayed(){
        if (!isAdded())
            return;
        try {
            AppUtils.beginSharedAxisTransitionWithDuration(getActivity().findViewById(R.id.relativeLayout3), !viewModel.skipTransition,500 );
            getActivity().findViewById(R.id.relativeLayout3).setVisibility(View.VISIBLE);
        } catch (SportsFragmentException e) {
        }
    }

    /**
     * Posted 500 ms after showFixtures. It lets resetFixturesView act again once the list has
     * settled.
     */
    private void resetFixturesLoading(){
        try{
            fixturesFetching=false;
        }catch (SportsFragmentException e){}
    }

    /**
     * Runs on an RxJava computation thread. It parses the query result, keeps the fixtures that
     * belong to the chosen day, records which one to focus, and then completes the emitter so
     * onFixturesLoaded runs on the main thread. fixtureList is filled in place and read by that
     * callback.
     */
    private void filterFixtures(Task<QuerySnapshot> task, Team team, List<Fixture> fixtureList, Date date, CompletableEmitter emitter){
        fixturesFetching=true;
        List<Fixture> tmpSnapshot=SportsParser.parseFixtures(task);
        // A new formatter is made on each call. SimpleDateFormat is not thread-safe, and this code
        // runs off the main thread.
        SimpleDateFormat apiFormat = new SimpleDateFormat(StringTable.decode(1113, ""));

        // Reset before the scan so a focus index from an earlier list cannot carry over.
        focusIndex=-1;
        for(int i=0;i<tmpSnapshot.size();i++){
            Fixture fixture=tmpSnapshot.get(i);
            Date fixtureDate;
            try {
                fixtureDate = apiFormat.parse(fixture.getDateString());
            }catch (ParseException e){
                e.printStackTrace();

                // Some dates do not parse in the full format. A fixed suffix is appended and
                // parsing is tried again; if that fails too, the fixture keeps no parsed date.
                try {
                    fixtureDate=apiFormat.parse(fixture.getDateString()+StringTable.decode(144, ""));
                } catch (ParseException e1) {
                    e1.printStackTrace();
                    fixtureDate=null;
                }

            }
            if(fixtureDate!=null) {
                fixture.setParsedDate(fixtureDate);
            }
            // For one sport every fixture is kept, and each is put at the head of the list. This
            // reverses the query order: parsed a, b, c becomes c, b, a.
            if(team.getSport().equals(StringTable.decode(6, "")))
                fixtureList.add(0,fixture);
            else if(dateLabel.equalsIgnoreCase(getString(R.string.today))){
                if(fixtureDate != null && DateUtils.isToday(fixtureDate.getTime())){
                    fixtureList.add(fixture);
                }else if(fixtureDate==null)
                    fixtureList.add(fixture);
            }else if(fixtureDate!=null && DateComparator.matchesDate(fixtureDate,date))
                fixtureList.add(fixture);
            else if(fixtureDate==null)
                fixtureList.add(fixture);
        }
        // Focus goes to the first fixture that is upcoming or live in list order. For example, if
        // the list is finished, live, upcoming, focusIndex becomes 1.
        for(int i=0;i<fixtureList.size();i++){
            if(focusIndex==-1 && isFixtureUpcomingOrLive(fixtureList.get(i))){
                focusIndex=i;break;
            }
        }

        // No onError path exists here: reaching this call is what makes the fixtures appear.
        emitter.onComplete();
    }
    /**
     * Clears the pending flag before drawing, so back navigation works again once the list is
     * visible.
     */
    private void onFixturesLoaded(List<Fixture> fixtureList){
        try {
            dateChangePending=false;
            showFixtures(fixtureList);
        }catch (SportsFragmentException e){}

    }
    /**
     * Called on both success and failure. Only success is handled here, because failures reach
     * onFixturesError through the separate failure listener. pendingLoad is kept so that
     * resetFixturesView can dispose a filter that is still running.
     */
    private void onFixturesQueried(Team team,Date date,Task<QuerySnapshot> task ){
        if(task.isSuccessful()){
            List<Fixture> fixtureList=new ArrayList<>();
            pendingLoad=Completable.create((emitter)->{
                filterFixtures(task,team,fixtureList,date,emitter);
            }).subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread()).
                    doOnComplete(()->{onFixturesLoaded(fixtureList);}).subscribe();
        }
    }
    /**
     * Clearing dateChangePending here is what unlocks handleBack after a failed fetch. The loading
     * views stay as selectTeamFixtures left them.
     */
    private void onFixturesError(Exception e){
        Toast.makeText(getContext(), StringDecoder.decode("", 1305), Toast.LENGTH_SHORT).show();
        dateChangePending=false;
        e.printStackTrace();
    }

    /**
     * Reads the fixtures for one team and day at the path collection / league id / team name /
     * date string / sub-collection, ordered by one field. dateString must come from isoDateFormat
     * so it matches the stored document ids.
     */
    private void queryFixtures(Team team,String dateString,Date date){

        Query query = AppSettings.firestore.collection(BuildConfigFlags.collectionName).document(team.getLeagueId())
                .collection(team.getName())
                .document(dateString)
                .collection(StringTable.decode(338, "")).orderBy(StringTable.decode(90, ""));
        // Some sports are read as the latest five entries of the collection instead of per date
        if(team.getSport().equals(StringTable.decode(196, "")))
            query = AppSettings.firestore.collection(BuildConfigFlags.collectionName).document(team.getLeagueId())
                    .collection(team.getName())
                    .orderBy(StringTable.decode(184, ""), Query.Direction.DESCENDING).limit(5L);
        // The completion and failure listeners split the work: success goes to parsing and failure
        // goes to the toast.
        query.get().
                addOnCompleteListener((task)->{onFixturesQueried(team,date,task);} ).addOnFailureListener((e)->{onFixturesError(e);});

    }

    /**
     * Fills teamList from the league document, or with an empty list when the document lacks the
     * teams field. A team is marked hidden when the preference set holds the league id joined to
     * the team id. The teams are then cached on selectedLeague so that selectLeague can skip the
     * fetch next time. Showing is delayed 500 ms and happens even when the fetch failed, in which
     * case teamList keeps its previous value.
     */
    private void onTeamsFetched(League league,Task<DocumentSnapshot> task ){
        if (task.isSuccessful() && task.getResult().exists()) {
            DocumentSnapshot document = task.getResult();
            if (document.contains(StringDecoder.decode("", 1323))) {
                teamList = SportsParser.parseTeams(document);
            } else {
                teamList = new ArrayList<>();
            }
            Set<String> visibleTeams = AppSettings.preferences.getStringSet(StringDecoder.decode("", 3), new HashSet<>());
            for (Team team : teamList){
                if(visibleTeams.contains(league.getId()+""+team.getId())){
                    team.setHidden(true);
                }
            }

            // A copy is cached, so later reassignments of teamList (for example by
            // onTeamHideListLoaded) do not change the league's list.
            selectedLeague.setTeams(new ArrayList<>(teamList));
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            refreshTeams();
        }, 500);

    }
    /**
     * Passing null to showTeams leaves the three loading spinners showing in place of the lists.
     */
    private void onTeamsError(Exception e){
        showTeams(null);
        Toast.makeText(getContext(), LabelResolver.decode("", 62, 66), Toast.LENGTH_LONG).show();
        e.printStackTrace();
    }
    private void refreshTeams(){
        try {
            showTeams(teamList);
        } catch (SportsFragmentException e) {
        }
    }
    /**
     * When the document lacks the sports field, leagueList keeps whatever it held before. Sports
     * whose ids are in hiddenLeagueIds are flagged invisible. The sports row is rebuilt in every
     * case, and on success the result depends on hiddenLeagueIds already having been set by
     * restoreSettingsState.
     */
    private void onLeaguesLoaded(Task<DocumentSnapshot> task ){
        if (task.isSuccessful() && task.getResult().exists()) {
            DocumentSnapshot snapshot = task.getResult();
            if(snapshot.contains(TextDecoder.decode("", 4))) {
                leagueList = SportsParser.parseLeagues(snapshot);
            }

            for(League league:leagueList){
                if(hiddenLeagueIds.contains(league.getId()))
                    league.setVisible(false);
            }

        }
        reloadLeaguesDelayed();
    }
    /**
     * Only a toast is shown, so the sports row keeps its loading state.
     */
    private void onLeaguesError(Exception e){
        Toast.makeText(getContext(), FirebaseStorage$2.b(290, ""), Toast.LENGTH_SHORT).show();
        e.printStackTrace();
    }

    /**
     * Closes the fixtures panel and returns to the sport lists. Focus goes back to the list that
     * the selected team came from: leagues, countries or teams. It is skipped entirely while
     * fixturesFetching is set. A filter job that is still running is disposed first, so it cannot
     * draw fixtures after the panel has closed.
     */
    private void resetFixturesView(){
        if(fixturesFetching){
            return ;
        }
        try{
            if(pendingLoad!=null){
                pendingLoad.dispose();
            }
        }catch (Exception ex){
            ex.printStackTrace();

        }

        ViewGroup layout = rootView.findViewById(R.id.mainLayout);
        AppUtils.beginSharedAxisTransition(layout,false);
        rootView.findViewById(R.id.fixturesLayout).setVisibility(View.GONE);
        rootView.findViewById(R.id.fixturesLoadingProgressBar).setVisibility(View.GONE);
        rootView.findViewById(R.id.noFixturesTextView).setVisibility(View.GONE);
        titleTextView.setVisibility(View.GONE);
        fixturesGrid.setVisibility(View.INVISIBLE);
        fixturesGrid.setAdapter(null);
        channelsGrid.setAdapter(null);
        rootView.findViewById(R.id.linearLayout9).setVisibility(View.VISIBLE);
        // The "select a league" prompt comes back only when the teams list exists but is empty.
        if(teamsGrid.getAdapter()!=null && teamsGrid.getAdapter().getItemCount()<=0)
            rootView.findViewById(R.id.leagueSelectTextView).setVisibility(View.VISIBLE);
        if(selectedTeam.isLeague()){
            leaguesGrid.requestFocus();
        }else{
            if(selectedTeam.isCountry())
                countriesGrid.requestFocus();
            else
                teamsGrid.requestFocus();
        }
        showDefaultLogo();


    }
    /**
     * Shows the default sports artwork in both activity image views, replacing any fixture logo.
     */
    private void showDefaultLogo() {
        AppUtils.loadDrawableInto(firstImageView, secondImageView, getResources().getDrawable(R.drawable.sports_logo),null,getActivity());

    }
    /**
     * Looks for channels whose name field contains the text, ignoring case. The Realm query runs
     * asynchronously, and results arrive through observeChannels after a 500 ms delay that lets
     * the transition finish. Any earlier search subscription is disposed first.
     */
    private void startChannelSearch(String string){

        ViewGroup mainLayout = rootView.findViewById(R.id.fixturesLayout);
        AppUtils.beginSharedAxisTransition(mainLayout,true);

        rootView.findViewById(R.id.knownChannelsProgressBar).setVisibility(View.VISIBLE);
        channelsGrid.requestFocus();
        ((TextView)rootView.findViewById(R.id.noFixturesTextView2)).setText(getString(R.string.searching___));
        RealmQuery query=((AppSettings)getActivity()).realm.where(Channel.class);
        RealmResults channels = query.contains(FirebaseStorage$2.b(2695, ""), string, Case.INSENSITIVE).findAllAsync();
        if(searchSubscription !=null)
            searchSubscription.dispose();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            observeChannels(channels);
        }, 500);

    }
    private void setupClickListeners() {
        try {
            closeButton.setOnClickListener(this::onCloseButtonClick);
            menuButton.setOnClickListener(this::onMenuButtonClick);
        } catch (SportsFragmentException e) {
        }
    }
    /**
     * Turns the activity's main layout black and schedules the layout to appear after 2300 ms.
     * This matches the delay before the sports list is fetched in onCreateView. Both image views
     * get the sports logo stretched to fill them.
     */
    private void setupLogoAndBackground() {

        ViewGroup layout = getActivity().findViewById(R.id.mainLayout);
        ThemeUtils.setBackground(layout,getResources().getColor(R.color.black));

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            showMainLayoutDelayed();
        }, 2300);


        if (AppSettings.touchMode && getActivity().findViewById(R.id.touchButtonsLayout) != null)
            getActivity().findViewById(R.id.touchButtonsLayout).setVisibility(View.GONE);
        firstImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        secondImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        firstImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.sports_logo));
        secondImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.sports_logo));

    }
    /**
     * Builds the settings dialog: hide sports, hide leagues, sports mode and auto league. A focus
     * listener on each entry puts its help text into androidTvSettingsText. Sub-panels open inside
     * the same dialog by hiding viewGroup, and onSettingsKeyEvent walks back through them.
     */
    private void showSettingsDialog() {

        Dialog dialog = DialogFactory.createPauseDialog(getContext(), false);

        if(AppSettings.touchMode)
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);

        View layout = getLayoutInflater().inflate(R.layout.sports_settings, null);
        dialog.setContentView(layout);
        dialog.show();
        ViewGroup viewGroup = layout.findViewById(R.id.mainLayout);

        RadioGroup sModeRadioGroup = layout.findViewById(R.id.sportsModeRadioGroup);

        TextView androidTvSettingsText = layout.findViewById(R.id.androidTvSettingsText);

        ImSettingsButton sportsHideLL = layout.findViewById(R.id.hideSports);

        ImSettingsButton leagueHideLL = layout.findViewById(R.id.hideLeagues);

        ImMenuItem sportsMode = layout.findViewById(R.id.sportsMode);

        ImSwitch autoLeagueSwitch=layout.findViewById(R.id.autoLeagueSwitch);

        // A one-element array so the lambdas below can replace the current mode text after the
        // user picks a new one.
        final String[] sModeText = {AppSettings.preferences.getString(FirebaseStorage$2.b(346, ""), FirebaseStorage$2.b(116, ""))};

        sportsMode.setSubTitle(getString(R.string.current)+ sModeText[0]);
        autoLeagueSwitch.getSwitch().setChecked(autoLeagueEnabled);
        sportsHideLL.setOnFocusChangeListener((v, hasFocus) -> onHideSportsFocusChanged(androidTvSettingsText, v, hasFocus));
        sportsHideLL.setOnClickListener((v) -> onHideSportsClick(layout, viewGroup, v));
        leagueHideLL.setOnFocusChangeListener((v, hasFocus) -> onHideLeaguesFocusChanged(androidTvSettingsText, v, hasFocus));
        leagueHideLL.setOnClickListener((v) -> onHideLeaguesClick(layout, viewGroup, v));
        sportsMode.setOnFocusChangeListener((v, hasFocus) -> onSportModeFocusChanged(androidTvSettingsText, v, hasFocus));
        sportsMode.setOnClickListener((v) -> showSportModeOptions(layout, viewGroup, sModeText, sModeRadioGroup, sportsMode, v));
        autoLeagueSwitch.setOnFocusChangeListener((v, hasFocus) -> onAutoLeagueFocusChanged(androidTvSettingsText, v, hasFocus));
        autoLeagueSwitch.getSwitch().setOnCheckedChangeListener(SportsFragment::onAutoLeagueChanged);
        autoLeagueSwitch.setOnClickListener((v)->{onAutoLeagueClick(autoLeagueSwitch,v);});
        sportsHideLL.requestFocus();
        // The key listener gets the views it needs to close whichever sub-panel is open.
        dialog.setOnKeyListener(((dialog1, keyCode, event) -> onSettingsKeyEvent(layout, viewGroup, sportsMode, sModeRadioGroup, sportsHideLL, leagueHideLL, dialog1, keyCode, event)));
    }
    /**
     * Builds five date tabs, from three days ago through tomorrow, and selects index 3, which is
     * today. For example, on the 10th the tabs are the 7th, 8th, 9th, 10th and 11th, and the 10th
     * is selected.
     */
    private void setupDateTabs() {
        Calendar cal = Calendar.getInstance();
        List<Date> dateList = new ArrayList<>();
        cal.add(Calendar.DATE, -3);
        dateList.add(cal.getTime());
        cal.add(Calendar.DATE, 1);
        dateList.add(cal.getTime());
        cal.add(Calendar.DATE, 1);
        dateList.add(cal.getTime());
        cal.add(Calendar.DATE, 1);
        dateList.add(cal.getTime());
        cal.add(Calendar.DATE, 1);
        dateList.add(cal.getTime());
        DateTabsAdapter adapter=new DateTabsAdapter(dateList, getContext(), this);
        adapter.setSelection(3);
        datesGrid.setAdapter(adapter);
        datesGrid.setSelectedPosition(3);
    }
    /**
     * Each column is shown only when its adapter has at least one row, and its header and three
     * dividers follow the same rule. When the teams column is empty, the "select a league" prompt
     * takes its place.
     */
    private void updateGridVisibility() {
        if(teamsGrid.getAdapter()!=null && teamsGrid.getAdapter().getItemCount()>0){
            teamsGrid.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.mainInfo7).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.divider19).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.divider20).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.divider21).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.leagueSelectTextView).setVisibility(View.GONE);
        }else {
            teamsGrid.setVisibility(View.GONE);
            rootView.findViewById(R.id.mainInfo7).setVisibility(View.GONE);
            rootView.findViewById(R.id.divider19).setVisibility(View.GONE);
            rootView.findViewById(R.id.divider20).setVisibility(View.GONE);
            rootView.findViewById(R.id.divider21).setVisibility(View.GONE);
            rootView.findViewById(R.id.leagueSelectTextView).setVisibility(View.VISIBLE);
        }

        if(leaguesGrid.getAdapter()!=null && leaguesGrid.getAdapter().getItemCount()>0){
            leaguesGrid.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.mainInfo5).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.divider16).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.divider17).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.divider18).setVisibility(View.VISIBLE);
        }else {
            leaguesGrid.setVisibility(View.GONE);
            rootView.findViewById(R.id.mainInfo5).setVisibility(View.GONE);
            rootView.findViewById(R.id.divider16).setVisibility(View.GONE);
            rootView.findViewById(R.id.divider17).setVisibility(View.GONE);
            rootView.findViewById(R.id.divider18).setVisibility(View.GONE);
        }

        if(countriesGrid.getAdapter()!=null && countriesGrid.getAdapter().getItemCount()>0){
            countriesGrid.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.mainInfo6).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.divider22).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.divider23).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.divider24).setVisibility(View.VISIBLE);
        }else {
            countriesGrid.setVisibility(View.GONE);
            rootView.findViewById(R.id.mainInfo6).setVisibility(View.GONE);
            rootView.findViewById(R.id.divider22).setVisibility(View.GONE);
            rootView.findViewById(R.id.divider23).setVisibility(View.GONE);
            rootView.findViewById(R.id.divider24).setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the main thread once filtering completes. It installs a new FixturesAdapter. An
     * empty list shows the no-fixtures text and gives focus to the date tabs, so the user can move
     * to another day. Otherwise focus moves to focusIndex when one was found.
     */
    private void showFixtures(List<Fixture> fixtureList){
        ViewGroup mainLayout=rootView.findViewById(R.id.mainLayout);
        AppUtils.beginSharedAxisTransition(mainLayout,true);

        rootView.findViewById(R.id.fixturesLoadingProgressBar).setVisibility(View.GONE);
        rootView.findViewById(R.id.noFixturesTextView).setVisibility(View.GONE);
        View fixturesLayout = rootView.findViewById(R.id.fixturesLayout);

        fixturesLayout.setVisibility(View.VISIBLE);
        fixturesGrid.setVisibility(View.VISIBLE);

        FixturesAdapter fixturesListAdapter = new FixturesAdapter(fixtureList, this, getContext());
        fixturesGrid.setAdapter(fixturesListAdapter);
        if(fixtureList.isEmpty()){
            rootView.findViewById(R.id.noFixturesTextView).setVisibility(View.VISIBLE);
            datesGrid.requestFocus();
        }else {
            rootView.findViewById(R.id.noFixturesTextView).setVisibility(View.GONE);
            Logger.log(FirebaseStorage$2.b(28, "")+ fixturesListAdapter.getCount());
            if(focusIndex!=-1)
                fixturesGrid.setSelectedPosition(focusIndex);
            fixturesGrid.requestFocus();
        }
        // fixturesFetching stays true for another 500 ms, so resetFixturesView cannot run while
        // the grid is still settling.
        new Handler(Looper.getMainLooper()).postDelayed(this::resetFixturesLoading,500);
    }

    /**
     * Starts a fixtures load for one team and day. It hides the sport lists, shows the loading
     * spinner, sets the date label, and after 500 ms starts the Firestore query. dateChangePending
     * is set until onFixturesLoaded or onFixturesError clears it.
     */
    private void selectTeamFixtures(Team team, Date date) {
        try {
            dateChangePending=true;
            String dateString = isoDateFormat.format(date);

            AppUtils.beginSharedAxisTransition(rootView.findViewById(R.id.mainLayout), false);
            rootView.findViewById(R.id.linearLayout9).setVisibility(View.GONE);
            fixturesGrid.setVisibility(View.INVISIBLE);
            fixturesGrid.setAdapter(null);
            channelsGrid.setAdapter(null);
            rootView.findViewById(R.id.noFixturesTextView).setVisibility(View.GONE);
            rootView.findViewById(R.id.leagueSelectTextView).setVisibility(View.GONE);
            rootView.findViewById(R.id.fixturesLayout).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.fixturesLoadingProgressBar).setVisibility(View.VISIBLE);

            // The relative labels are checked before the formatted date. For example, a date one
            // day ahead shows the "tomorrow" string.
            if (AppUtils.isTomorrow(date)) {
                dateLabel=getString(R.string.tomorrow);
            } else if (DateUtils.isToday(date.getTime())) {
                dateLabel=getString(R.string.today);
            } else if (AppUtils.isYesterday(date)) {
                dateLabel = getString(R.string.yesterday);
            }else
                dateLabel = displayDateFormat.format(date);
            // For a sub-league team the label becomes the team name plus a suffix. filterFixtures
            // then never takes its "today" branch.
            if(team.isSubLeague())
                dateLabel=team.getName()+ LabelResolver.decode("", 242, 4);
            dateTextView.setText(dateLabel);
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                queryFixtures(team,dateString,date);
            }, 500);
        } catch (SportsFragmentException e) {
        }
    }

    /**
     * The three lists share one team list, and each LeagueListAdapter gets a different type
     * string, so each shows its own kind of entry. updateGridVisibility hides empty lists first,
     * and the sports mode can then force the leagues or countries list back into view. A null or
     * empty list shows only the spinners and returns.
     */
    private void showTeams(List<Team> teams) {

        if (teams == null || teams.isEmpty()) {
            leaguesGrid.setVisibility(View.GONE);
            countriesGrid.setVisibility(View.GONE);
            teamsGrid.setVisibility(View.GONE);
            rootView.findViewById(R.id.leaguesLoadingProgressBar).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.countriesLoadingProgressBar).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.teamsLoadingProgressBar).setVisibility(View.VISIBLE);
            return;
        }
        LeagueListAdapter leaguesAdapter = new LeagueListAdapter( teams,StringTable.decode(112, ""), this, getContext());
        leaguesGrid.setAdapter(leaguesAdapter);

        LeagueListAdapter leaguesAdapterCountries = new LeagueListAdapter(  teams,StringTable.decode(5, ""), this, getContext());
        countriesGrid.setAdapter(leaguesAdapterCountries);

        LeagueListAdapter teamListAdapter = new LeagueListAdapter( teams,StringTable.decode(91, ""), this, getContext());
        teamsGrid.setAdapter(teamListAdapter);
        AppUtils.beginSharedAxisTransition(rootView.findViewById(R.id.mainLayout),true);

        rootView.findViewById(R.id.leaguesLoadingProgressBar).setVisibility(View.GONE);
        rootView.findViewById(R.id.countriesLoadingProgressBar).setVisibility(View.GONE);
        rootView.findViewById(R.id.teamsLoadingProgressBar).setVisibility(View.GONE);

        updateGridVisibility();
        // The leagues list is forced visible when the mode matches either of two strings, and the
        // countries list below works the same way with its own pair.
        if(!selectedMode.equalsIgnoreCase(StringTable.decode(61, ""))){
            if(selectedMode.equalsIgnoreCase(StringTable.decode(180, "")))
                leaguesGrid.setVisibility(View.VISIBLE);
        }else
            leaguesGrid.setVisibility(View.VISIBLE);
        if(!selectedMode.equalsIgnoreCase(StringTable.decode(80, ""))) {
            if(selectedMode.equalsIgnoreCase(StringTable.decode(33, "")))
                countriesGrid.setVisibility(View.VISIBLE);
        }else
            countriesGrid.setVisibility(View.VISIBLE);
        leaguesGrid.requestFocus();

        // Opens the last chosen team once, when auto league is on
        if(autoLeagueEnabled && autoSelectPending && !pendingTeamId.isEmpty()){
            // The flag is cleared before the search, so a saved id that is no longer in the list
            // is not retried on later loads.
            autoSelectPending=false;
            for(Team team:teams){
                if(team.getId().equals(pendingTeamId)){
                    onTeamSelected(team);
                    break;
                }
            }

        }
    }

    /**
     * Reads the saved mode and shows the leagues column, the countries column, or both. With a
     * mode outside the two named ones, both columns are shown. This sets only the column frames;
     * showTeams decides afterwards whether each list has rows.
     */
    private void applySportsMode() {
        selectedMode = AppSettings.preferences.getString(FirebaseStorage$2.b(210, ""), FirebaseStorage$2.b(212, ""));
        if (selectedMode.equalsIgnoreCase(FirebaseStorage$2.b(94, ""))) {
            rootView.findViewById(R.id.mainInfo6).setVisibility(View.GONE);
            rootView.findViewById(R.id.divider22).setVisibility(View.GONE);
            rootView.findViewById(R.id.divider23).setVisibility(View.GONE);
            rootView.findViewById(R.id.divider24).setVisibility(View.GONE);
            countriesGrid.setVisibility(View.GONE);
            rootView.findViewById(R.id.mainInfo5).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.divider16).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.divider17).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.divider18).setVisibility(View.VISIBLE);
            leaguesGrid.setVisibility(View.VISIBLE);
        } else if (selectedMode.equalsIgnoreCase(FirebaseStorage$2.b(236, ""))) {
            rootView.findViewById(R.id.mainInfo5).setVisibility(View.GONE);
            rootView.findViewById(R.id.divider16).setVisibility(View.GONE);
            rootView.findViewById(R.id.divider17).setVisibility(View.GONE);
            rootView.findViewById(R.id.divider18).setVisibility(View.GONE);
            leaguesGrid.setVisibility(View.GONE);
            rootView.findViewById(R.id.mainInfo6).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.divider22).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.divider23).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.divider24).setVisibility(View.VISIBLE);
            countriesGrid.setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.mainInfo5).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.mainInfo6).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.divider22).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.divider23).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.divider24).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.divider16).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.divider17).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.divider18).setVisibility(View.VISIBLE);
            leaguesGrid.setVisibility(View.VISIBLE);
            countriesGrid.setVisibility(View.VISIBLE);
        }
    }

    // True when the given time lies between 0 and 130 minutes in the past
    public static boolean isWithinLiveWindow(Date date) {
        // The difference is cut to whole seconds and then whole minutes, so it is truncated. For
        // example, 130 minutes 59 seconds ago gives 130, which passes, and a start one minute in
        // the future gives -1, which fails.
        int diff = (int) ((Calendar.getInstance().getTime().getTime() - date.getTime()) / 1000L) / 60;
        return diff <= 130  && diff >= 0;
    }

    /**
     * Must run before the first sports load: onLeaguesLoaded reads hiddenLeagueIds. The set is
     * copied because the instance returned by SharedPreferences.getStringSet must not be modified,
     * and setLeagueHidden changes this one in place. It also installs the key handlers that make
     * the three lists wrap around.
     */
    private void restoreSettingsState(){

        hiddenLeagueIds=new HashSet<>(AppSettings.preferences.getStringSet(StringDecoder.decode("", 140),new HashSet<>()));

        autoLeagueEnabled=AppSettings.preferences.getBoolean(StringDecoder.decode("", 258),false);
        pendingTeamId=AppSettings.preferences.getString(StringDecoder.decode("", 186),"");

        applySportsMode();
        leaguesGrid.setOnKeyInterceptListener((event)->{return wrapLeaguesKeyDown(event);});
        countriesGrid.setOnKeyInterceptListener((event)->{return wrapCountriesKeyDown(event);});
        teamsGrid.setOnKeyInterceptListener((event)->{return wrapTeamsKeyDown(event);});


    }


    /**
     * Rebuilds the sports row from leagueList. The row uses a two-row Flexbox layout; Flexbox
     * constant 2 is CENTER for both justify and align, 0 is ROW, and 1 is WRAP. When no sport is
     * visible, a message replaces the row. Otherwise the saved sport is reselected and its teams
     * are opened.
     */
    private void reloadLeaguesDelayed(){
        AppUtils.beginSharedAxisTransition(sportsGrid,true);
        // The sports row lists the visible sports only
        List<League> visibleLeagues = new ArrayList<>();
        for (League league : leagueList) {
            if (league.isVisible())
                visibleLeagues.add(league);
        }
        if(visibleLeagues.isEmpty()){
            rootView.findViewById(R.id.sportsLoadingProgressBar).setVisibility(View.GONE);
            sportsGrid.setVisibility(View.GONE);
            ((TextView) rootView.findViewById(R.id.loadingSportsTextView)).setText(getString(R.string.no_sports_has_been_found));
            rootView.findViewById(R.id.loadingSportsTextView).setVisibility(View.VISIBLE);
            return;
        }
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setJustifyContent(2);
        layoutManager.setAlignItems(2);
        layoutManager.setFlexDirection(0);
        layoutManager.setFlexWrap(1);
        CountryListAdapter adapter = new CountryListAdapter(visibleLeagues,this, getContext());


        sportsGrid.setLayoutManager(layoutManager);
        sportsGrid.setNumRows(2);


        sportsGrid.setAdapter(adapter);
        sportsGrid.requestFocus();
        rootView.findViewById(R.id.loadingSportsTextView).setVisibility(View.GONE);
        rootView.findViewById(R.id.sportsLoadingProgressBar).setVisibility(View.GONE);
        sportsGrid.setVisibility(View.VISIBLE);
        SharedPreferences prefs = AppSettings.preferences;
        String leagueId = prefs.getString(TextDecoder.decode("", 585), "");
        // If the saved id is not among the visible sports, index stays 0. For example, after a
        // saved sport is hidden, the first visible sport is selected.
        if (!leagueId.isEmpty()) {
            int index=0;
            for(int i=0;i<visibleLeagues.size();i++){
                if(visibleLeagues.get(i).getId().equalsIgnoreCase(leagueId)){
                    index=i;
                    break;
                }

            }
            sportsGrid.setSelectedPosition(index);
            selectLeague(visibleLeagues.get(index));
            adapter.setSelection(visibleLeagues.get(index),index);
        } else {
            sportsGrid.setSelectedPosition(0);
            selectLeague(visibleLeagues.get(0));
            adapter.setSelection(visibleLeagues.get(0),0);
        }
        sportsGrid.requestFocus();
    }
    /**
     * Shows a fixture's known channels in a slide-down dialog. The field stays set while the
     * dialog is open, and onChannelPicked uses it to tell a pick in the dialog from a pick in the
     * inline grid. The dismiss listener clears the field.
     */
    private void showKnownChannelsDialog(List<String> channels,String name){
        try {
            channelsDialog = new Dialog(getContext(), R.style.SlideDownDialog);

            View layout = getActivity().getLayoutInflater().inflate(R.layout.sport_known_channels, null);
            TextView desc=layout.findViewById(R.id.desc);
            desc.setText(getString(R.string.the_following_channels_are_known_to_broadcast)+ name +TextDecoder.decode("", 350));
            VerticalGridView channelsList = layout.findViewById(R.id.verticalGridView);
            SportsMenuAdapter sportsMenuAdapter = new SportsMenuAdapter(channels, this, getContext());
            channelsList.setAdapter(sportsMenuAdapter);
            channelsList.requestFocus();
            channelsDialog.setContentView(layout);
            channelsDialog.setOnDismissListener((dialog) -> channelsDialog = null);
            channelsDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Called inside the Realm transaction that onChannelSelected opens. It stores the channel id
     * on the current playlist value.
     */
    private void persistChannelSelection(String lastPlayedId, Realm realm){
        try {
            viewModel.playlist.getValue().setChannelId(lastPlayedId);

        } catch (SportsFragmentException e) {
        }
    }

    /**
     * Run 1400 ms after navigation, using the activity captured before the fragment left.
     */
    private void closeHostPanel(AppSettings host){
        try {
            host.setSidePanelVisible(false, false);
        } catch (SportsFragmentException e) {
        }
    }

    /**
     * Fills the fixture details panel. When not returning from a channel search, it also swaps in
     * the fixture's logo, or the default artwork if the URL is null or empty. On return it
     * restores the channel row that was picked before. A selectedPosition of -1 moves focus into
     * the channels grid.
     */
    private void showFixtureDetails(boolean showBackCLickListener, Fixture fixture, int selectedPosition){

        if(!showBackCLickListener)
            if (fixture.getLogoUrl() != null && !fixture.getLogoUrl().isEmpty()) {
                AppUtils.loadUriInto(firstImageView,secondImageView,Uri.parse(fixture.getLogoUrl()),getActivity());
            } else {
                showDefaultLogo();
            }



        AppUtils.beginSharedAxisTransition(rootView.findViewById(R.id.fixturesLayout),!showBackCLickListener);
        ((TextView)rootView.findViewById(R.id.desc5)).setText(getString(R.string.bellow_you_will_find)+fixture.getDisplayName()+getString(R.string.click_on_channel_to_search));

        ((TextView)rootView.findViewById(R.id.noFixturesTextView2)).setText(getString(R.string.known_channels));
        if(fixture.getChannels()!=null && !fixture.getChannels().isEmpty()){
            rootView.findViewById(R.id.noChannelsTextView).setVisibility(View.GONE);
            SportsMenuAdapter sportsMenuAdapter = new SportsMenuAdapter(fixture.getChannels(), this, getContext());
            channelsGrid.setAdapter(sportsMenuAdapter);

            if(showBackCLickListener && selectedChannelPosition!=-1)
                channelsGrid.setSelectedPosition(selectedChannelPosition);
        }else {
            channelsGrid.setAdapter(null);
            rootView.findViewById(R.id.noChannelsTextView).setVisibility(View.VISIBLE);
        }
        if(selectedPosition==-1)
            channelsGrid.requestFocus();

    }

    /**
     * Dispatches on the menu item's title. One title opens the channel list with the fixture's
     * channels, one opens the known-channels dialog, and one hands the fixture to the activity's
     * external opener. Any other title is treated as a search: a fixed prefix is removed and the
     * rest is sent to the channel list. Both channel branches stop with a toast when the fixture
     * has no channels. The popup is told that every click was handled.
     */
    private boolean onFixtureMenuItemClick(Fixture fixture,MenuItem item){


        if(item.getTitle().equals(LabelResolver.decode("", 258,60))){

            if(fixture.getChannels()==null || fixture.getChannels().isEmpty()){
                Toast.makeText(getContext(), LabelResolver.decode("", 300, 35)+fixture.getDisplayName(),Toast.LENGTH_LONG).show();
                return true;
            }

            Transition transition = new MaterialSharedAxis(MaterialSharedAxis.X, true);

            setExitTransition(transition.setDuration(500));

            // The view model carries exactly one of pendingChannels, searchQuery or pendingTitle
            // to the channel list screen. The others are nulled so no value from an earlier visit
            // is read.
            viewModel.pendingChannels =fixture.getChannels();
            viewModel.searchQuery =null;
            viewModel.pendingTitle =null;

            viewModel.navigationKey =LabelResolver.decode("", 238, 18);
            ((AppSettings) getActivity()).navigator.navigate(PlaylistSummary.toChannelList());

        }else if(item.getTitle().equals(LabelResolver.decode("", 126,88))){
            if(fixture.getChannels()==null || fixture.getChannels().isEmpty()){
                Toast.makeText(getContext(), LabelResolver.decode("", 314, 98)+fixture.getDisplayName(), Toast.LENGTH_LONG).show();
                return true;
            }
            setExitTransition(new MaterialSharedAxis(MaterialSharedAxis.X, true).setDuration(500));
            showKnownChannelsDialog(fixture.getChannels(), fixture.getDisplayName());
        } else if (item.getTitle().equals(LabelResolver.decode("", 112, 105))) {
            ((AppSettings) getActivity()).openExternal(null, 0, fixture);
        }else {
            Transition transition = new MaterialSharedAxis(MaterialSharedAxis.X, true);
            setExitTransition(transition.setDuration(500));
            viewModel.pendingChannels =null;
            viewModel.searchQuery =null;
            String query= item.getTitle().toString().replace(LabelResolver.decode("", 108, 101), "").replaceAll("", "");
            viewModel.pendingTitle=query;
            viewModel.navigationKey =LabelResolver.decode("", 120, 118);
            ((AppSettings) getActivity()).navigator.navigate(PlaylistSummary.toChannelList());
        }

        return true;
    }

    /**
     * Navigates home only when the global screen tag matches the expected value.
     */
    private void onCloseButtonClick(View view){
        if(AppSettings.currentScreenTag.equals(FirebaseStorage$2.b(288, "")))
            ((AppSettings)getActivity()).navigator.navigate(PlaylistSummary.toHome());
    }
    private void onMenuButtonClick(View view) {
        showSettingsDialog();
    }
    private void onHideSportsFocusChanged(TextView androidTvSettingsText, View v, boolean hasFocus){
        if(hasFocus)
            androidTvSettingsText.setText(getString(R.string.choose_which_sports_you_would_like_to_hide));
    }
    /**
     * Unavailable when the feature is both locked and administered. Otherwise it swaps the
     * settings menu for the hide-sports list. That list edits the same hiddenLeagueIds set that
     * this fragment uses.
     */
    private void onHideSportsClick(View layout,ViewGroup viewGroup, View v) {

        if (AppSettings.isFeatureLocked && AppSettings.isAdministered) {
            if (getContext() != null)
                new MaterialAlertDialogBuilder(getContext()).setMessage(getString(R.string.this_feature_is_being_administrated))
                        .setTitle(getString(R.string.warning)).show();
            return;
        }

        View firstLayout = layout.findViewById(R.id.firstLayout);

        AppUtils.beginSharedAxisTransition((ViewGroup) firstLayout,true);

        viewGroup.setVisibility(View.GONE);
        View sportsHideLayout = layout.findViewById(R.id.sportsHideLayout);
        sportsHideLayout.setVisibility(View.VISIBLE);

        HideSportsAdapter hideSportsAdapter = new HideSportsAdapter(leagueList, hiddenLeagueIds, this);
        ImVerticalList sportsGridView = layout.findViewById(R.id.hideSportsVerticalGridView);

        sportsGridView.setAdapter(hideSportsAdapter);
        sportsGridView.requestFocus();
    }
    private void onHideLeaguesFocusChanged(TextView androidTvSettingsText, View v, boolean hasFocus){
        if(hasFocus)
            androidTvSettingsText.setText(getString(R.string.hide_leagues_cups_countries));
    }
    /**
     * Under the same lock check, it opens the hide list for leagues. From there loadTeamsForLeague
     * can replace it with a team list in the same view.
     */
    private void onHideLeaguesClick(View layout,ViewGroup viewGroup,View v) {

        if (AppSettings.isFeatureLocked && AppSettings.isAdministered) {
            if (getContext() != null)
                new MaterialAlertDialogBuilder(getContext()).setMessage(getString(R.string.this_feature_is_being_administrated))
                        .setTitle(getString(R.string.warning))
                        .show();
            return;
        }

        View firstLayout = layout.findViewById(R.id.firstLayout);
        AppUtils.beginSharedAxisTransition((ViewGroup) firstLayout,true);

        viewGroup.setVisibility(View.GONE);

        View leaguesHideLayout = layout.findViewById(R.id.leaguesHideLayout);
        leaguesHideLayout.setVisibility(View.VISIBLE);

        HideLeaguesAdapter hideLeaguesAdapter = new HideLeaguesAdapter(leagueList, layout, this);

        ImVerticalList leaguesGridView= layout.findViewById(R.id.hideLeaguesVerticalGridView);

        leaguesGridView.setAdapter(hideLeaguesAdapter);
        leaguesGridView.requestFocus();
    }
    private void onSportModeFocusChanged(TextView androidTvSettingsText, View v, boolean hasFocus) {
        if(hasFocus){
            androidTvSettingsText.setText(getString(R.string.choose_mode_on_search_open));
        }
    }
    /**
     * Saves the picked mode text, shows it as the subtitle, returns to the settings menu and
     * re-applies the mode to the main screen at once. The checked-change listener is removed so
     * that preparing the radio group again later does not trigger a save.
     */
    private void onSportModeSelected(RadioGroup radioGroup,String[] sModeText,ImMenuItem sportsMode,View layout,ViewGroup viewGroup,RadioGroup group,int id){

        RadioButton radioButton = radioGroup.findViewById(id);
        String text = radioButton.getText().toString();
        sModeText[0] = text;
        SharedPreferences.Editor prefs = AppSettings.preferences.edit();
        prefs.putString(FirebaseStorage$2.b(270, ""), text).apply();
        sportsMode.setSubTitle(getString(R.string.current)+ text);
        ViewGroup mainLayout = layout.findViewById(R.id.firstLayout);
        AppUtils.beginSharedAxisTransition(mainLayout,false);

        View sportModeLayout = layout.findViewById(R.id.sportModesLayout);
        sportModeLayout.setVisibility(View.GONE);
        viewGroup.setVisibility(View.VISIBLE);
        sportsMode.requestFocus();
        radioGroup.setOnCheckedChangeListener(null);
        applySportsMode();
    }
    /**
     * Index 0 is the default; each of two stored texts selects index 1 or 2. The radio button is
     * checked before the listener is attached, so this programmatic check does not count as a new
     * choice.
     */
    private void showSportModeOptions(View layout,ViewGroup viewGroup, String[] sModeText, RadioGroup radioGroup, ImMenuItem sportsMode, View v ) {
        View firstLayout = layout.findViewById(R.id.firstLayout);
        AppUtils.beginSharedAxisTransition((ViewGroup) firstLayout,true);
        viewGroup.setVisibility(View.GONE);
        View sportModeLayout = layout.findViewById(R.id.sportModesLayout);
        sportModeLayout.setVisibility(View.VISIBLE);
        int choice = 0;
        if (sModeText[0].equals(TextDecoder.decode("", 171))) {
            choice = 1;
        } else if (sModeText[0].equals(TextDecoder.decode("", 254))) {
            choice = 2;
        }
        ((RadioButton) radioGroup.getChildAt(choice)).setChecked(true);
        ((RadioButton) radioGroup.getChildAt(choice)).requestFocus();
        radioGroup.setOnCheckedChangeListener((radioGroup1, i) -> {
            onSportModeSelected(radioGroup, sModeText, sportsMode, layout, viewGroup, radioGroup1, i);
        });
    }
    private void onAutoLeagueFocusChanged(TextView androidTvSettingsText, View v, boolean hasFocus){
        if(hasFocus) {
            androidTvSettingsText.setText(getString(R.string.on_auto_league));
        }
    }
    private static void onAutoLeagueChanged(CompoundButton buttonView, boolean isChecked){
    }
    /**
     * The switch state is read after the click and is both kept in autoLeagueEnabled and saved, so
     * showTeams can use it on the next visit.
     */
    private void onAutoLeagueClick(ImSwitch autoLeagueSwitch,View v){
        CompoundButton button = autoLeagueSwitch.getSwitch();

        SharedPreferences.Editor editor;
        autoLeagueEnabled=button.isChecked();
        editor = AppSettings.preferences.edit();

        editor.putBoolean(FirebaseStorage$2.b(104, ""),autoLeagueSwitch.getSwitch().isChecked()).apply();
    }
    /**
     * Back or close key-down steps back one level inside the settings dialog. Leaving the
     * hide-sports list re-fetches the sports so hidden ones disappear. In the hide-leagues view, a
     * team list goes back to the league list, and the league list goes back to the menu and
     * reloads the selected sport's teams. Returning false when no sub-panel is open lets the
     * dialog handle the key and close.
     */
    private boolean onSettingsKeyEvent(View layout,ViewGroup viewGroup,ImMenuItem sportsMode, RadioGroup radioGroup,ImSettingsButton sportsHideLL, ImSettingsButton leaguesHideLL,DialogInterface dialog1, int keyCode, KeyEvent event){

        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MEDIA_CLOSE) && event.getAction() == KeyEvent.ACTION_DOWN) {

            AppUtils.beginSharedAxisTransition(layout.findViewById(R.id.firstLayout),false);

            View sportModesLayout1 = layout.findViewById(R.id.sportModesLayout);
            if (sportModesLayout1.getVisibility() == View.VISIBLE) {
                View sportModesLayout = layout.findViewById(R.id.sportModesLayout);
                sportModesLayout.setVisibility(View.GONE);
                viewGroup.setVisibility(View.VISIBLE);
                sportsMode.requestFocus();
                radioGroup.setOnCheckedChangeListener(null);

                return true;
            }
            View sportsHideLayout = layout.findViewById(R.id.sportsHideLayout);

            if (sportsHideLayout.getVisibility() == View.VISIBLE) {

                sportsHideLayout.setVisibility(View.GONE);

                viewGroup.setVisibility(View.VISIBLE);

                sportsHideLL.requestFocus();

                ImVerticalList verticalGridView = layout.findViewById(R.id.hideSportsVerticalGridView);
                verticalGridView.setAdapter(null);

                reloadLeagues(false);

                return true;
            }

            View leaguesHideLayout = layout.findViewById(R.id.leaguesHideLayout);
            if (leaguesHideLayout.getVisibility() == View.VISIBLE) {

                ImVerticalList verticalGridView = layout.findViewById(R.id.hideLeaguesVerticalGridView);

                // A HideTeamsAdapter here means loadTeamsForLeague has replaced the league list,
                // so one back press returns to the leagues and not to the menu.
                if(verticalGridView.getAdapter() instanceof HideTeamsAdapter){
                    HideLeaguesAdapter hideLeaguesAdapter = new HideLeaguesAdapter(leagueList, layout, this);
                    verticalGridView.setAdapter(hideLeaguesAdapter);
                    verticalGridView.requestFocus();
                }else {

                    View leaguesLayout = layout.findViewById(R.id.leaguesHideLayout);
                    leaguesLayout.setVisibility(View.GONE);
                    viewGroup.setVisibility(View.VISIBLE);
                    leaguesHideLL.requestFocus();

                    verticalGridView.setAdapter(null);
                    loadLeagueHideList(selectedLeague);
                }
                return true;
            }

        }
        return false;
    }
    /**
     * Shows the teams of one league in the hide list inside the settings dialog. It also
     * overwrites the shared teamList field and the league's cached teams. On failure the league's
     * earlier cached teams are used, and this may be null.
     */
    private void onTeamHideListLoaded(League league,View layout,Task<DocumentSnapshot> task ){
        if (task.isSuccessful() && task.getResult().exists()) {
            DocumentSnapshot document = task.getResult();
            if (document.contains(StringDecoder.decode("", 218))) {
                teamList = SportsParser.parseTeams(document);
            } else {
                teamList = new ArrayList<>();
            }
            league.setTeams(new ArrayList<>(teamList));
        }

        AppUtils.beginSharedAxisTransition(layout.findViewById(R.id.leaguesHideLayout),true);

        ImVerticalList listView = layout.findViewById(R.id.hideLeaguesVerticalGridView);

        HideTeamsAdapter hideTeamsAdapter = new HideTeamsAdapter(league.getTeams(), AppSettings.preferences.getStringSet(StringDecoder.decode("", 3), new HashSet<>()), league, this);

        listView.setAdapter(hideTeamsAdapter);
        listView.requestFocus();
    }
    private void onTeamHideError(Exception e){
        try {
            Toast.makeText(getContext(), LabelResolver.decode("", 3, 108), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        } catch (SportsFragmentException ex) {
        }
    }
    /**
     * Down on the last row wraps to the first. For example, with 6 rows and row 5 selected, the
     * selection jumps to 0. A missing adapter throws inside the try, which returns false, so the
     * grid handles the key as usual.
     */
    private boolean wrapLeaguesKeyDown(KeyEvent event) {
        try {
            boolean onBottom = leaguesGrid.getSelectedPosition() == leaguesGrid.getAdapter().getItemCount() - 1;

            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN && onBottom && event.getAction() == KeyEvent.ACTION_DOWN) {

                leaguesGrid.setSelectedPosition(0);
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return false;
    }
    private boolean wrapCountriesKeyDown(KeyEvent event) {
        try {
            boolean onBottom = countriesGrid.getSelectedPosition() == countriesGrid.getAdapter().getItemCount() - 1 ;

            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN && onBottom && event.getAction() == KeyEvent.ACTION_DOWN) {
                countriesGrid.setSelectedPosition(0);
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return false;
    }
    private boolean wrapTeamsKeyDown(KeyEvent event) {
        try{
            boolean onBottom = teamsGrid.getSelectedPosition() == teamsGrid.getAdapter().getItemCount() - 1;

            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN && onBottom && event.getAction() == KeyEvent.ACTION_DOWN) {
                teamsGrid.setSelectedPosition(0);
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return false;
    }
    /**
     * Posted 2300 ms after onCreateView. The isAdded check skips the fetch if the fragment has
     * already been removed.
     */
    private void reloadLeaguesDelayedTask(){
        if (!isAdded())
            return;
        try {
            reloadLeagues(false);
        } catch (SportsFragmentException e) {
        }
    }
    /**
     * Ignores change sets that arrive before the async query has loaded. An empty result shows a
     * toast and restores the "known channels" heading. Otherwise it shows the match count and the
     * channels. Change listeners are removed only in the non-empty case, so later updates cannot
     * rebuild the grid.
     */
    private void onChannelResults(RealmResults results,CollectionChange result){
        if(!((RealmResults) result.getCollection()).isLoaded())
            return ;

        KnownChannelsAdapter adapter;
        if(((RealmResults) result.getCollection()).isEmpty()){
            AppUtils.beginSharedAxisTransition(channelsGrid,true);
            Toast.makeText(getContext(), FirebaseStorage$2.b(138, ""), Toast.LENGTH_SHORT).show();
            rootView.findViewById(R.id.knownChannelsProgressBar).setVisibility(View.GONE);
            ((TextView)rootView.findViewById(R.id.noFixturesTextView2)).setText(getString(R.string.known_channels));
        }else{
            AppUtils.beginSharedAxisTransition(channelsGrid,true);
            ((TextView)rootView.findViewById(R.id.noFixturesTextView2)).setText(""+((RealmResults) result.getCollection()).size()+getString(R.string._channels_found));
            rootView.findViewById(R.id.knownChannelsProgressBar).setVisibility(View.GONE);

            adapter = new KnownChannelsAdapter(result.getCollection(), getContext(), this);
            channelsGrid.setAdapter(adapter);
            channelsGrid.requestFocus();
            results.removeAllChangeListeners();
        }

    }

    /**
     * Binds views, marks this screen in the global tag and the view model, and shows the sports
     * loading state. restoreSettingsState has to come before the delayed sports fetch because that
     * fetch reads hiddenLeagueIds. skipTransition is cleared last, after onCreate has already used
     * it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View layout = inflater.inflate(R.layout.fragment_sports, container, false);
        rootView = layout;
        closeButton = rootView.findViewById(R.id.sportsCloseButton);
        menuButton = layout.findViewById(R.id.sportsMenuButton);
        sportsGrid = layout.findViewById(R.id.sportsHorizontalGridView);
        leaguesGrid = layout.findViewById(R.id.leaguesHorizontalGridView);
        fixturesGrid = layout.findViewById(R.id.fixturesVerticalGridView);
        channelsGrid = layout.findViewById(R.id.knownChannelsGridView);
        datesGrid = layout.findViewById(R.id.datesVerticalGridView);
        countriesGrid = layout.findViewById(R.id.countriesHorizontalGridView);
        teamsGrid = layout.findViewById(R.id.teamsGridView);
        firstImageView = getActivity().findViewById(R.id.firstImageView);
        secondImageView = getActivity().findViewById(R.id.secondImageView);
        titleTextView = rootView.findViewById(R.id.sportsTitleTextView);
        dateTextView = layout.findViewById(R.id.titleDate2);
        uiHandler= new Handler(Looper.getMainLooper());
        AppSettings.currentScreenTag = TextDecoder.decode("", 138);
        viewModel.navigationKey = TextDecoder.decode("", 78);
        titleTextView.setVisibility(View.GONE);
        sportsGrid.setAdapter(null);
        sportsGrid.setVisibility(View.GONE);
        layout.findViewById(R.id.loadingSportsTextView).setVisibility(View.VISIBLE);
        layout.findViewById(R.id.sportsLoadingProgressBar).setVisibility(View.VISIBLE);
        restoreSettingsState();
        setupLogoAndBackground();
        new Handler(Looper.getMainLooper()).postDelayed(this::reloadLeaguesDelayedTask, 2300);

        setupClickListeners();

        viewModel.skipTransition =false;
        return rootView;
    }
    /**
     * Back ignores input while fixtures for a new team or date are loading. From search results it
     * returns to the fixture's known channels after 50 ms. From fixtures it returns to the sport
     * lists. Elsewhere the first press focuses the close button and the second press clicks it.
     */
    public void handleBack(){
        if (dateChangePending) {
            return;
        }
        if(rootView.findViewById(R.id.fixturesLayout).getVisibility()==View.VISIBLE) {
            if(channelsGrid.getAdapter() instanceof KnownChannelsAdapter){
                showFixture(selectedFixture,-1,-1,50,true);
            }else
                resetFixturesView();
        }
        else {
            if(closeButton.hasFocus())
                closeButton.performClick();
            else
                closeButton.requestFocus();
        }
    }
    /**
     * Plays a channel picked from the search results. It switches playlist if needed, stores the
     * channel id, finds the channel's position by name, saves that position, and records the id in
     * Realm when it differs from the playlist's stream id. Any exception is caught and printed, so
     * a failure here leaves the screen unchanged.
     */
    public void onChannelSelected(Channel channel,boolean closePanelOnStart){
        try {
            String channelId = channel.getChannelId();
            AppSettings.pendingResume = false;
            AppSettings.pendingRestore = false;

            if (!channel.getPlaylistId().equalsIgnoreCase(((Playlist) viewModel.getCurrentPlaylist().getValue()).getId()))
                viewModel.selectPlaylist(channel.getPlaylistId());

            viewModel.setChannelId(channelId);

            // Linear search by case-insensitive name. If nothing matches, position falls back to
            // 0. For example, with channels A, B, C and a pick named "b", position is 1.
            int position = 0;
            while (true) {
                if (position >= ((RealmResults) viewModel.getChannels().getValue()).size()) {
                    position = 0;
                    break;
                }
                if (((Channel) ((RealmResults) viewModel.getChannels().getValue()).get(position)).getName().equalsIgnoreCase(channel.getName()))
                    break;
                ++position;
            }
            LiveTvFragment.pendingChannelIndex = position;

            SharedPreferences.Editor editor = AppSettings.preferences.edit();
            editor.putInt(getString(R.string.last_channel), position).apply();

            if (!channelId.equals(viewModel.playlist.getValue().getStreamId())) {
                viewModel.currentChannelId = channelId;
                Logger.log(LabelResolver.decode("", 148, 78) + channelId);
                // Each transaction gets its own Realm instance, which is closed right after the
                // write.
                RealmConfiguration config = RealmConfigProvider.getConfiguration();
                Realm realm = Realm.getInstance(config);
                realm.executeTransaction((realm1) -> {persistChannelSelection(channelId, realm1);});
                realm.close();
            }
            ((AppSettings) getActivity()).playChannel(channel, position, true, false, null, null, false, false, false, false);


            if(closePanelOnStart) {
                // The screen is gone when the panel closes: keep its host
                AppSettings host = (AppSettings) getActivity();
                ((AppSettings) getActivity()).navigator.navigate(PlaylistSummary.toHome());
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    closeHostPanel(host);
                }, 1400);

                closeButton.requestFocus();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Saves the team's id for the next auto-open. The selection is cleared in whichever of the
     * three lists the team's kind belongs to. Then it shows the title and date tabs and loads
     * today's fixtures. One sport hides the date tabs, because its fixtures are not read per date.
     */
    public void onTeamSelected(Team team){
        SharedPreferences.Editor editor = AppSettings.preferences.edit();
        editor.putString(LabelResolver.decode("", 1121,4), team.getId()).apply();
        if (team.getSport().equals(LabelResolver.decode("", 196, 101))) {
            ((LeagueListAdapter) countriesGrid.getAdapter() ).reset();
        } else if (team.getSport().equals(LabelResolver.decode("", 132, 30))) {
        ((LeagueListAdapter) leaguesGrid.getAdapter() ).reset();
        } else {
            ((LeagueListAdapter) teamsGrid.getAdapter() ).reset();
        }
        titleTextView.setText(team.getName());
        titleTextView.setVisibility(View.VISIBLE);
        selectedTeam = team;
        setupDateTabs();

        if (!team.getSport().equals(LabelResolver.decode("", 41, 51))) {
            rootView.findViewById(R.id.datesVerticalGridView).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.divider5).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.datesVerticalGridView).setVisibility(View.GONE);
            rootView.findViewById(R.id.divider5).setVisibility(View.GONE);
        }
        selectTeamFixtures(team,new Date());

    }
    /**
     * Used when another date tab is chosen. It reloads the fixtures of the current team for that
     * date.
     */
    public void refreshForDate(Date date) {
        try {
            selectTeamFixtures(selectedTeam, date);
        } catch (SportsFragmentException e) {
        }
    }

    public void openSettings(){
        showSettingsDialog();
    }

    /**
     * Debounces fixture focus: pending renders are cancelled and only the last one runs, after
     * waitTimeInMillis. A repeat call for the fixture already shown is ignored unless fromSports
     * is set. When listLen is not -1, the date line shows the date label, a separator, listLen + 1
     * and then listPos; for example, 2 and 7 give the label followed by 3 and 7.
     */
    public void showFixture(Fixture fixture, int listLen, int listPos, int waitTimeInMillis, boolean fromSports) {
        if (selectedFixture == fixture && !fromSports && ((TextView)rootView.findViewById(R.id.noFixturesTextView2)).getText().toString().equals(getString(R.string.known_channels)))
            return;
        selectedFixture = fixture;
        uiHandler.removeCallbacksAndMessages(null);
        if (listLen != -1)
            dateTextView.setText(new StringBuilder().append(dateLabel).append(FirebaseStorage$2.b(206, "")).append(listLen+1).append("").append(listPos).append("").toString());
        uiHandler.postDelayed(() -> {
            showFixtureDetails(fromSports,fixture,listLen);
        }, waitTimeInMillis);

    }

    /**
     * The fixtures variant inflates the reminder menu and removes the item with id 0. The other
     * variant uses the sport menu and puts fixture text into the items at indices 2 to 4, so that
     * menu needs at least five items. onFixtureMenuItemClick then matches clicks by these titles.
     */
    public void showFixtureMenu(Fixture fixture, MaterialCardView cardView,boolean isFixturesMenu) {
        PopupMenu popup = new PopupMenu(getContext(),cardView);

        if(isFixturesMenu) {
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.reminder_menu, popup.getMenu());
            popup.getMenu().removeItem(0);
        }
        else {
            popup.getMenuInflater().inflate(R.menu.sport_menu, popup.getMenu());

            String gameTime = fixture.getDisplayName();
            String timeText = fixture.getTimeText();
            String sport = fixture.getSport();
            MenuItem reminderItem = popup.getMenu().getItem(2);
            reminderItem.setTitle(new StringBuilder().append(LabelResolver.decode("", 246, 63)).append(gameTime).append("").toString());
            MenuItem openExternalItem = popup.getMenu().getItem(3);
            openExternalItem.setTitle(new StringBuilder().append(LabelResolver.decode("", 104, 79)).append(timeText).append("").toString());
            MenuItem culturedTimeItem = popup.getMenu().getItem(4);
            culturedTimeItem.setTitle(new StringBuilder().append(LabelResolver.decode("", 138, 82)).append(sport).append("").toString());
        }
        popup.setOnMenuItemClickListener((item)->{
            return onFixtureMenuItemClick(fixture,item);
        });

        popup.show();
    }
    /**
     * Stores hidden teams as one string per team: the league id followed directly by the team id,
     * for example "L1" and "T9" give "L1T9". The set passed in is copied before it is changed, and
     * the write is synchronous. Channel data is refreshed afterwards, so the change reaches the
     * rest of the app.
     */
    public void setTeamHidden(League league,Team team,boolean hidden, Set<String> visibleTeams,boolean reloadInfo){

        if (AppSettings.isFeatureLocked && AppSettings.isAdministered) {
            if (getContext() != null)
                new MaterialAlertDialogBuilder(getContext()).setMessage(getString(R.string.this_feature_is_being_administrated))
                        .setTitle(getString(R.string.warning)).show();
            return;
        }

        String key= new StringBuilder().append(league.getId()).append("").append(team.getId()).toString();
        visibleTeams = new HashSet<>(visibleTeams);
        if (!hidden) {
            visibleTeams.remove(key);
        } else {
            visibleTeams.add(key);
        }
        SharedPreferences.Editor editor = AppSettings.preferences.edit();
        editor.putStringSet(FirebaseStorage$2.b(288, ""), visibleTeams).commit();
        if(reloadInfo){
            loadLeagueHideList(selectedLeague);
        }

        if (getActivity() != null)
            ChannelSync.refresh(((AppSettings) getActivity()), viewModel).execute();
    }
    /**
     * Fetches the league's document for the hide list in the settings dialog. The result goes to
     * onTeamHideListLoaded, and failures show a toast.
     */
    public void loadTeamsForLeague(League league,View layout){
        AppSettings.firestore.collection(BuildConfigFlags.collectionName).document(league.getId()).get().addOnCompleteListener((task)->{onTeamHideListLoaded(league,layout,task);}).addOnFailureListener((e)->{onTeamHideError(e);});
    }
    /**
     * Changes hiddenLeagueIds in place and writes it synchronously, before any reload reads it.
     * With goBack set, the sports row is fetched again so the change shows at once.
     */
    public void setLeagueHidden(League league,boolean hidden,boolean goBack) {
        if (AppSettings.isFeatureLocked && AppSettings.isAdministered) {
            if (getContext() != null)
                new MaterialAlertDialogBuilder(getContext()).setMessage(getString(R.string.this_feature_is_being_administrated))
                        .setTitle(getString(R.string.warning)).show();
            return;
        }


        if (!hidden) {
            hiddenLeagueIds.remove(league.getId());
        } else {
            hiddenLeagueIds.add(league.getId());
        }

        SharedPreferences.Editor editor = AppSettings.preferences.edit();
        editor.putStringSet(TextDecoder.decode("", 276),hiddenLeagueIds).commit();

        if (goBack)
            reloadLeagues(false);


        if (getActivity() != null)
            ChannelSync.refresh(((AppSettings) getActivity()), viewModel).execute();

    }
    /**
     * Empties the three sport lists, shows their spinners, and fetches the league's teams.
     * onTeamsFetched later fills them and caches the teams on selectedLeague.
     */
    public void loadLeagueHideList(League league) {
        AppUtils.beginSharedAxisTransition(rootView.findViewById(R.id.linearLayout9), true);

        leaguesGrid.setAdapter(null);
        countriesGrid.setAdapter(null);
        teamsGrid.setAdapter(null);

        rootView.findViewById(R.id.leaguesLoadingProgressBar).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.countriesLoadingProgressBar).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.teamsLoadingProgressBar).setVisibility(View.VISIBLE);

        DocumentReference docRef =AppSettings.firestore.collection(BuildConfigFlags.collectionName).document(league.getId());
        docRef.get().addOnCompleteListener((task)->{onTeamsFetched(league,task);}).addOnFailureListener((e)->{onTeamsError(e);});

    }
    /**
     * With the flag set, the hidden set is first read again from preferences, as a copy. The
     * sports list always comes from one fixed document, and onLeaguesLoaded rebuilds the row.
     */
    public void reloadLeagues(boolean reloadSportsInfo) {
        if(reloadSportsInfo)
            hiddenLeagueIds = new HashSet<>(AppSettings.preferences.getStringSet(FirebaseStorage$2.b(290, ""), new HashSet<>()));
        AppSettings.firestore.collection(BuildConfigFlags.collectionName).document(FirebaseStorage$2.b(180, "")).get().addOnCompleteListener((task)->{onLeaguesLoaded(task);}).addOnFailureListener((e)->{onLeaguesError(e);});
    }
    /**
     * A fixture counts when its status matches a given string. Otherwise its start must be before
     * the fragment's creation time and at most 130 minutes before the current time. A missing date
     * gives false. A missing status throws inside the try, which also gives false.
     */
    public boolean isFixtureUpcomingOrLive(Fixture fixtureStats){
        try {
            Date date = fixtureStats.getDate();
            if (date == null) return false;

            String apiStatus = fixtureStats.getStatus();

            if (!apiStatus.equalsIgnoreCase(StringDecoder.decode("", 5))) {
                if (!startTime.after(date))
                    return false;
                if (!isWithinLiveWindow(date))
                    return false;
            }
            return true;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }

    }
    /**
     * A pick inside the known-channels dialog closes the dialog and opens the channel list with a
     * search query. A pick in the inline grid remembers its row for handleBack and runs the Realm
     * search in place.
     */
    public void onChannelPicked(String query,int selectedPosition){
        if(channelsDialog!=null){
            channelsDialog.cancel();channelsDialog=null;
            Transition transition = new MaterialSharedAxis(MaterialSharedAxis.X, true);
            setExitTransition(transition.setDuration(500));
            viewModel.pendingChannels =null;
            viewModel.pendingTitle =null;
            viewModel.searchQuery =query;
            viewModel.navigationKey =FirebaseStorage$2.b(141, "");
            ((AppSettings) getActivity()).navigator.navigate(PlaylistSummary.toChannelList());
            return;
        }
        selectedChannelPosition=selectedPosition;
        startChannelSearch(query);
    }
    /**
     * Hidden sports are ignored. The id is saved for the next visit. Teams already cached on the
     * league are shown at once; otherwise they are fetched. selectedLeague is set before that
     * fetch because onTeamsFetched caches the teams on it. An open fixtures panel is closed so it
     * does not show another sport's fixtures.
     */
    public void selectLeague(League league){

        if(!league.isVisible()){
            return;
        }

        SharedPreferences.Editor editor = AppSettings.preferences.edit();
        editor.putString(LabelResolver.decode("", 146, 32), league.getId()).apply();
        selectedLeague=league;
        if (league.getTeams() != null && !league.getTeams().isEmpty()) {
            showTeams(league.getTeams());
        } else {
            loadLeagueHideList(league);

        }


        if(rootView.findViewById(R.id.fixturesLayout).getVisibility()==View.VISIBLE)
            resetFixturesView();
    }



}
