/*
 * Shows a list of channel names as menu rows, each with the same live-TV icon. Tapping a row
 * passes its name and index to fragment.onChannelPicked. The list is stored by reference, so
 * titles and count follow the caller's list. The adapter itself never calls a notify method.
 */
package sports.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gardario.im.maxxonline.R;
import com.gardario.im.sports.SportsFragment;
import com.gardario.im.sports.adapters.KnownChannelAdapter$ArrayOutOfBoundsException;

import java.util.List;

import tv.implayer.styles.ImMenuItem;

public class SportsMenuAdapter extends RecyclerView.Adapter {
    private final SportsFragment fragment;
    /**
     * Row i shows element i of this list, and the same index is passed on when a row is picked.
     */
    private final List<String> channelNames;
    private Context context;

    public static class MenuRowHolder extends RecyclerView.ViewHolder {
        public ImMenuItem menuItem;

        public MenuRowHolder(View view) {
            super(view);
            menuItem = view.findViewById(R.id.menuItem);
        }
    }

    public SportsMenuAdapter(List<String> names, SportsFragment fragment, Context ctx) {
        this.fragment = fragment;
        this.channelNames = names;
        this.context = ctx;
    }

    /**
     * Looks the name up again at click time, so it reflects the list's content then; the view
     * argument is not used.
     */
    private void openChannel(int index, View view) {
        try {
            fragment.onChannelPicked(channelNames.get(index), index);
        } catch (KnownChannelAdapter$ArrayOutOfBoundsException ignored) {
        }
    }

    public void bindView(MenuRowHolder holder, int index) {
        holder.menuItem.setTitle(channelNames.get(index));
        // Every bind loads the same livetv_icon drawable from resources, so all rows look alike
        // apart from their titles.
        holder.menuItem.setIcon(context.getResources().getDrawable(R.drawable.livetv_icon));
        // Pressing left on the D-pad from any menu row moves focus to the fixtures grid.
        holder.menuItem.setNextFocusLeftId(R.id.fixturesVerticalGridView);
        holder.menuItem.setOnClickListener(view -> openChannel(index, view));
    }

    /**
     * Inflates menu_row without attaching it and wraps it in a holder that finds menuItem once, so
     * binds skip the lookup.
     */
    public MenuRowHolder inflateViewHolder(ViewGroup parent, int viewType) {
        try {
            Context ctx = parent.getContext();
            View v = LayoutInflater.from(ctx).inflate(R.layout.menu_row, parent, false);
            return new MenuRowHolder(v);
        } catch (KnownChannelAdapter$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        try {
            return channelNames.size();
        } catch (KnownChannelAdapter$ArrayOutOfBoundsException e) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // The cast holds because onCreateViewHolder only ever returns MenuRowHolder instances.
        try {
            bindView((MenuRowHolder) holder, pos);
        } catch (KnownChannelAdapter$ArrayOutOfBoundsException ignored) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return inflateViewHolder(parent, viewType);
        } catch (KnownChannelAdapter$ArrayOutOfBoundsException e) {
            return null;
        }
    }
}
