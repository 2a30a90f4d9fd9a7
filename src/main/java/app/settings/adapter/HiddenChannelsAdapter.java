/*
 * Shows the playlists from a Realm result set as a RecyclerView of settings buttons, one per
 * playlist. Each button's click hands its playlist to the SettingsContract. The adapter keeps no
 * selection or other state of its own. It reads the playlist at each position when RecyclerView
 * binds that row, so row count and titles come from the result set as it is at that moment.
 */
package app.settings.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gardario.im.maxxonline.R;

import io.realm.RealmResults;
import playlists.Playlist;
import tv.implayer.styles.ImSettingsButton;
import yb.SettingsContract;

/** The hidden-channels manager's first page: one row per playlist; a click opens that playlist's hidden channels. */
public class HiddenChannelsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final RealmResults<Playlist> playlists;
    private final SettingsContract contract;

    public HiddenChannelsAdapter(RealmResults<Playlist> playlists, SettingsContract contract) {
        this.playlists = playlists;
        this.contract = contract;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_buttons_row, parent, false);
        // An anonymous subclass, because RecyclerView.ViewHolder is abstract; the row needs no
        // holder fields since onBindViewHolder looks the button up on every bind.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Playlist playlist = playlists.get(position);
        ImSettingsButton button = holder.itemView.findViewById(R.id.layout);
        button.setText(playlist.getTitle());
        // The lambda captures this position's playlist, and it replaces the previous listener each
        // time a recycled row is bound again.
        button.setOnClickListener(v -> contract.onPlaylistSelected(playlist));
    }

    @Override
    public int getItemCount() {
        return playlists.size();
    }
}
