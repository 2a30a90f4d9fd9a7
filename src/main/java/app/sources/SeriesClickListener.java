/*
 * Keeps everything a movies and series source's button had when the sources menu built it. On
 * click it forwards all of it, plus the clicked view, to SourcesMenuDialogs.onSeriesItemClick and
 * does nothing else itself.
 */
package app.sources;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import main.AppSettings;
import main.MenuState;
import records.ItemRecord;

/** A movies and series source's button in the sources menu: opens that source. */
class SeriesClickListener implements View.OnClickListener {

    private final ItemRecord item;
    private final MenuState menuState;
    /**
     * Passed through unchanged; what it changes is decided inside onSeriesItemClick.
     */
    private final boolean viewMode;
    private final AppSettings activity;
    private final Dialog dialog;
    private final Context context;
    private final String title;

    SeriesClickListener(ItemRecord item, MenuState menuState, boolean viewMode, AppSettings activity, Dialog dialog,
                        Context context, String title) {
        this.item = item;
        this.menuState = menuState;
        this.viewMode = viewMode;
        this.activity = activity;
        this.dialog = dialog;
        this.context = context;
        this.title = title;
    }

    @Override
    public void onClick(View view) {
        SourcesMenuDialogs.onSeriesItemClick(item, menuState, viewMode, activity, dialog, context, title, view);
    }
}
