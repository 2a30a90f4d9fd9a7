/*
 * Shows the group names of a movies/series screen as a focusable list and tells the owning
 * MoviesFragment when a row is clicked, long-pressed or long-pressed with D-pad left. The adapter
 * keeps its own copy of the names and a selectedPosition; bindGroup colours each row from that
 * position and attaches listeners that capture the bound position. When the current mode's Top 10
 * row is visible, row 0 is that entry, so clicks pass position minus one to selectGroup. The
 * long-press menu either hides the Top 10 row, storing a flag in preferences, or adds the row's
 * name to the fragment's hidden groups.
 */
package app.vod.adapters;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;
import com.gardario.im.vod.MoviesFragment;
import com.gardario.im.vod.adapters.VODGroupsAdapter$NullPointerException;

import java.util.ArrayList;
import java.util.List;

import main.AppSettings;

public class GroupsAdapter extends RecyclerView.Adapter
{

    /**
     * A copy of the constructor's list, so removeGroups changes only this adapter's rows and not
     * the caller's list.
     */
    private final List<String> groupNames;
    private final Context context;
    /**
     * This is an adapter row index that counts the Top 10 row when it is shown, not the fragment's
     * group index.
     */
    private int selectedPosition;
    private final MoviesFragment fragment;

    public GroupsAdapter(List<String> groupNames, int selectedPosition, Context context, MoviesFragment fragment) {
        this.groupNames = new ArrayList(groupNames);
        this.context = context;
        this.fragment = fragment;
        this.selectedPosition = selectedPosition;
    }

    /**
     * The name view's selected state follows focus. Only rows other than the selected one are
     * recoloured: black while focused and white otherwise. The selected row keeps the
     * focused_button colour set in bindGroup.
     */
    private void onGroupFocusChange(GroupViewHolder holder, int position, View view,
                                    boolean focused) {

        holder.nameView.setSelected(focused);

        if (focused){
            if (this.selectedPosition != position) {
                 holder.nameView.setTextColor(context.getResources().getColor(R.color.black));
            }
        } else {
            if (this.selectedPosition != position) {
                 holder.nameView.setTextColor(context.getResources().getColor(
                         android.R.color.white));
            }
        }

    }

    /**
     * Example: in movie mode with Top 10 visible, clicking row 3 selects fragment group 2; with
     * Top 10 hidden it selects group 3. In both cases selectedPosition stores 3.
     */
    private void onGroupClick(int position, View view) {

        // While the Top 10 row is shown, the fragment's group index is one less than the row
        fragment.selectGroup((fragment.isMovieMode && !fragment.movieTop10Hidden)
                || (!fragment.isMovieMode && !fragment.seriesTop10Hidden)
                ? position - 1 : position);
        this.selectedPosition = position;
        // A full refresh, so the previously highlighted row also gets rebound and loses its
        // colour.
        notifyDataSetChanged();

    }

