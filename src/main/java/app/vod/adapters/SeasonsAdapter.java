/*
 * Lists the seasons supplied by a SeasonSource, where each season is a list of episodes, showing
 * the season's name or a numbered fallback and its episode count. Focusing a row reports that
 * season and its index to the GroupSelector. Clicking the row or its title also moves the
 * highlighted selectedPosition. D-pad left on any row moves focus to the fragment's seriesWatchNow
 * view. Row count and contents are read from seasonSource on every call, so the adapter keeps no
 * copy.
 */
package app.vod.adapters;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;
import com.gardario.im.vod.MoviesFragment;
import com.gardario.im.vod.adapters.SeasonsAdapter$IOException;

import java.util.List;

import jb.GroupSelector;

import model.Episode;
import pb.SeasonSource;

public class SeasonsAdapter extends RecyclerView.Adapter {

	private final SeasonSource seasonSource;
	private final GroupSelector groupSelector;
    private MoviesFragment fragment;
	private final Context context;
	/**
	 * The highlighted season index starts at 0, so the first season is highlighted before any
	 * click.
	 */
	private int selectedPosition = 0;

    public SeasonsAdapter(
            SeasonSource seasonSource,
            Context context,
            GroupSelector groupColor, MoviesFragment fragment
            ) {
		this.seasonSource = seasonSource;
		this.context = context;
		this.groupSelector = groupColor;
        this.fragment = fragment;
	}

    /**
     * Focus reports the season to groupSelector without changing selectedPosition. The focused row
     * turns white; on losing focus, the selected row returns to focused_button and the others stay
     * white.
     */
    private void onRowFocusChange(SeasonViewHolder holder, int position, View view,
                                  boolean focused) {
        if (focused) {
            holder.nameView.setSelected(true);
            groupSelector.onSeasonSelected(seasonSource.getSeasons().get(position), position);
            holder.nameView.setTextColor(context.getResources().getColor(android.R.color.white));
        } else {
            holder.nameView.setSelected(false);
            if (position == this.selectedPosition) {
                holder.nameView.setTextColor(
                        context.getResources().getColor(R.color.focused_button)
                );}
            else { holder.nameView.setTextColor(
                    context.getResources().getColor(android.R.color.white)
            );}
        }
    }

    /**
     * False is returned even after focus is moved, so the key event still reaches default
     * handling.
     */
    private boolean onRowKey(View view, int keyCode, KeyEvent keyEvent) {

        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
            try {
                fragment.getView().findViewById(R.id.seriesWatchNow).requestFocus();
            } catch (Exception e) { e.printStackTrace(); }
        }

        return false;
    }

	private void onRowSelected(int position, View view) {
		List<Episode> clickedRow = seasonSource.getSeasons().get(position);
		groupSelector.onSeasonSelected(clickedRow, position);
		setSelectedPosition(position);
	}

    /**
     * The title view has its own click listener, so this repeats onRowSelected for taps on the
     * name.
     */
    private void onTitleClick(int position, View view) {
		try {
			List<Episode> clickedRow = seasonSource.getSeasons().get(position);
			groupSelector.onSeasonSelected(clickedRow, position);
			setSelectedPosition(position);
		} catch (SeasonsAdapter$IOException ignored) { }
	}

	/**
	 * The title comes from the first episode's season name, so an empty season throws. That throw
	 * is caught below, which shows a toast.
	 */
	public void bindRow(SeasonViewHolder holder, int position) {
        try {
            List<Episode> clickedRow = seasonSource.getSeasons().get(position);
            String seasonName = clickedRow.get(0).getSeasonName();
            String titleBase = FirebaseStorage$2.b(152, "");
            // Numbering is 1-based: position 1 yields the fixed prefix followed by "2", and that
            // text is used when the season name is empty.
            final String s = titleBase + (position + 1);
            String title;
            title = seasonName.isEmpty() ? s : seasonName;

            holder.nameView.setText(title);
            // The episode count is the season list's size followed by a fixed suffix.
            holder.episodesView.setText("" + seasonSource.getSeasons().get(position).size()
                    + FirebaseStorage$2.b(-44, ""));

            final int pos = position;

            holder.rowLayout.setOnFocusChangeListener(
                    (view, focused) -> onRowFocusChange(holder, pos, view, focused)
            );
            holder.rowLayout.setOnKeyListener(
                    (view, keyCode, keyEvent) -> onRowKey(view, keyCode, keyEvent)
            );

            holder.rowLayout.setOnClickListener((view) -> onRowSelected(pos, view));
            holder.nameView.setOnClickListener((view) -> onTitleClick(pos, view));

            if (position == selectedPosition) {
                holder.nameView.setTextColor(context.getResources()
                        .getColor(R.color.focused_button));
            } else {
                holder.nameView.setTextColor(context.getResources()
                        .getColor(android.R.color.white));
                 }

        } catch (Exception e) {
            // Any failure while binding shows a short toast. The holder keeps whatever text and
            // listeners it had from an earlier bind.
            Toast.makeText(context, FirebaseStorage$2.b(82, ""), Toast.LENGTH_SHORT).show();
        }
    }

	public SeasonViewHolder createRow(ViewGroup parent, int viewType) {
		Context context = parent.getContext();
		View view = LayoutInflater.from(context)
                    .inflate(R.layout.season_row, parent, false);
        return new SeasonViewHolder(view);
	}


	/**
	 * Both the old and the new rows are rebound. When the two indexes are equal, the same row is
	 * simply notified twice. Unlike the groups list, -1 is not filtered out here.
	 */
	public void setSelectedPosition(int position) {
		int previousSelected = selectedPosition;
		selectedPosition = position;
        try {
            notifyItemChanged(previousSelected);
            notifyItemChanged(selectedPosition);
        } catch (Exception e) { e.printStackTrace(); }
	}

	@Override
	public int getItemCount() {
		 // The count is re-read from seasonSource on each call, so changes in the source appear
		 // once the adapter is notified.
		 try { return seasonSource.getSeasons().size(); } catch (SeasonsAdapter$IOException ignored)
		 { return 0; } }

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        try { bindRow((SeasonViewHolder) holder, position); }
        catch (SeasonsAdapter$IOException ignored) { }
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        try
		{ return createRow(viewGroup, viewType); } catch (SeasonsAdapter$IOException ignored)
		{ return null; } }

	/**
	 * A static holder whose name, episode count and row views are looked up once from the
	 * season_row layout.
	 */
	public static class SeasonViewHolder extends RecyclerView.ViewHolder {
		public TextView episodesView, nameView;
		public ViewGroup rowLayout;
		public SeasonViewHolder(final View itemView) {
			super(itemView);
				nameView = itemView.findViewById(R.id.name);
				episodesView = itemView.findViewById(R.id.episodes);
				rowLayout = itemView.findViewById(R.id.groupRowLayout); } }
}
