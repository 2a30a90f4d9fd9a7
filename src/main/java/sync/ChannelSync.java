package sync;

import main.AppSettings;
import main.MenuState;

/**
 * Brings the channel lists up to date after the sports settings change: the shared view model runs its
 * channel query again (on the main thread, where its live results belong).
 */
public class ChannelSync {

    private final AppSettings activity;
    private final MenuState viewModel;

    private ChannelSync(AppSettings activity, MenuState viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    public static ChannelSync refresh(AppSettings activity, MenuState viewModel) {
        return new ChannelSync(activity, viewModel);
    }

    public void execute() {
        activity.runOnUiThread(() -> {
            if (viewModel.playlistId != null) {
                viewModel.selectGroup(viewModel.selectedGroup);
            }
        });
    }
}
