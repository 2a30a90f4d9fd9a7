package main;

/** The position of the main screen's current channel in its channel list, selected again after the list reloads. */
public class ChannelState {

    private final AppSettings activity;
    public int selectedIndex;

    ChannelState(AppSettings activity) {
        this.activity = activity;
    }

    public void select(int index) {
        selectedIndex = index;
        if (activity.channelsGrid != null && activity.channelsGrid.getAdapter() != null
                && index < activity.channelsGrid.getAdapter().getItemCount()) {
            activity.channelsGrid.setSelectedPosition(index);
        }
    }
}
