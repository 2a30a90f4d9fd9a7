/*
 * Drives the live TV screen. It builds the channel grids from the channel results that the
 * activity-scoped MenuState publishes, shows details and a progress line for the focused program,
 * and opens a channel-list dialog with group, channel and EPG panels. Channel data flows from the
 * view model observers into channelsResults and from there into the adapters. playChannel and
 * switchChannel record the chosen index in preferences and static fields, store the group in Realm
 * and hand playback to the hosting activity, which is always cast to AppSettings. The dialog view
 * fields are only set once showChannelDialog has run, and three main-thread handlers debounce
 * search, EPG detail and channel info updates.
 */
package com.gardario.im;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ChannelListAdapter;
import adapters.ChannelsAdapter;
import adapters.DateListAdapter;
import adapters.EpgAdapter;
import adapters.GroupListAdapter;
import adapters.GroupsAdapter;
import adapters.GroupsManagerAdapter;
import adapters.LastViewedAdapter;
import adapters.ProgramAdapter;

import app.catchup.DataCache;

import com.bumptech.glide.Glide;
import com.google.android.material.transition.MaterialSharedAxis;
import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;
import com.gardario.im.vod.MoviesFragment;
import com.gardario.im.vod.VodSession;

import config.BuildConfigFlags;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import labels.LabelResolver;

import logging.Logger;

import main.AppSettings;
import main.MenuState;

import groupsmenu.GroupsQuickMenu;

import model.Channel;
import models.FilterCallback;
import model.ProgramSchedule;
import models.SlideAnimation;

import navigation.GroupNavigator;

import playlists.Playlist;

import codec.StringDecoder;
import strings.StringTable;

import text.TextDecoder;

import dialogs.DialogFactory;
import app.dialogs.AppUtils;
import utils.FavoriteActions;
import app.dialogs.RealmConfigProvider;
import app.settings.GroupsChannelsDialog;
import utils.UiUtils;
import utils.ViewUtils;

public class LiveTvFragment extends Fragment {
    /**
     * Static fields are shared by every instance of this fragment and outlive view rebuilds.
     * skipNextReload is a one-shot flag: restoreSelection clears it and returns early while it is
     * set.
     */
    public static boolean skipNextReload;
    /**
     * Snapshot of the login title text taken on the first view build; together with
     * loginStatusVisibility it records what the login views held at that moment.
     */
    public static String loginStatusText;
    public static int loginStatusVisibility;
    /**
     * Index of the last played channel that is waiting to be reselected, or -1 for none.
     * playChannel sets it, and loadChannelList applies it and puts it back to -1 once the quick
     * menu is collapsed.
     */
    public static int pendingChannelIndex = -1;
    public static boolean pendingRestore;
    /**
     * The most recent dialog built by showChannelDialog. switchChannel, refreshChannels, the
     * catch-up path of showRecordMenu and onStop cancel it.
     */
    private Dialog channelDialog;
    /**
     * Position of the last played channel in its list. playChannel and switchChannel keep it in
     * step with the last_channel preference, and the shouldResetChannels path resets it to 0.
     */
    public static int selectedChannelIndex;
    /**
     * Current playlist taken from the view model in onChannelsChanged. filterChannels runs no
     * query until it is valid, and restoreSelection compares its id with the view model's
     * playlistId.
     */
    private Playlist selectedChannel;
    /**
     * These handlers only debounce: each caller removes all pending messages before posting, so
     * only the last request within the delay runs.
     */
    private Handler searchHandler;
    private Handler epgHandler;
    private Handler channelInfoHandler;
    private TextView groupNameView;
    private TextView loginDisplayView;
    private Realm realm;
    private ImageView channelLogoView;
    private VerticalGridView datesGridView;
    private ViewGroup groupsLayout;
    private TextView loginWarningView;
    public VerticalGridView channelsGridView;
    private View channelListDivider;
    private TextView titleView;
    private TextView descriptionView;
    private TextView programTimeView;
    private TextView programTimeLeftView;
    /**
     * Activity-scoped view model, so the activity and this fragment read and write the same
     * playlist, group and channel state.
     */
    private MenuState viewModel;
    private View rootView;
    /**
     * Latest valid, non-empty results delivered by the channels observer; loadChannelList and the
     * key handlers read this field rather than taking a parameter.
     */
    private RealmResults<Channel> channelsResults;
    /**
     * List the channel dialog shows. It defaults to channelsResults, but switchChannel can replace
     * it with any list passed in.
     */
    public List<Channel> currentChannels;
    public VerticalGridView groupsGridView;
    private VerticalGridView epgGridView;
    private ViewGroup epgGridLayout;
    private TextView channelCountView;
    private TextView groupCountView;
    private TextView descTextView;
    private TextView nextProgramView;
    private ChannelListAdapter channelListAdapter;
    /**
     * Set by loadChannelList. When true, playChannel plays the second entry of the list, resets
     * the index to 0 and empties currentChannels.
     */
    public boolean shouldResetChannels = false;
    /**
     * Null until showChannelDialog runs; filterChannels, updateChannelList and the dialog key
     * handlers all use it after that point.
     */
    VerticalGridView channelListGrid = null;
    /**
     * Arms scheduleSearch: while false, the next search request only sets it to true and runs no
     * query.
     */
    private boolean searchPending = false;
    /**
     * Set through setGroupsHidden. When true, the left key in the dialog no longer slides the
     * channels panel away.
     */
    private boolean groupsHidden = false;

    /**
     * Must run before updateProgramInfo, which writes into these views, and after rootView has
     * been inflated. Title and description are made non-focusable so D-pad navigation skips them.
     */
    private void initTextViews() {
        titleView = rootView.findViewById(R.id.title);
        titleView.setFocusable(false);
        descriptionView = rootView.findViewById(R.id.description);
        descriptionView.setFocusable(false);
        programTimeView = rootView.findViewById(R.id.programTime);
        programTimeLeftView = rootView.findViewById(R.id.programTimeLeft);
    }

    private void setupViews() {
    }