    /**
     * Only a long press of D-pad left on key-down is consumed. Every other key returns false, so
     * normal focus movement still happens.
     */
    private boolean onGroupKey(View view, int keyCode, KeyEvent keyEvent) {
        try {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT &&
                    keyEvent.isLongPress() &&
                    keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                fragment.handleGroupsLongPressLeft();
                return true;
            }
        }catch (VODGroupsAdapter$NullPointerException ignored) { }
        return false;
    }

    /**
     * The menu action runs in onMenuItemClick with the position captured at bind time. Returning
     * false leaves the long click unconsumed.
     */
    private boolean onGroupLongClick(GroupViewHolder holder, int position,
                                     View view) {
        PopupMenu popup;
        popup = new PopupMenu(context, holder.rowLayout);
        popup.getMenuInflater().inflate(R.menu.group_menu, popup.getMenu());
        popup.setOnMenuItemClickListener((item) -> onMenuItemClick(position, holder, item));
        popup.show();

        return false;

    }

    /**
     * The name text has its own click listener, so taps on it do not reach the row's listener.
     * This repeats onGroupClick's index mapping.
     */
    private void onGroupTap(int position, View view) {
         fragment.selectGroup((fragment.isMovieMode && !fragment.movieTop10Hidden)
                 || (!fragment.isMovieMode && !fragment.seriesTop10Hidden)
                 ? position - 1 : position);
         this.selectedPosition = position;
         notifyDataSetChanged();
     }

    /**
     * The chosen item is never inspected, so any menu item hides something. If row 0 is the
     * visible Top 10 row, the current mode's Top 10 flag is set, saved to preferences, and the
     * fragment rebuilds its groups. Otherwise the row's name is appended to fragment.hiddenGroups
     * and the whole set is passed to hideGroups. Both paths report the item as handled.
     */
    private boolean onMenuItemClick(int position, GroupViewHolder holder, MenuItem item) {
        if (position == 0 && groupNames.get(position).equals(
                context.getString(R.string.top_10)))
        { if ((fragment.isMovieMode && !fragment.movieTop10Hidden) || (!fragment.isMovieMode && !fragment.seriesTop10Hidden)) {
            if (fragment.isMovieMode) {
                fragment.movieTop10Hidden = true;
                AppSettings.preferences.edit().
                        putBoolean(FirebaseStorage$2.b(217, ""),
                        fragment.movieTop10Hidden).apply(); }
            else { fragment.seriesTop10Hidden = true;
                AppSettings.preferences.
                        edit().
                        putBoolean(FirebaseStorage$2.b(5, ""),
                        fragment.seriesTop10Hidden).apply(); } fragment.refreshGroups();
                return true; } }
        // The holder's current binding position is used because earlier removals can leave the
        // captured position stale. A holder no longer bound gives -1, so get throws and the catch
        // below ends the action.
        try { fragment.hiddenGroups.add(groupNames.get(holder.getBindingAdapterPosition()));
            fragment.hideGroups(fragment.hiddenGroups); }
        catch (Exception ignored) { }
        return true; }

	public void bindGroup(GroupViewHolder holder, int position) {

        // Highlight depends only on selectedPosition. Focus colouring is layered on afterwards by
        // onGroupFocusChange.
        if (selectedPosition == position) {
            holder.nameView.setTextColor(context.getResources()
                    .getColor(R.color.focused_button));
        } else {
            holder.nameView.setTextColor(context.getResources()
                    .getColor(android.R.color.white));
        } if (fragment.viewModel.getGroups().getValue() != null && ((io.realm.RealmResults)
                fragment.viewModel.getGroups().getValue()).size() > 1){
        holder.rowLayout
                .setNextFocusLeftId(holder.rowLayout.getId()); }
        else {
            holder.rowLayout.setNextFocusLeftId(holder.rowLayout.getId());
        }

        // The Top 10 logo and label appear only when row 0 holds the Top 10 name and the current
        // mode has not hidden it. Any other row shows its plain name with no logo.
        if (position == 0 && groupNames.get(position).equals(
                context.getString(R.string.top_10)
                )
        )
        { if ((fragment.isMovieMode && !fragment.movieTop10Hidden) || (!fragment.isMovieMode && !fragment.seriesTop10Hidden)) {
            holder.logoView.setVisibility(View.VISIBLE);
            holder.nameView.setText(context.getString(R.string.top_10));
            }
            else { holder.logoView.setVisibility(View.GONE);
                holder.nameView.setText(groupNames.get(position)); } } else {
            holder.logoView.setVisibility(View.GONE);
            holder.nameView.setText(groupNames.get(position)); }

		// Listeners capture this bind-time position. It goes stale after notifyItemRemoved shifts
		// rows until they are rebound.
		final int pos = position;
        holder.rowLayout.setOnFocusChangeListener(
                (view, focused) -> onGroupFocusChange(holder, pos, view, focused)
        );
        holder.rowLayout.setOnClickListener( (view) -> onGroupClick(pos, view) );
        holder.nameView.setOnClickListener( (view) -> onGroupTap(pos, view) );
        holder.rowLayout.setOnLongClickListener(
                (view) -> onGroupLongClick(holder, pos, view)
        );
        holder.rowLayout.setOnKeyListener(
                (view, keyCode, keyEvent) -> onGroupKey(view, keyCode, keyEvent)
        );

	}

	public GroupViewHolder createGroup(ViewGroup parent, int viewType) {
		Context context = parent.getContext();
		View view = LayoutInflater.from(context)
					.inflate(R.layout.group_row_vod_series, parent, false);
        return new GroupViewHolder(view); }

	/**
	 * Each name found is removed at its current index and announced with notifyItemRemoved, so
	 * later rows shift up for the next lookup. Names that are not present are skipped. Duplicate
	 * names are removed one occurrence per call.
	 */
	public void removeGroups(List<String> groupNames) {
		for (String groupName : groupNames) {
			int position = this.groupNames.indexOf(groupName);
			if (position != -1) { this.groupNames.remove(groupName);
                notifyItemRemoved(position); } } }

	/**
	 * -1, RecyclerView's no-position value, is ignored. Only the old and new rows are rebound, not
	 * the whole list.
	 */
	public void setSelectedPosition(int position) { if (position == -1) { return; }
        try { int previousSelected = selectedPosition;
            selectedPosition = position;
            notifyItemChanged(previousSelected);
            notifyItemChanged(selectedPosition); } catch (VODGroupsAdapter$NullPointerException ignored) { }
    }

	@Override
	public int getItemCount() { try { return groupNames.size(); }
    catch (VODGroupsAdapter$NullPointerException ignored) { return 0; } }

	/**
	 * An inner holder whose three views are looked up once from group_row_vod_series.
	 */
	public class GroupViewHolder extends RecyclerView.ViewHolder {

		public TextView nameView;
        public ImageView logoView;
        public ViewGroup rowLayout;

		public GroupViewHolder(final View itemView) { super(itemView);
            logoView = itemView.findViewById(R.id.tmdbLogoView);
				nameView = itemView.findViewById(R.id.name);
				rowLayout = itemView.findViewById(R.id.groupRowLayout); } }

	@Override
	public void onBindViewHolder(
            final RecyclerView.ViewHolder holder, int position) {
        // createGroup only produces GroupViewHolder, so the cast holds for every holder this
        // adapter creates.
        try { bindGroup((GroupViewHolder) holder, position); }
        catch (VODGroupsAdapter$NullPointerException ignored) { } }

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        try {return createGroup(viewGroup, viewType); }
        catch (VODGroupsAdapter$NullPointerException ignored) { return null; } }
}
