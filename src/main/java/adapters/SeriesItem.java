/*
 * Feeds the drawer's menu column, building each row as an ImMenuItem in code rather than inflating
 * a layout. setActive toggles whether titles are drawn and rebinds every row. A click passes the
 * entry string to GroupsQuickMenu.handleAction. A RIGHT key press while the menu is expanded
 * selects position -1 on the menu and consumes the key.
 */
package adapters;

import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import groupsmenu.GroupsQuickMenu;
import main.AppSettings;
import tv.implayer.styles.ImMenuItem;

/**
 * The side drawer's menu column: one row per entry. Titles show while the column is expanded (active); a click runs
 * the entry's action; RIGHT shrinks the column back to the groups list.
 */
public class SeriesItem extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<String> entries;
    private final GroupsQuickMenu menu;
    private final AppSettings activity;
    private boolean active;

    public SeriesItem(List<String> entries, GroupsQuickMenu menu, AppSettings activity) {
        this.entries = entries;
        this.menu = menu;
        this.activity = activity;
    }

    public void setActive(boolean active) {
        this.active = active;
        // The whole list is rebound because the title of every visible row depends on this flag.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImMenuItem row = new ImMenuItem(activity);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String entry = entries.get(position);
        ImMenuItem row = (ImMenuItem) holder.itemView;
        // Inactive rows are bound with an empty title, so the collapsed column shows no text.
        row.setTitle(active ? entry : "");
        row.setOnClickListener(v -> menu.handleAction(entry));
        row.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN && menu.isExpanded()) {
                // Only the key-down of RIGHT while expanded is handled here; every other key and
                // event returns false, so normal focus movement still works.
                menu.selectPosition(-1);
                return true;
            }
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }
}