    /**
     * Fills two grids from channelsResults: the fragment's groupsGridView gets a ChannelsAdapter
     * and the activity's channelsGridView gets a GroupsAdapter. It then sets the header count and
     * restores the selection. Any exception stops the remaining steps silently, so a failure part
     * way leaves the later grids and selections as they were.
     */
    private void loadChannelList() {
        try {
            groupsGridView.setAdapter(new ChannelsAdapter(channelsResults, AppSettings.displayMode, AppSettings.timeFormat, getContext(), this, null, AppSettings.channelViewMode, ((AppSettings) getActivity()).primaryColor, ((AppSettings) getActivity()).secondaryColor, ((AppSettings) getActivity()).accentColor, ((AppSettings) getActivity()).highlightColor, DataCache.getInstance((AppSettings) getActivity(), false).getEntries(), realm));

            Channel currentChannel = AppSettings.currentChannel;
            // A missing or invalid current channel passes an empty name to the adapter.
            String channelName = currentChannel != null && currentChannel.isValid() ? AppSettings.currentChannel.getName() : "";
            GroupsAdapter groupsAdapter = new GroupsAdapter(channelsResults, getContext(), this, false, AppSettings.displayMode, new ArrayList<>(), channelName, AppSettings.showLogos, realm);
            TextView groupCountView = getActivity().findViewById(R.id.channelsLayoutGroup);

            // The header depends on the mode. Favourites and all-channels show a decoded label and
            // the count; a normal group shows its name from the first result, which
            // onChannelsChanged guarantees exists.
            if (AppSettings.favoritesSelected) {
                groupCountView.setText(StringDecoder.decode("", 294) + channelsResults.size() + "");
            } else if (AppSettings.allChannelsSelected) {
                groupCountView.setText(StringDecoder.decode("", 186) + channelsResults.size() + "");
            } else {
                groupCountView.setText(StringDecoder.decode("", 304) + channelsResults.get(0).getGroup() + StringDecoder.decode("", 322) + channelsResults.size() + "");
            }
            channelsGridView.setAdapter(groupsAdapter);
            // Touch mode replaces the leanback layout with a plain vertical LinearLayoutManager so
            // the list scrolls by touch, and the activity relayouts its channel view.
            if (AppSettings.touchMode) {
                groupsGridView.setLayoutManager(new LinearLayoutManager(getContext()));
                ((AppSettings) getActivity()).updateChannelLayout();
            }

            // Focus moves to the channel grid only when the quick menu is collapsed and the
            // activity's groups/channels panel is hidden, so an open menu keeps its focus.
            if (GroupsQuickMenu.getInstance().isCollapsed() && getActivity().findViewById(R.id.groupsChannelsLayout).getVisibility() != View.VISIBLE) {
                groupsGridView.requestFocus();
            }

            // One-time restore after start. It reads the saved index, selects it in both grids,
            // previews that channel and clears the flag so later reloads skip this step. A saved
            // index beyond the result size throws, and the outer catch swallows it.
            if (AppSettings.restoreLastChannel) {
                selectedChannelIndex = AppSettings.preferences.getInt(getString(R.string.last_channel), 0);
                groupsGridView.setSelectedPosition(selectedChannelIndex);
                channelsGridView.setSelectedPosition(selectedChannelIndex);
                ((AppSettings) getActivity()).previewChannel(channelsResults.get(selectedChannelIndex), selectedChannelIndex);
                AppSettings.restoreLastChannel = false;
                currentChannels = channelsResults;
            }

            // A channel chosen through playChannel is reselected once the quick menu is collapsed;
            // setting the field back to -1 keeps the next reload from applying it again.
            if (pendingChannelIndex != -1 && GroupsQuickMenu.getInstance().isCollapsed()) {
                groupsGridView.setSelectedPosition(pendingChannelIndex);
                pendingChannelIndex = -1;
                currentChannels = channelsResults;
                selectedChannelIndex = AppSettings.preferences.getInt(getString(R.string.last_channel), 0);
            }

            // The two decoded strings are compared as given. When they differ, shouldResetChannels
            // is set, which changes which channel playChannel starts.
            if (!StringDecoder.decode("", 190).equals(StringDecoder.decode("", 6))) {
                shouldResetChannels = true;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Handles the record/remind popup by comparing the item title with decoded labels. The first
     * label starts a recording unless recording is disabled or the channel is locked (each of
     * these shows a toast); the second schedules a reminder. It always returns true, so the popup
     * treats every click as consumed.
     */
    private boolean onRecordMenuItemClick(Channel channel, ProgramSchedule programSchedule, int index, MenuItem item) {
        if (item.getTitle().equals(FirebaseStorage$2.b(1755, ""))) {
            if (!AppSettings.recordingDisabled) {
                if (channel.isLocked()) {
                    Toast.makeText(getContext(), FirebaseStorage$2.b(90, ""), Toast.LENGTH_LONG).show();
                } else {
                    ((AppSettings) getActivity()).scheduleRecording(programSchedule, index, channel);
                }
            } else {
                Toast.makeText(getContext(), FirebaseStorage$2.b(106, ""), Toast.LENGTH_SHORT).show();
            }
        } else if (item.getTitle().equals(FirebaseStorage$2.b(138, ""))) {
            ((AppSettings) getActivity()).scheduleReminder(channel, index, null);
        }
        return true;
    }

    /**
     * Runs 400 ms after the last scheduleProgramDetails call. It loads the logo, shows the channel
     * name and fills the description line with the current program's description followed by the
     * next program's title. When EPG-in-list is on, it also fills the program grid and a date list
     * with one entry per day. It returns early for an invalid channel or a detached fragment.
     */
    private void showProgramDetails(Channel channel, int currentProgramIndex, int nextProgramIndex) {
        if (channel == null || !channel.isValid() || getContext() == null) return;

        // Logos get 16 px rounded corners, and the fallback drawable shows while the image loads.
        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions()
            .transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(16));
        requestOptions.placeholder(R.drawable.fallback);

        Glide.with(getContext())
            .load(channel.getLogo())
            .apply(requestOptions)
            .into(channelLogoView);
        nextProgramView.setText(channel.getName());

        // descTextView only exists after showChannelDialog, so before the first dialog this block
        // is skipped.
        if (descTextView != null) {
            if (currentProgramIndex != -1) {
                // Both lookups are bounds-checked: a current index past the description list gives
                // an empty text, and the last program gets an empty next title.
                String currentDescription = currentProgramIndex < channel.getEpg().getDescriptions().size() ? channel.getEpg().getDescriptions().get(currentProgramIndex) : "";
                String nextDescription = "";
                try {
                    if (currentProgramIndex + 1 < channel.getEpg().getTitles().size()) {
                        nextDescription = channel.getEpg().getTitles().get(currentProgramIndex + 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                descTextView.setText(currentDescription + LabelResolver.decode("", 130, 1) + nextDescription);
            } else {
                descTextView.setText(getString(R.string.no_information));
            }
        }
        // epgGridView and epgGridLayout are also dialog views; until they exist the EPG panel is
        // left alone.
        if (AppSettings.showEpgInList && epgGridView != null && epgGridLayout != null) {
            if (currentProgramIndex != -1) {
                try {
                    channelListDivider.setVisibility(View.VISIBLE);
                    epgGridView.setVisibility(View.VISIBLE);
                    ProgramSchedule programSchedule = channel.getEpg();
                    ProgramAdapter programAdapter = new ProgramAdapter(channel, nextProgramIndex, programSchedule, getContext(), AppSettings.timeFormat, currentProgramIndex, this);
                    epgGridView.setAdapter(programAdapter);
                    epgGridView.setSelectedPosition(currentProgramIndex);

                    // yyyyMMdd is the key that groups programs by day; updateEpgDate formats the
                    // chosen day the same way so the date adapter can match it. The second format
                    // supplies the weekday part of each label.
                    SimpleDateFormat sdfDay = new SimpleDateFormat("yyyyMMdd");
                    SimpleDateFormat sdfWeekDay = new SimpleDateFormat(LabelResolver.decode("", 4, 59));

                    List<String> seenDates = new ArrayList<>();
                    List<FilterCallback> items = new ArrayList<>();

                    // The count comes from whichever list the loop reads, start dates when present
                    // and Calendar start times otherwise, so index i stays in range.
                    int count = (programSchedule.getStartDates() != null && !programSchedule.getStartDates().isEmpty()) ? programSchedule.getStartDates().size() : programSchedule.getStartTimes().size();

                    // One entry per distinct day, pointing at the first program of that day
                    for (int i = 0; i < count; i++) {
                        Calendar cal = Calendar.getInstance();
                        if (programSchedule.getStartDates() != null && !programSchedule.getStartDates().isEmpty()) {
                            cal.setTime(programSchedule.getStartDates().get(i));
                        } else {
                            // This branch takes the schedule's own Calendar object, which is only
                            // read here.
                            cal = programSchedule.getStartTimes().get(i);
                        }
                        String dayOfMonth = sdfDay.format(cal.getTime());
                        String weekDay = sdfWeekDay.format(cal.getTime());
                        // Example: programs 0–2 fall on one day and 3–5 on the next. The loop adds
                        // two entries with indexes 0 and 3, which setFavoriteOnly later uses to
                        // move the EPG grid to that day.
                        if (!seenDates.contains(dayOfMonth)) {
                            FilterCallback dateItem = new FilterCallback(dayOfMonth, weekDay + " " + cal.get(Calendar.DAY_OF_MONTH));
                            dateItem.setIndex(i);
                            items.add(dateItem);
                            seenDates.add(dayOfMonth);
                        }
                    }

                    DateListAdapter dateListAdapter = new DateListAdapter(items, getContext(), this);
                    datesGridView.setAdapter(dateListAdapter);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // With no current program, the EPG grid and its divider are hidden instead of
                // showing an empty list.
                channelListDivider.setVisibility(View.GONE);
                epgGridView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Ignores the transaction realm passed in and writes lastGroup on the playlist the view model
     * holds; switchChannel calls it inside a write transaction.
     */
    private void saveLastChannel(String group, Realm transactionRealm) {
        try {
            viewModel.playlist.getValue().setLastGroup(group);
        } catch (LiveTvFragment$NullPointerException ignored) {
        }
    }

    /**
     * Change-listener target for filterChannels. It runs the query again with findAll rather than
     * using the delivered results, then builds a fresh ChannelListAdapter on the dialog's list.
     * The count header follows the same three modes as the other headers.
     */
    private void updateChannelList(RealmQuery<Channel> channelsQuery, String group, RealmResults<Channel> channelsResults) {
        RealmResults<Channel> channels = channelsQuery.findAll();

        ChannelListAdapter adapter = new ChannelListAdapter(channels, getContext(), this, AppSettings.favoritesSelected, AppSettings.allChannelsSelected, AppSettings.showLogos, realm);
        channelListGrid.setAdapter(adapter);

        if (AppSettings.favoritesSelected) {
            channelCountView.setText(FirebaseStorage$2.b(180, "") + channels.size() + "");
        } else if (AppSettings.allChannelsSelected) {
            channelCountView.setText(FirebaseStorage$2.b(214, "") + channels.size() + "");
        } else {
            channelCountView.setText(group + FirebaseStorage$2.b(264, "") + channels.size() + "");
        }
    }

    /**
     * Turns text from scheduleSearch into a Realm query. A value equal to one decoded label
     * selects favourites, another selects all channels, and anything else is matched exactly
     * against a group field; each mode also updates the global favourites/all flags. Within a
     * mode, GroupsChannelsDialog.sortOrder picks one of three sorts: a single field, two fields
     * (descending then ascending), or a default single field. Nothing happens while
     * selectedChannel is missing or invalid.
     */
    private void filterChannels(String group) {
        RealmQuery<Channel> channelsQuery;
        if (selectedChannel != null && selectedChannel.isValid()) {
            if (group.equals(FirebaseStorage$2.b(5, ""))) {
                AppSettings.favoritesSelected = true;
                AppSettings.allChannelsSelected = false;
                if (GroupsChannelsDialog.sortOrder.equals(FirebaseStorage$2.b(32, ""))) {
                    channelsQuery = realm.where(Channel.class)
                        .equalTo(FirebaseStorage$2.b(200, ""), selectedChannel.getId())
                        .equalTo(FirebaseStorage$2.b(45, ""), Boolean.TRUE)
                        .equalTo(FirebaseStorage$2.b(266, ""), Boolean.FALSE)
                        .sort(FirebaseStorage$2.b(144, ""));
                } else if (GroupsChannelsDialog.sortOrder.equals(FirebaseStorage$2.b(282, ""))) {
                    channelsQuery = realm.where(Channel.class)
                        .equalTo(FirebaseStorage$2.b(202, ""), selectedChannel.getId())
                        .equalTo(FirebaseStorage$2.b(84, ""), Boolean.TRUE)
                        .equalTo(FirebaseStorage$2.b(136, ""), Boolean.FALSE)
                        .sort(FirebaseStorage$2.b(1911, ""), Sort.DESCENDING, FirebaseStorage$2.b(262, ""), Sort.ASCENDING);
                } else {
                    channelsQuery = realm.where(Channel.class)
                        .equalTo(FirebaseStorage$2.b(64, ""), selectedChannel.getId())
                        .equalTo(FirebaseStorage$2.b(14, ""), Boolean.TRUE)
                        .equalTo(FirebaseStorage$2.b(205, ""), Boolean.FALSE)
                        .sort(FirebaseStorage$2.b(234, ""));
                }
            } else if (group.equals(FirebaseStorage$2.b(212, ""))) {
                // The all-channels queries add no playlist id condition, unlike the favourites and
                // group modes.
                AppSettings.favoritesSelected = false;
                AppSettings.allChannelsSelected = true;
                if (GroupsChannelsDialog.sortOrder.equals(FirebaseStorage$2.b(276, ""))) {
                    channelsQuery = realm.where(Channel.class)
                        .equalTo(FirebaseStorage$2.b(6, ""), Boolean.TRUE)
                        .equalTo(FirebaseStorage$2.b(214, ""), Boolean.FALSE)
                        .sort(FirebaseStorage$2.b(150, ""));
                } else if (GroupsChannelsDialog.sortOrder.equals(FirebaseStorage$2.b(308, ""))) {
                    channelsQuery = realm.where(Channel.class)
                        .equalTo(FirebaseStorage$2.b(104, ""), Boolean.TRUE)
                        .equalTo(FirebaseStorage$2.b(-84, ""), Boolean.FALSE)
                        .sort(FirebaseStorage$2.b(2337, ""), Sort.DESCENDING, FirebaseStorage$2.b(34, ""), Sort.ASCENDING);
                } else {
                    channelsQuery = realm.where(Channel.class)
                        .equalTo(FirebaseStorage$2.b(903, ""), Boolean.TRUE)
                        .equalTo(FirebaseStorage$2.b(99, ""), Boolean.FALSE)
                        .sort(FirebaseStorage$2.b(200, ""));
                }
            } else {
                AppSettings.favoritesSelected = false;
                AppSettings.allChannelsSelected = false;
                if (GroupsChannelsDialog.sortOrder.equals(FirebaseStorage$2.b(32, ""))) {
                    channelsQuery = realm.where(Channel.class)
                        .equalTo(FirebaseStorage$2.b(152, ""), selectedChannel.getId())
                        .equalTo(FirebaseStorage$2.b(6, ""), group)
                        .equalTo(FirebaseStorage$2.b(150, ""), Boolean.FALSE)
                        .sort(FirebaseStorage$2.b(244, ""), Sort.ASCENDING, FirebaseStorage$2.b(735, ""), Sort.ASCENDING);
                } else if (GroupsChannelsDialog.sortOrder.equals(FirebaseStorage$2.b(3, ""))) {
                    channelsQuery = realm.where(Channel.class)
                        .equalTo(FirebaseStorage$2.b(234, ""), selectedChannel.getId())
                        .equalTo(FirebaseStorage$2.b(314, ""), group)
                        .equalTo(FirebaseStorage$2.b(214, ""), Boolean.FALSE)
                        .sort(FirebaseStorage$2.b(322, ""), Sort.DESCENDING, FirebaseStorage$2.b(186, ""), Sort.ASCENDING);
                } else {
                    channelsQuery = realm.where(Channel.class)
                        .equalTo(FirebaseStorage$2.b(158, ""), selectedChannel.getId())
                        .equalTo(FirebaseStorage$2.b(214, ""), group)
                        .equalTo(FirebaseStorage$2.b(114, ""), Boolean.FALSE)
                        .sort(FirebaseStorage$2.b(242, ""));
                }
            }
            RealmQuery<Channel> finalChannelsQuery = channelsQuery;
            // The async query delivers on this thread's looper. Every delivery, including ones
            // caused by later database changes, rebuilds the dialog list through
            // updateChannelList.
            channelsQuery.findAllAsync().addChangeListener(results -> updateChannelList(finalChannelsQuery, group, results));
            if (AppSettings.touchMode) {
                channelListGrid.setLayoutManager(new LinearLayoutManager(getContext()));
            }
        }
    }

    /**
     * Runs 550 ms after the last scheduleChannelInfo call. It records the channel and index on the
     * activity and shows the name, or a fixed decoded label when names are hidden. It then puts
     * the schedule into the activity's EPG list, scrolled to the program that
     * AppUtils.scheduleProgramIndex reports as current.
     */
    private void showChannelInfo(Channel channel, ProgramSchedule programSchedule, final int index, String groupName) {
        if (channel == null || !channel.isValid() || programSchedule == null || !programSchedule.isValid()) return;

        int currentIndex = AppUtils.scheduleProgramIndex(programSchedule);

        ((AppSettings) getActivity()).selectedChannel = channel;
        ((AppSettings) getActivity()).selectedChannelIndex = index;

        TextView channelNameView = getActivity().findViewById(R.id.channelLayoutChannelName);
        channelNameView.setText(BuildConfigFlags.hideNames ? StringDecoder.decode("", -46) : channel.getName());

        VerticalGridView recyclerView = getActivity().findViewById(R.id.channelsLayoutEpgRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The one-column vertical GridLayoutManager is the layout the list actually uses.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);

        EpgAdapter epgAdapter = new EpgAdapter(programSchedule, getContext(), (AppSettings) getActivity(), AppSettings.timeFormat, AppSettings.displayMode);
        recyclerView.setAdapter(epgAdapter);
        recyclerView.scrollToPosition(currentIndex);
    }

    /**
     * Body of the async transaction started by onChannelsChanged. It sets one boolean field to
     * false on every channel of the current playlist in the given group; no ordering is applied
     * here.
     */
    private static void sortChannelsByName(String group, Realm realm) {
        RealmQuery<Channel> channelsQuery = realm.where(Channel.class)
            .equalTo(StringTable.decode(100, ""), AppSettings.playlistName);
        RealmResults<Channel> channelsResults = channelsQuery
            .equalTo(StringTable.decode(224, ""), group)
            .findAll();
        channelsResults.setBoolean(StringTable.decode(126, ""), false);
    }

    /**
     * Success callback of that transaction; it closes the extra Realm instance opened for it.
     */
    private static void closeRealm(Realm realm) {
        realm.close();
    }

    /**
     * Touch-mode left arrow: moves to the previous group through GroupNavigator, which receives
     * the view model, the hidden groups and the group list.
     */
    private void onLeftArrowClick(View view) {
        try {
            GroupNavigator.previousGroup(viewModel, (AppSettings) getActivity(), AppSettings.hiddenGroups, AppSettings.groups, 0);
        } catch (LiveTvFragment$NullPointerException exception) {
            // Silence
        }
    }

    /**
     * Touch-mode right arrow: moves to the next group through GroupNavigator.
     */
    private void onRightArrowClick(View view) {
        try {
            GroupNavigator.nextGroup((AppSettings) getActivity());
        } catch (LiveTvFragment$NullPointerException exception) {
            // Silence
        }
    }

    /**
     * Deletes every ProgramSchedule object in the realm. The caller must already be in a write
     * transaction, as onChannelsChanged is.
     */
    private static void clearGroupRecords(Realm realm) {
        try {
            realm.where(ProgramSchedule.class).findAll().deleteAllFromRealm();
        } catch (LiveTvFragment$NullPointerException exception) {
            // Silence
        }
    }

    /**
     * Performs the same deletion as clearGroupRecords; onChannelsChanged uses it for its second
     * condition.
     */
    private static void clearGroupHistory(Realm realm) {
        try {
            realm.where(ProgramSchedule.class).findAll().deleteAllFromRealm();
        } catch (LiveTvFragment$NullPointerException exception) {
            // Silence
        }
    }

    /**
     * Observer of the view model's channels. For a valid, non-empty result it hides the download
     * notice, stores the results, rebuilds the grids and updates the playlist, groups and header
     * labels. Depending on the login views it may also delete all schedules. An empty result or
     * any exception shows a toast and leaves the previous grids in place.
     */
    private void onChannelsChanged(RealmResults<Channel> channels) {
        try {
            if (!realm.isClosed() && channels.isValid() && !channels.isEmpty()) {
                rootView.findViewById(R.id.initialDownloadingTextView).setVisibility(View.GONE);
                String channelPage = channels.get(0).getGroup();
                // When the first channel is locked, a separate Realm instance clears a flag on
                // every channel in that group asynchronously; the success callback closes that
                // instance.
                if (channels.get(0).isLocked()) {
                    Realm realmInstance = Realm.getInstance(RealmConfigProvider.getConfiguration());
                    realmInstance.executeTransactionAsync(transactionRealm -> sortChannelsByName(channelPage, transactionRealm), () -> closeRealm(realmInstance));
                }
                // Assigned before loadChannelList because that method reads the field, not a
                // parameter.
                channelsResults = channels;
                loadChannelList();

                // AppSettings.groups later feeds the dialog's group list in showChannelDialog.
                selectedChannel = viewModel.playlist.getValue();
                AppSettings.groups = selectedChannel.getGroups();

                if (AppSettings.favoritesSelected) {
                    groupNameView.setText(StringDecoder.decode("", 170));
                    groupCountView.setText(StringDecoder.decode("", 196) + channels.size() + "");
                } else if (AppSettings.allChannelsSelected) {
                    groupNameView.setText(StringDecoder.decode("", 312));
                    groupCountView.setText(StringDecoder.decode("", 76) + channels.size() + "");
                } else {
                    groupNameView.setText(channelsResults.get(0).getGroup());
                    groupCountView.setText(channels.get(0).getGroup() + StringDecoder.decode("", 366) + channels.size() + "");
                }

                // A hidden login display view causes all program schedules to be deleted, through
                // a separate instance that is closed right after the synchronous transaction.
                if (loginDisplayView.getVisibility() == View.GONE || loginDisplayView.getVisibility() == View.INVISIBLE) {
                    Realm recordsRealm = Realm.getInstance(RealmConfigProvider.getConfiguration());
                    recordsRealm.executeTransaction(transactionRealm -> clearGroupRecords(transactionRealm));
                    recordsRealm.close();
                }

                // All schedules are also deleted on the fragment's own realm when the login
                // display text does not contain the decoded string.
                if (!loginDisplayView.getText().toString().contains(StringDecoder.decode("", 387))) {
                    realm.executeTransaction(transactionRealm -> clearGroupHistory(transactionRealm));
                }
            } else {
                Toast.makeText(getContext(), StringDecoder.decode("", 164), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext(), StringDecoder.decode("", 60), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Wraps D-pad navigation in the fragment's grid: Up on the first row jumps to the last, and
     * Down on the last row jumps to the first. Example: with 10 rows, Up at position 0 selects 9.
     * Only ACTION_DOWN is acted on, and returning false lets the grid move normally for every
     * other key.
     */
    private boolean handleGridKeyEvent(KeyEvent event) {
        try {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    if (groupsGridView.getSelectedPosition() == 0 && event.getAction() == KeyEvent.ACTION_DOWN) {
                        groupsGridView.setSelectedPosition(groupsGridView.getAdapter().getItemCount() - 1);
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (groupsGridView.getSelectedPosition() == groupsGridView.getAdapter().getItemCount() - 1 && event.getAction() == KeyEvent.ACTION_DOWN) {
                        groupsGridView.setSelectedPosition(0);
                        return true;
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same wrap-around for the activity's grid, except that the row count comes from
     * channelsResults. A null result is caught, and the key then passes through.
     */
    private boolean handleChannelsKeyEvent(KeyEvent event) {
        try {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    if (channelsGridView.getSelectedPosition() == 0 && event.getAction() == KeyEvent.ACTION_DOWN) {
                        channelsGridView.setSelectedPosition(channelsResults.size() - 1);
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (channelsGridView.getSelectedPosition() == channelsResults.size() - 1 && event.getAction() == KeyEvent.ACTION_DOWN) {
                        channelsGridView.setSelectedPosition(0);
                        return true;
                    }
                    break;
            }
        } catch (Exception ignored) {
        }

        return false;
    }

    /**
     * Posted one second after the first view build. It sets the backgrounds under two activity
     * layouts to transparent and then applies the theme, so the theme is applied last.
     */
    private void applyEpgBackground() {
        try {
            ViewGroup mainLayout = getActivity().findViewById(R.id.mainLayout);
            ViewUtils.tintBackgrounds(mainLayout, getResources().getColor(android.R.color.transparent));
            ViewGroup mainEpgGroupLayout = getActivity().findViewById(R.id.mainEpgGroupLayout);
            ViewUtils.tintBackgrounds(mainEpgGroupLayout, getResources().getColor(android.R.color.transparent));
            UiUtils.applyTheme((AppSettings) getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The header's playlist name: the start shows it, and the main activity again when it shows another playlist. */
    public void showPlaylistName() {
        // When names are hidden, a fixed decoded label is shown; otherwise the playlist name is
        // followed by a decoded suffix.
        TextView epgPlaylistName = rootView.findViewById(R.id.epgLayoutPlaylistName);
        if (BuildConfigFlags.hideNames) {
            epgPlaylistName.setText(LabelResolver.decode("", 248, 97));
        } else {
            epgPlaylistName.setText(AppSettings.playlistName + LabelResolver.decode("", 5, 68));
        }
    }

    /**
     * Observer of the playlist list. With at least one playlist, the first-run options are hidden
     * and the timeline is shown, together with the coloured buttons unless they are disabled. With
     * none, the first-run options return and those views are hidden.
     */
    private void updateInitialLayout(RealmResults<Playlist> playlists) {
        if (playlists != null && playlists.isValid() && !playlists.isEmpty()) {
            getActivity().findViewById(R.id.inicialOptionsLayout).setVisibility(View.GONE);
            getActivity().findViewById(R.id.inicialDiscordLayout).setVisibility(View.GONE);
            if (!AppSettings.hideColoredButtons) {
                rootView.findViewById(R.id.epgColoredButtonsLayout).setVisibility(View.VISIBLE);
            }
            getActivity().findViewById(R.id.timeLine).setVisibility(View.VISIBLE);
        } else {
            getActivity().findViewById(R.id.inicialOptionsLayout).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.inicialDiscordLayout).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.epgColoredButtonsLayout).setVisibility(View.GONE);
            getActivity().findViewById(R.id.timeLine).setVisibility(View.GONE);
        }
    }

    /**
     * Deletes every Playlist object. onCreateView calls it inside a write transaction when the
     * login warning view is not visible.
     */
    private static void removeLoginRecords(Realm realm) {
        try {
            realm.where(Playlist.class).findAll().deleteAllFromRealm();
        } catch (LiveTvFragment$NullPointerException exception) {
            // Silence
        }
    }

    /**
     * Touch handler for the dialog's left image. On press it hides the description and group name,
     * runs SlideAnimation in mode 0 on the groups panel and moves focus to the group list. It
     * returns true for every event, so the touch never reaches other listeners.
     */
    private static boolean onGroupTouch(View rootView, VerticalGridView channelsGridView, View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            LinearLayout groupsLayout2 = rootView.findViewById(R.id.groupsLayout);
            View descLinearLayout = rootView.findViewById(R.id.descLinearLayout);
            descLinearLayout.setVisibility(View.GONE);
            LinearLayout groupNameLayout = rootView.findViewById(R.id.groupNameLayout);
            groupNameLayout.setVisibility(View.INVISIBLE);
            groupsLayout2.startAnimation(new SlideAnimation(groupsLayout2, 0));
            channelsGridView.requestFocus();
        }
        return true;
    }

    /**
     * Mirror of onGroupTouch for the right image: it restores the description and group name,
     * slides with mode 1 and returns focus to the channel list.
     */
    private boolean onGroupNameTouch(View rootView, View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            LinearLayout groupsLayout2 = rootView.findViewById(R.id.groupsLayout);
            LinearLayout groupNameLayout = rootView.findViewById(R.id.groupNameLayout);
            View descLinearLayout = rootView.findViewById(R.id.descLinearLayout);
            descLinearLayout.setVisibility(View.VISIBLE);
            groupNameLayout.setVisibility(View.VISIBLE);
            groupsLayout2.startAnimation(new SlideAnimation(groupsLayout2, 1));
            channelListGrid.requestFocus();
        }
        return true;
    }

    /**
     * Runs 300 ms after the left-key slide so the panel animation plays first. A transition on the
     * channel card animates hiding the logo, the date list and the separator view.
     */
    private void hideChannelCard(View v) {
        View channelCard = v.findViewById(R.id.channelCard);
        AppUtils.beginTransition((ViewGroup) channelCard);
        channelLogoView.setVisibility(View.GONE);
        datesGridView.setVisibility(View.GONE);
        v.findViewById(R.id.view3).setVisibility(View.GONE);
    }

    /**
     * Reverse of hideChannelCard, also run 300 ms after a slide. It restores the nine_path
     * background that the left key cleared.
     */
    private void showChannelCard(View v) {
        AppUtils.beginTransition(epgGridLayout);
        nextProgramView.setVisibility(View.VISIBLE);
        channelLogoView.setVisibility(View.VISIBLE);
        datesGridView.setVisibility(View.VISIBLE);
        v.findViewById(R.id.view3).setVisibility(View.VISIBLE);
        epgGridLayout.setBackground(getContext().getDrawable(R.drawable.nine_path));
    }

    /**
     * Key listener for the channel dialog, which moves between a groups panel, the channel list
     * and an EPG card. Left moves toward the groups panel and Right back toward the EPG card; each
     * press takes the first branch whose visibility test matches, and when both panels show, Left
     * opens the activity's quick menu. Media seek keys page the channel list. It always returns
     * false, so the dialog's own key handling still runs.
     */
    private boolean handleDialogKey(LinearLayout groupsLayout2, View dialogView, VerticalGridView groupsListView, ViewGroup channelListLayout, DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Groups panel hidden while the channels panel is shown: open the groups panel and
            // focus its list, hiding the description, the EPG grid and the group name.
            if (groupsLayout2.getVisibility() != View.VISIBLE && groupsLayout.getVisibility() == View.VISIBLE) {
                View descLinearLayout = dialogView.findViewById(R.id.descLinearLayout);
                descLinearLayout.setVisibility(View.GONE);
                if (AppSettings.showEpgInList) {
                    epgGridView.setVisibility(View.INVISIBLE);
                }
                LinearLayout groupNameLayout = dialogView.findViewById(R.id.groupNameLayout);
                groupNameLayout.setVisibility(View.INVISIBLE);
                View divider25 = dialogView.findViewById(R.id.divider25);
                divider25.setVisibility(View.VISIBLE);
                View divider9 = dialogView.findViewById(R.id.divider9);
                divider9.setVisibility(View.GONE);
                groupsLayout2.startAnimation(new SlideAnimation(groupsLayout2, 0));
                groupsListView.requestFocus();
            } else if (groupsLayout.getVisibility() != View.VISIBLE && !groupsHidden) {
                SlideAnimation slideAnimation = new SlideAnimation(dialogView.findViewById(R.id.channelsLayout), 0);
                View channelsLayout = dialogView.findViewById(R.id.channelsLayout);
                channelsLayout.startAnimation(slideAnimation);
                epgGridLayout.setBackground(null);
                nextProgramView.setVisibility(View.GONE);
                new Handler(Looper.getMainLooper()).postDelayed(() -> hideChannelCard(dialogView), 300L);
                channelListGrid.requestFocus();
            } else if (groupsLayout.getVisibility() != View.VISIBLE && !groupsHidden) {
                epgGridView.requestFocus();
            } else if (groupsLayout2.getVisibility() == View.VISIBLE && channelListLayout.getVisibility() == View.VISIBLE) {
                ((AppSettings) getActivity()).quickMenu.show3();
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Reset here so that, after returning to the channels, the next search request only
            // arms scheduleSearch.
            searchPending = false;
            // Groups panel open: close it, restore the description and group name, show the EPG
            // grid if enabled and focus the channel list.
            if (groupsLayout2.getVisibility() == View.VISIBLE) {
                LinearLayout groupNameLayout = dialogView.findViewById(R.id.groupNameLayout);
                View descLinearLayout = dialogView.findViewById(R.id.descLinearLayout);
                descLinearLayout.setVisibility(View.VISIBLE);
                View divider25 = dialogView.findViewById(R.id.divider25);
                divider25.setVisibility(View.GONE);
                groupNameLayout.setVisibility(View.VISIBLE);
                if (AppSettings.showEpgInList) {
                    epgGridView.setVisibility(View.VISIBLE);
                }
                groupsLayout2.startAnimation(new SlideAnimation(groupsLayout2, 1));
                channelListGrid.requestFocus();
            } else if (groupsLayout.getVisibility() != View.VISIBLE) {
                // With the channels panel hidden, focus moves on to the date list.
                datesGridView.requestFocus();
            } else if (AppSettings.showEpgInList && epgGridView.getVisibility() == View.VISIBLE) {
                // Otherwise, when the EPG grid is showing, slide the channels panel with mode 1,
                // focus the EPG grid and bring the card back after 300 ms.
                View divider9 = dialogView.findViewById(R.id.divider9);
                divider9.setVisibility(View.GONE);
                SlideAnimation slideAnimation = new SlideAnimation(dialogView.findViewById(R.id.channelsLayout), 1);
                View channelsLayout = dialogView.findViewById(R.id.channelsLayout);
                channelsLayout.startAnimation(slideAnimation);
                epgGridView.requestFocus();
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    showChannelCard(dialogView);
                }, 300L);
            }
        } else if ((keyCode == KeyEvent.KEYCODE_MEDIA_STEP_BACKWARD || keyCode == KeyEvent.KEYCODE_MEDIA_SKIP_BACKWARD || keyCode == KeyEvent.KEYCODE_MEDIA_REWIND) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Media seek keys page through the channel list
            ViewUtils.pageUp(channelListGrid);
        } else if ((keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD || keyCode == KeyEvent.KEYCODE_MEDIA_STEP_FORWARD || keyCode == KeyEvent.KEYCODE_MEDIA_SKIP_FORWARD || keyCode == KeyEvent.KEYCODE_FORWARD) && event.getAction() == KeyEvent.ACTION_DOWN) {
            ViewUtils.pageDown(channelListGrid);
        }
        return false;
    }

    /**
     * Wrap-around for the dialog's channel list, counted from its adapter. Example: with 40
     * channels, Down on position 39 selects 0.
     */
    private boolean handleEpgKeyEvent(KeyEvent event) {
        try {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    if (channelListGrid.getSelectedPosition() == 0 && event.getAction() == KeyEvent.ACTION_DOWN) {
                        channelListGrid.setSelectedPosition(channelListGrid.getAdapter().getItemCount() - 1);
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (channelListGrid.getSelectedPosition() == channelListGrid.getAdapter().getItemCount() - 1 && event.getAction() == KeyEvent.ACTION_DOWN) {
                        channelListGrid.setSelectedPosition(0);
                        return true;
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same wrap-around for the dialog's group list; it is static because the grid is passed in.
     */
    private static boolean handleDialogGridKey(VerticalGridView channelListGrid, KeyEvent event) {
        try {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    if (channelListGrid.getSelectedPosition() == 0 && event.getAction() == KeyEvent.ACTION_DOWN) {
                        channelListGrid.setSelectedPosition(channelListGrid.getAdapter().getItemCount() - 1);
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (channelListGrid.getSelectedPosition() == channelListGrid.getAdapter().getItemCount() - 1 && event.getAction() == KeyEvent.ACTION_DOWN) {
                        channelListGrid.setSelectedPosition(0);
                        return true;
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Body of the async transaction from onClearListClick: on every channel where one decoded
     * boolean field is true, it sets a decoded boolean field to false.
     */
    private static void loadLastViewed(Realm realm) {
        RealmQuery<Channel> channelsQuery = realm.where(Channel.class);
        RealmResults<Channel> channels = channelsQuery
            .equalTo(StringDecoder.decode("", 82), Boolean.TRUE)
            .findAll();
        channels.setBoolean(StringDecoder.decode("", 114), false);
    }

    /**
     * Success callback that closes the Realm instance opened by onClearListClick.
     */
    private static void closeRealmAfterLastViewed(Realm realm) {
        realm.close();
    }

    /**
     * Clear-list button of the last-viewed dialog. It opens its own Realm instance for an async
     * write, so the write runs off the UI thread.
     */
    private static void onClearListClick(View v) {
        try {
            Realm realmInstance = Realm.getInstance(RealmConfigProvider.getConfiguration());
            realmInstance.executeTransactionAsync(transactionRealm -> loadLastViewed(transactionRealm), () -> closeRealmAfterLastViewed(realmInstance));
        } catch (LiveTvFragment$NullPointerException exception) {
            // Silence
        }
    }

    /**
     * Body of the async transaction from playChannel. It finds the playlist by id and stores the
     * group as its last group; when no playlist matches, nothing is written.
     */
    private static void saveChannelSettings(String playlistId, String group, Realm realm) {
        try {
            RealmQuery<Playlist> playlistsQuery = realm.where(Playlist.class);
            Playlist savedPlaylist = playlistsQuery.equalTo(FirebaseStorage$2.b(266, ""), playlistId).findFirst();
            if (savedPlaylist != null) {
                savedPlaylist.setLastGroup(group);
            }
        } catch (LiveTvFragment$NullPointerException exception) {
            // Silence
        }
    }

    /**
     * Closes the instance that playChannel opened for that transaction.
     */
    private static void closeRealmQuietly(Realm realm) {
        realm.close();
    }

    /**
     * Shows the focused program's title, subtitle, description, time and progress in this
     * fragment, then forwards the same arguments to the activity's updateProgramInfo.
     * initTextViews must have run first. programSubTitle must not be null, because isEmpty is
     * called on it outside any catch.
     */
    public void updateProgramInfo(
        String programTitle,
        String programSubTitle,
        String programDescription,
        String programDate,
        String programTime,
        String epgDate,
        int currentProgramIndex,
        int selectedProgramIndex,
        HorizontalGridView epgGridView,
        Calendar startTime,
        Calendar endTime,
        Channel selectedChannel) {
        viewModel.currentChannel = selectedChannel;
        titleView.setText(programTitle);
        descriptionView.setText(programDescription);
        programTimeView.setText(programDate);

        TextView epgProgramSubTitleView = rootView.findViewById(R.id.programSubTitle);
        epgProgramSubTitleView.setText(programSubTitle);
        if (programSubTitle.isEmpty()) {
            epgProgramSubTitleView.setVisibility(View.GONE);
        } else {
            epgProgramSubTitleView.setVisibility(View.VISIBLE);
        }

        ProgressBar progressBar = rootView.findViewById(R.id.epgProgressBar);
        try {
            // The favourite state switches both the star icon and the add/remove text.
            boolean channelFavorite = selectedChannel.isFavorite();
            ImageView epgFavoriteStar = rootView.findViewById(R.id.favStar2);
            TextView epgFavoriteText = rootView.findViewById(R.id.mainEpgFavoriteText);
            if (channelFavorite) {
                epgFavoriteStar.setVisibility(View.VISIBLE);
                epgFavoriteText.setText(getString(R.string.f_remove));
            } else {
                epgFavoriteStar.setVisibility(View.GONE);
                epgFavoriteText.setText(getString(R.string.f_add));
            }

            if (startTime != null && endTime != null && progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
                programTimeLeftView.setVisibility(View.VISIBLE);
                // progress is a percentage of the program's span, and minutesLeft counts from now
                // to the end. Example: if progressPercent reports 25 and minutesBetween reports
                // 45, the else branch shows 45 followed by the minutes-left text.
                int progress = (int) AppUtils.progressPercent(startTime.getTime(), endTime.getTime());
                int minutesLeft = (int) AppUtils.minutesBetween(Calendar.getInstance(), endTime);
                // A progress of 100 with time still to go is shown as starting in that many
                // minutes. A progress of 100 with a negative count shows how long ago the program
                // started, using the absolute value.
                if (progress == 100 && minutesLeft > 0) {
                    programTimeLeftView.setText(getString(R.string.starts_in) + minutesLeft + getString(R.string._minutes));
                } else if (progress == 100 && minutesLeft < 0) {
                    programTimeLeftView.setText(getString(R.string.started) + Math.abs(minutesLeft) + getString(R.string._minutes_ago));
                } else {
                    programTimeLeftView.setText(minutesLeft + getString(R.string.minutes_left));
                }

                try {
                    // The animated setProgress overload exists from API 24 on; older devices set
                    // the value directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        progressBar.setProgress(progress, true);
                    } else {
                        progressBar.setProgress(progress);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (progressBar != null) {
                // Without both times, the bar and the time-left text are hidden.
                progressBar.setVisibility(View.GONE);
                programTimeLeftView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Update programs in main layout
        try {
            ((AppSettings) getActivity()).updateProgramInfo(programTitle, programSubTitle, programDescription, programDate, programTime, epgDate, currentProgramIndex, selectedProgramIndex, epgGridView, startTime, endTime, selectedChannel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the layout only once: rootView is kept, so later calls skip the whole first block and
     * return the same view. Everything after that block runs on every call, including observer
     * registration. The observers are tied to the view lifecycle, so those of a previous view end
     * with it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            View v = inflater.inflate(R.layout.fragment_live_tv, container, false);
            rootView = v;
            // Shares the activity's Realm; if that instance is closed, the activity reopens it
            // before use.
            realm = ((AppSettings) getActivity()).realm;
            if (realm.isClosed()) {
                ((AppSettings) getActivity()).reopenRealm();
                realm = ((AppSettings) getActivity()).realm;
            }
            ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity());
            viewModel = viewModelProvider.get(MenuState.class);

            // channelsGridView comes from the activity's layout, not this fragment's, and the
            // activity gets groupsGridView as its channelsGrid.
            channelsGridView = getActivity().findViewById(R.id.gridView);
            groupsGridView = rootView.findViewById(R.id.recyclerView);
            searchHandler = new Handler(Looper.getMainLooper());
            epgHandler = new Handler(Looper.getMainLooper());
            channelInfoHandler = new Handler(Looper.getMainLooper());
            ((AppSettings) getActivity()).channelsGrid = groupsGridView;
            groupNameView = rootView.findViewById(R.id.groupName);
            groupCountView = getActivity().findViewById(R.id.channelsLayoutGroup);
            TextView loginTitleView = rootView.findViewById(R.id.fragmentLiveTvTextView);
            TextView loginRedView = rootView.findViewById(R.id.redTextViewLogin);
            // The login title and red view state are captured here, before updateLoginLine can
            // change the title.
            loginStatusText = loginTitleView.getText().toString();
            loginStatusVisibility = loginRedView.getVisibility();
            loginDisplayView = rootView.findViewById(R.id.disTextLogin);
            loginWarningView = rootView.findViewById(R.id.redTextViewLogin);
            TextView macView = rootView.findViewById(R.id.macIDLogin);
            // The MAC view shows a decoded label followed by the device MAC address.
            macView.setText(LabelResolver.decode("", 354, 77) + AppUtils.getDeviceMacAddress());

            AppSettings.currentSection = LabelResolver.decode("", 260, 96);

            // Both grids get wrap-around through these key intercepts.
            groupsGridView.setOnKeyInterceptListener(this::handleGridKeyEvent);
            channelsGridView.setOnKeyInterceptListener(this::handleChannelsKeyEvent);

            // When the login display view is not visible, the whole task is finished.
            if (loginDisplayView.getVisibility() == View.GONE || loginDisplayView.getVisibility() == View.INVISIBLE) {
                getActivity().finishAffinity();
            }

            // relativeLayout3 starts a 500 ms fade-out and is also set to GONE straight away.
            AppUtils.animateVisibility(getActivity().findViewById(R.id.relativeLayout3), false, 500);
            getActivity().findViewById(R.id.relativeLayout3).setVisibility(View.GONE);
            new Handler(Looper.getMainLooper()).postDelayed(() -> applyEpgBackground(), 1000L);
            if (AppSettings.touchMode && getActivity().findViewById(R.id.touchButtonsLayout) != null) {
                getActivity().findViewById(R.id.touchButtonsLayout).setVisibility(View.VISIBLE);
            }

            ((AppSettings) getActivity()).loadPlaylist(viewModel.playlist.getValue(), false);

            showPlaylistName();
        }
        setupViews();
        viewModel.getChannels().observe(getViewLifecycleOwner(), this::onChannelsChanged);
        viewModel.getPlaylists().observe(getViewLifecycleOwner(), this::updateInitialLayout);

        // When the login warning view is not visible, every stored playlist is deleted in a
        // synchronous transaction on the fragment's realm.
        if (loginWarningView.getVisibility() != View.VISIBLE) {
            realm.executeTransaction(transactionRealm -> removeLoginRecords(transactionRealm));
        }

        // Unless the warning text contains the decoded string, the player is given the current VOD
        // session.
        if (!loginWarningView.getText().toString().contains(LabelResolver.decode("", 278, 81))) {
            ((AppSettings) getActivity()).playerManager.setSession(VodSession.current());
        }

        updateLoginLine();
        initTextViews();

        if (AppSettings.hideColoredButtons) {
            setEpgButtonsVisible(false);
        } else {
            setEpgButtonsVisible(true);
        }

        // In touch mode, the activity grid gets a linear layout manager and the left/right arrows
        // switch groups.
        if (AppSettings.touchMode) {
            channelsGridView.setLayoutManager(new LinearLayoutManager(getContext()));
            ImageView imageViewLeft = getActivity().findViewById(R.id.channelsLayoutLeftArrow);
            ImageView imageViewRight = getActivity().findViewById(R.id.channelsLayoutRightArrow);

            imageViewLeft.setOnClickListener(this::onLeftArrowClick);
            imageViewRight.setOnClickListener(this::onRightArrowClick);
        }

        // Records the current section on the view model and clears MoviesFragment.shown.
        viewModel.section = LabelResolver.decode("", 899, 99);
        MoviesFragment.shown = false;
        try {
            ((AppSettings) getActivity()).refreshHeader();
            try {
                // The clock has its own try, so a clock failure is logged without skipping the
                // rest of the method.
                AppSettings.clockText = UiUtils.formatClock(new Date());
                TextView clockView = rootView.findViewById(R.id.clock);
                clockView.setText(AppSettings.clockText);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }

    /**
     * The bottom login line shows only when one stored preference is non-empty. Its text comes
     * from another preference, with each occurrence of a decoded token replaced by the device MAC.
     * The title is likewise replaced from preferences when its key is set, and missing keys read
     * as empty strings.
     */
    public void updateLoginLine() {
        TextView loginBottomLineView = rootView.findViewById(R.id.loginBottomLine);
        if (!AppSettings.preferences.getString(StringTable.decode(57, ""), "").isEmpty()) {
            loginBottomLineView.setText(AppSettings.preferences.getString(StringTable.decode(3, ""), "").replace(StringTable.decode(84, ""), AppUtils.getDeviceMacAddress()));
            loginBottomLineView.setVisibility(View.VISIBLE);
        } else {
            loginBottomLineView.setVisibility(View.GONE);
        }
        if (!AppSettings.preferences.getString(StringTable.decode(68, ""), "").isEmpty()) {
            TextView titleView = rootView.findViewById(R.id.fragmentLiveTvTextView);
            titleView.setText(AppSettings.preferences.getString(StringTable.decode(138, ""), ""));
        }
    }

    /**
     * Builds and shows the channel dialog. It reassigns the dialog view fields (channelListGrid,
     * descTextView, epgGridView, datesGridView and others), so every handler that uses them later
     * works on the latest dialog. With search true, the dialog opens with the groups panel shown
     * and focused. Any exception is logged and leaves what was built so far.
     */
    public void showChannelDialog(boolean search) {
        try {
            Dialog epgDialog = DialogFactory.createPauseDialog(getContext(), false);
            View epgDialogView = getLayoutInflater().inflate(R.layout.channel_list, null);
            epgDialog.setContentView(epgDialogView);
            epgDialog.show();
            // On the first opening, the dialog falls back to the observed results.
            if (currentChannels == null) {
                currentChannels = channelsResults;
            }
            List<Channel> dialogChannels = currentChannels;
            channelListGrid = epgDialogView.findViewById(R.id.channelListRecyclerView);
            channelListDivider = epgDialogView.findViewById(R.id.divider9);
            ViewGroup channelListLayout = epgDialogView.findViewById(R.id.channelListLayout);
            ImageView leftImageView = epgDialogView.findViewById(R.id.leftImageView);
            ImageView rightImageView = epgDialogView.findViewById(R.id.rightImageView);
            VerticalGridView channelListGroup = epgDialogView.findViewById(R.id.channelListGroupRecyclerView);
            List<String> savedGroups = new ArrayList<>(AppSettings.groups);
            // A custom group order is used only when it is enabled and not empty. Hidden groups
            // are then removed from this copy, which serves only to find the selected group's
            // position.
            List<String> groups = AppSettings.customGroupOrder && !AppSettings.orderedGroups.isEmpty() ? new ArrayList<>(AppSettings.orderedGroups) : savedGroups;

            for (String hiddenGroup : AppSettings.hiddenGroups) {
                groups.remove(hiddenGroup);
            }

            // In touch mode, the two images slide the groups panel, and a custom listener handles
            // touches on the channel list layout.
            if (AppSettings.touchMode) {
                leftImageView.setOnTouchListener((view, event) -> onGroupTouch(epgDialogView, channelListGroup, view, event));
                rightImageView.setOnTouchListener((view, event) -> this.onGroupNameTouch(epgDialogView, view, event));
                channelListLayout.setOnTouchListener(new LiveTvFragment$ChannelListTouchListener(this, epgDialog, epgDialogView, channelListGroup));
            }

            channelCountView = epgDialogView.findViewById(R.id.groupName);
            descTextView = epgDialogView.findViewById(R.id.descTextView);
            epgGridView = epgDialogView.findViewById(R.id.epgGridView);
            epgGridLayout = epgDialogView.findViewById(R.id.epgGridLayout);
            nextProgramView = epgDialogView.findViewById(R.id.next);
            channelLogoView = epgDialogView.findViewById(R.id.channelLogo2);
            datesGridView = epgDialogView.findViewById(R.id.datesGridView);
            groupsLayout = epgDialogView.findViewById(R.id.channelsLayout);
            LinearLayout groupsManagerLayout = epgDialogView.findViewById(R.id.groupsLayout);

            // The group adapter gets the list with hidden groups still in it and receives the
            // hidden set separately.
            List<String> allGroups = new ArrayList<>(AppSettings.groups);
            List<String> finalGroups = AppSettings.customGroupOrder && !AppSettings.orderedGroups.isEmpty() ? new ArrayList<>(AppSettings.orderedGroups) : allGroups;

            GroupListAdapter groupListAdapter = new GroupListAdapter(finalGroups, AppSettings.hiddenGroups, getContext(), this);
            groupListAdapter.setHiddenGroups(AppSettings.hiddenGroups);
            channelListGroup.setAdapter(groupListAdapter);
            ChannelListAdapter adapter = new ChannelListAdapter(dialogChannels, getContext(), this, AppSettings.favoritesSelected, AppSettings.allChannelsSelected, AppSettings.showLogos, realm);

            searchPending = false;
            // Favourites mode selects the first group row; otherwise the row of the first
            // channel's group is selected when that group is in the filtered list.
            if (AppSettings.favoritesSelected) {
                channelCountView.setText(FirebaseStorage$2.b(3, "") + currentChannels.size() + "");
                channelListGroup.setSelectedPosition(0);
            } else {
                channelCountView.setText(dialogChannels.get(0).getGroup() + FirebaseStorage$2.b(31, "") + currentChannels.size() + "");
                if (groups.contains(dialogChannels.get(0).getGroup())) {
                    channelListGroup.setSelectedPosition(groups.indexOf(dialogChannels.get(0).getGroup()));
                }
            }
            channelListAdapter = adapter;
            channelListGrid.setAdapter(adapter);
            if (AppSettings.touchMode) {
                channelListGrid.setLayoutManager(new LinearLayoutManager(getContext()));
                channelListGrid.scrollToPosition(selectedChannelIndex);
            }
            // Every key pressed in the dialog goes through handleDialogKey with this dialog's
            // views.
            epgDialog.setOnKeyListener((dialog, keyCode, event) -> handleDialogKey(groupsManagerLayout, epgDialogView, channelListGroup, channelListLayout, dialog, keyCode, event));
            channelDialog = epgDialog;

            try {
                channelListGrid.requestFocus();
                channelListGrid.setSelectedPosition(selectedChannelIndex);

                // The description line for the playing channel shows the current description and
                // the next program's title; a missing next title leaves that part empty.
                int programIndex = AppUtils.channelProgramIndex(AppSettings.currentChannel);
                if (programIndex != -1) {
                    String nextDescription = "";
                    String currentDescription = AppSettings.currentChannel.getEpg().getDescriptions().get(programIndex);
                    try {
                        nextDescription = AppSettings.currentChannel.getEpg().getTitles().get(programIndex + 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    descTextView.setText(currentDescription + FirebaseStorage$2.b(164, "") + nextDescription);
                } else {
                    descTextView.setText(getString(R.string.no_information));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Search mode opens the groups panel at once and hides the EPG grid, the next-program
            // line and the description.
            if (search) {
                LinearLayout manager = epgDialogView.findViewById(R.id.groupsLayout);
                LinearLayout groupNameLayout = epgDialogView.findViewById(R.id.groupNameLayout);
                groupNameLayout.setVisibility(View.INVISIBLE);
                epgGridView.setVisibility(View.GONE);
                nextProgramView.setVisibility(View.GONE);
                View divider25 = epgDialogView.findViewById(R.id.divider25);
                divider25.setVisibility(View.VISIBLE);
                View descLinearLayout2 = epgDialogView.findViewById(R.id.descLinearLayout);
                descLinearLayout2.setVisibility(View.GONE);
                manager.startAnimation(new SlideAnimation(manager, 0));
                channelListGroup.requestFocus();
            }

            // Both dialog lists get wrap-around at their ends.
            channelListGrid.setOnKeyInterceptListener(this::handleEpgKeyEvent);
            channelListGroup.setOnKeyInterceptListener(event -> handleDialogGridKey(channelListGroup, event));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Last-viewed dialog: channels with a decoded flag set, sorted descending on a decoded field
     * and capped at 10. The dialog is kept in AppSettings.lastViewedDialog so
     * selectChannelInPlaylist can close it.
     */
    public void showLastViewedDialog() {
        Dialog lastViewedDialog = AppSettings.lastViewedDialog = DialogFactory.createPauseDialog(getContext(), false);
        RealmQuery<Channel> channelsQuery = realm.where(Channel.class)
            .equalTo(StringTable.decode(284, ""), Boolean.TRUE);
        RealmResults<Channel> lastChannels = channelsQuery
            .sort(StringTable.decode(805, ""), Sort.DESCENDING)
            .limit(10L)
            .findAll();
        View view = getLayoutInflater().inflate(R.layout.last_viewed, null);
        lastViewedDialog.setContentView(view);

        VerticalGridView lastChannelsGrid = view.findViewById(R.id.lastViewRecyclerView);
        LinearLayout clearListLayout = view.findViewById(R.id.clearListLayout);
        if (AppSettings.touchMode) {
            lastChannelsGrid.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        LastViewedAdapter lastViewedAdapter = new LastViewedAdapter(lastChannels, getContext(), this, AppSettings.showLogos);
        lastChannelsGrid.setAdapter(lastViewedAdapter);
        lastChannelsGrid.requestFocus();

        // Clearing runs as an async write on its own Realm instance.
        clearListLayout.setOnClickListener(LiveTvFragment::onClearListClick);
        lastViewedDialog.show();

        // The first row is selected only when the list has entries.
        if (!lastChannels.isEmpty()) {
            lastChannelsGrid.setSelectedPosition(0);
        }
        lastChannelsGrid.requestFocus();
    }

    /**
     * Target of the date list. Each entry carries the index of the first program of its day, as
     * built in showProgramDetails, and the EPG grid scrolls smoothly to it; an index of -1 means
     * no move.
     */
    public void setFavoriteOnly(FilterCallback item) {
        if (item.getIndex() != -1) {
            epgGridView.setSelectedPositionSmooth(item.getIndex());
        }
    }

    /**
     * Starts playback of a channel chosen in a list. It records the index in preferences and
     * static fields, stores the group in the background when it changed, syncs both grids and
     * hands the channel to the activity. A null or invalid channel only shows a toast. While
     * playback is locked nothing happens, unless the call comes from the EPG menu.
     */
    public void playChannel(Channel channel, int index, boolean fromQuickMenu, boolean fromEpgMenu, boolean fromViewListClick) {
        if (channel != null && channel.isValid()) {
            // With playFirstChannel set, the first channel of currentChannels is played whatever
            // was chosen.
            Channel channelToPlay = AppSettings.playFirstChannel ? currentChannels.get(0) : channel;
            if (!AppSettings.playbackLocked || fromEpgMenu) {
                String channelGroup = channelToPlay.getGroup();
                // Favourites and all-channels modes store a fixed decoded label as the group
                // instead of the channel's own; all-channels wins when both flags are set.
                if (AppSettings.favoritesSelected) {
                    channelGroup = TextDecoder.decode("", 254);
                }
                if (AppSettings.allChannelsSelected) {
                    channelGroup = TextDecoder.decode("", 318);
                }

                SharedPreferences.Editor editor = AppSettings.preferences.edit();
                editor.putInt(getString(R.string.last_channel), index).apply();
                selectedChannelIndex = index;
                pendingChannelIndex = selectedChannelIndex;
                // From here on currentChannels is the observed result list, so the dialog next
                // opens on it.
                currentChannels = channelsResults;

                // The group is stored only when it differs from the stored last group. The write
                // runs asynchronously on a separate instance that the success callback closes.
                if (viewModel.playlist.getValue() != null && !channelGroup.equals(viewModel.playlist.getValue().getLastGroup())) {
                    viewModel.selectedGroup = channelGroup;
                    Realm realmInstance = Realm.getInstance(RealmConfigProvider.getConfiguration());

                    String playlistId = viewModel.playlist.getValue().getId();
                    String groupName = channelGroup;
                    realmInstance.executeTransactionAsync(transactionRealm -> saveChannelSettings(playlistId, groupName, transactionRealm), () -> closeRealmQuietly(realmInstance));
                }

                // Under one decoded sort order the grids keep their selection; otherwise both move
                // to the played index.
                if (!GroupsChannelsDialog.sortOrder.equals(TextDecoder.decode("", 34))) {
                    if (groupsGridView.getSelectedPosition() != index) {
                        groupsGridView.setSelectedPosition(index);
                    }
                    if (channelsGridView.getSelectedPosition() != index) {
                        channelsGridView.setSelectedPosition(index);
                    }
                }

                boolean viewListClick;
                // In this mode the second item of currentChannels, now the observed results, is
                // played, and the list and index are reset; at least two channels are needed.
                if (shouldResetChannels) {
                    channelToPlay = currentChannels.get(1);
                    selectedChannelIndex = 0;
                    currentChannels = new ArrayList<>();
                    viewListClick = true;
                } else {
                    viewListClick = fromViewListClick;
                }

                ((AppSettings) getActivity()).playChannel(channelToPlay, index, fromQuickMenu, false, null, null, false, false, false, viewListClick);
            }
            return;
        }
        Toast.makeText(getContext(), TextDecoder.decode("", 5), Toast.LENGTH_SHORT).show();
    }

    /**
     * Stores the flag that handleDialogKey's left-key branches read.
     */
    public void setGroupsHidden(boolean hidden) {
        try {
            groupsHidden = hidden;
        } catch (LiveTvFragment$NullPointerException exception) {
            // Silence
        }
    }

    /**
     * Acts on a program picked in the EPG list. A program starting later than now opens the
     * record/remind popup. For one that has already started, catch-up plays and the channel dialog
     * closes when the channel supports catch-up; otherwise nothing happens.
     */
    public void showRecordMenu(ProgramSchedule programSchedule, Channel channel, int currentProgramIndex, int selectedProgramIndex, ConstraintLayout constraintLayout) {
        try {
            Calendar nextProgram = programSchedule.getStartTimes().get(selectedProgramIndex);
            Calendar currentProgram = Calendar.getInstance();
            if (currentProgram.before(nextProgram)) {
                PopupMenu programPopup = new PopupMenu(getContext(), constraintLayout);
                programPopup.getMenuInflater().inflate(R.menu.record_remind_menu, programPopup.getMenu());
                programPopup.setOnMenuItemClickListener(item -> onRecordMenuItemClick(channel, programSchedule, selectedProgramIndex, item));
                programPopup.show();
            } else if (channel.hasCatchup()) {
                ((AppSettings) getActivity()).playCatchup(channel, currentProgramIndex, selectedProgramIndex);
                channelDialog.cancel();
            }
        } catch (LiveTvFragment$NullPointerException exception) {
            //Silence
        }
    }

    /**
     * Called when a date is picked: shows the program's description and marks the day in the date
     * list. The yyyyMMdd key matches the one built in showProgramDetails, and the date adapter
     * must already be set.
     */
    public void updateEpgDate(ProgramSchedule programSchedule, Calendar selectedDate, int currentProgramIndex) {
        try {
            descTextView.setText(programSchedule.getDescriptions().get(currentProgramIndex));
            String searchDate = new SimpleDateFormat("yyyyMMdd").format(selectedDate.getTime());

            DateListAdapter dateListAdapter = (DateListAdapter) datesGridView.getAdapter();
            dateListAdapter.setSelectedDate(searchDate);
        } catch (LiveTvFragment$NullPointerException exception) {
            //Silence
        }
    }

    /**
     * Each call cancels the pending one, so while focus moves through channels faster than once
     * per 400 ms, only the last channel's details load.
     */
    public void scheduleProgramDetails(Channel channel, int currentProgramIndex, int nextProgramIndex) {
        try {
            epgHandler.removeCallbacksAndMessages(null);
            epgHandler.postDelayed(() -> showProgramDetails(channel, currentProgramIndex, nextProgramIndex), 400L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the open dialog and reopens it in search mode on the observed results.
     */
    public void refreshChannels() {
        try {
            channelDialog.cancel();
            currentChannels = channelsResults;
            showChannelDialog(true);
        } catch (LiveTvFragment$NullPointerException exception) {
            //Silence
        }
    }

    /**
     * Plays a channel from a given list and makes that list current. The group id is the channel's
     * own group, replaced by one decoded label for quick navigation and another for a view-list
     * click; the latter wins when both are true. The last group is written synchronously when it
     * changed. Playback then goes to the activity, both grids select the index and the dialog
     * closes.
     */
    public void switchChannel(Channel channel, List<Channel> channels, int index, boolean fromQuickNav, boolean fromViewListClick) {
        String pageId = channel.getGroup();
        if (fromQuickNav) {
            pageId = FirebaseStorage$2.b(-42, "");
        }

        if (fromViewListClick) {
            pageId = FirebaseStorage$2.b(368, "");
        }

        viewModel.selectGroup(pageId);
        selectedChannelIndex = index;
        currentChannels = channels;

        SharedPreferences.Editor editor = AppSettings.preferences.edit();
        editor.putInt(getString(R.string.last_channel), index).apply();

        // The view model must hold a playlist here, since its last group is read directly.
        if (!pageId.equals(viewModel.playlist.getValue().getLastGroup())) {
            viewModel.selectedGroup = pageId;
            Logger.log(FirebaseStorage$2.b(48, "") + pageId);
            Realm realmInstance = Realm.getInstance(RealmConfigProvider.getConfiguration());
            String groupName = pageId;
            realmInstance.executeTransaction(transactionRealm -> saveLastChannel(groupName, transactionRealm));
            realmInstance.close();
        }

        ((AppSettings) getActivity()).playChannel(channel, index, false, false, null, null, false, false, false, false);

        if (groupsGridView.getSelectedPosition() != index) {
            groupsGridView.setSelectedPosition(index);
        }
        if (channelsGridView.getSelectedPosition() != index) {
            channelsGridView.setSelectedPosition(index);
        }

        if (channelDialog != null) {
            channelDialog.cancel();
        }
    }

    /**
     * Debounced search: each call cancels the pending query and, once armed, runs filterChannels
     * 300 ms after the last call. The first call after searchPending is reset only arms it.
     * Example: after a reset, typing "a" arms it, and "ab" then runs the query for "ab" 300 ms
     * later if no more input comes.
     */
    public void scheduleSearch(String query) {
        searchHandler.removeCallbacksAndMessages(null);
        if (searchPending) {
            searchHandler.postDelayed(() -> this.filterChannels(query), 300L);
        } else {
            searchPending = true;
        }
    }

    /**
     * Adds the channel to the favourites list of the current playlist.
     */
    public void addFavorite(Channel channel) {
        try {
            FavoriteActions.add(AppSettings.favoritesList, channel, AppSettings.playlistName, getContext());
        } catch (LiveTvFragment$NullPointerException exception) {
            //Silence
        }
    }

    /**
     * Favourites are removed by channel name within the current playlist.
     */
    public void removeFavorite(Channel channel) {
        try {
            FavoriteActions.remove(AppSettings.favoritesList, channel.getName(), AppSettings.playlistName, getContext());
        } catch (LiveTvFragment$NullPointerException exception) {
            //Silence
        }
    }

    /**
     * Each call cancels the pending one, so channel info loads only after 550 ms without a new
     * request.
     */
    public void scheduleChannelInfo(Channel channel, ProgramSchedule programSchedule, String groupName, int index) {
        try {
            channelInfoHandler.removeCallbacksAndMessages(null);
            channelInfoHandler.postDelayed(() -> showChannelInfo(channel, programSchedule, index, groupName), 550L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * VOD entries go to the activity's openChannel; all others play through playChannel with every
     * flag false.
     */
    public void onChannelClick(Channel clickedChannel, int channelIndex, boolean isChannels) {
        if (clickedChannel.isVod()) {
            ((AppSettings) getActivity()).openChannel(clickedChannel);
        } else {
            playChannel(clickedChannel, channelIndex, false, false, false);
        }
    }

    /**
     * Hiding uses INVISIBLE, so the button row keeps its space in the layout.
     */
    public void setEpgButtonsVisible(boolean isVisible) {
        LinearLayout epgButtonsLayout = rootView.findViewById(R.id.epgColoredButtonsLayout);
        if (isVisible) {
            epgButtonsLayout.setVisibility(View.VISIBLE);
        } else {
            epgButtonsLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The dialog is cancelled on stop so it does not remain open over a stopped fragment.
     */
    @Override
    public void onStop() {
        super.onStop();
        try {
            if (channelDialog != null) {
                channelDialog.cancel();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 500 ms shared-axis transitions on the X axis: entering uses the backward direction and
     * exiting the forward one.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setEnterTransition(new MaterialSharedAxis(MaterialSharedAxis.X, false).setDuration(500L));
        setExitTransition(new MaterialSharedAxis(MaterialSharedAxis.X, true).setDuration(500L));
    }

    /**
     * Jumps to a channel that may be in another playlist or group. It switches playlist when the
     * id differs (ignoring case) and selects the channel's group, or the favourites label for a
     * favourite. It then finds the channel by name and opens or plays it with fromEpgMenu true,
     * which bypasses the playback lock. Finally it closes AppSettings.lastViewedDialog.
     */
    public void selectChannelInPlaylist(Channel channel) {
        try {
            Logger.log(TextDecoder.decode("", 78));
            String channelGroup = channel.getGroup();
            if (channel.isFavorite()) {
                channelGroup = TextDecoder.decode("", 82);
                AppSettings.favoritesSelected = true;
                AppSettings.allChannelsSelected = false;
            }
            if (!channel.getPlaylistId().equalsIgnoreCase(viewModel.getCurrentPlaylist().getValue().getId())) {
                viewModel.selectPlaylist(channel.getPlaylistId());
            }
            viewModel.selectGroup(channelGroup);
            int selectedItem = 0;
            // The first name match, ignoring case, wins; no match keeps 0. Example: for the list
            // "News", "Sport", "news HD" and the target "sport", the index is 1.
            for (int i = 0; i < viewModel.getChannels().getValue().size(); i++) {
                if (viewModel.getChannels().getValue().get(i).getName().equalsIgnoreCase(channel.getName())) {
                    selectedItem = i;
                    break;
                }
            }
            if (channel.isVod()) {
                ((AppSettings) getActivity()).openChannel(channel);
            } else {
                playChannel(channel, selectedItem, false, true, false);
            }
            AppSettings.lastViewedDialog.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores the playlist, group and channel selection held by the view model. A disabled
     * restore or a set skipNextReload returns early, and the skip flag is cleared so that only one
     * reload is skipped.
     */
    public void restoreSelection() {
        Logger.log(TextDecoder.decode("", -76));
        try {
            if (!AppSettings.restoreSelectionEnabled || skipNextReload) {
                skipNextReload = false;
                return;
            }

            if (selectedChannel != null &&
                !selectedChannel.getId().equals(viewModel.playlistId)) {
                viewModel.selectPlaylist(viewModel.playlistId);
            }

            // After a group change, the side group list is highlighted only when the group is
            // found in its adapter.
            if (!viewModel.selectedGroup.equals(viewModel.currentGroup)) {
                viewModel.selectGroup(viewModel.selectedGroup);

                VerticalGridView sideGroupsGrid = getActivity().findViewById(R.id.mainEpgGroupsRecyclerView);
                GroupsManagerAdapter sideGroupsManagerAdapter = (GroupsManagerAdapter) sideGroupsGrid.getAdapter();
                int foundIndex = sideGroupsManagerAdapter.getGroups().indexOf(viewModel.selectedGroup);
                if (foundIndex != -1) {
                    sideGroupsGrid.setSelectedPosition(foundIndex);
                }
            }

            // Both grids then select the stored channel index.
            if (groupsGridView.getSelectedPosition() != selectedChannelIndex) {
                groupsGridView.setSelectedPosition(selectedChannelIndex);
            }
            if (channelsGridView.getSelectedPosition() != selectedChannelIndex) {
                channelsGridView.setSelectedPosition(selectedChannelIndex);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
