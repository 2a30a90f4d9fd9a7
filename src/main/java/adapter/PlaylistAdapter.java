/*
 * Lists playlists in a dialog, one text row each, and turns a click into a playlist switch.
 * Binding marks as selected the row whose playlist equals AppSettings.currentPlaylist. A click on
 * a different playlist sets the activity's reloadPending flag and then calls selectPlaylist. Every
 * click cancels the dialog, so picking the current playlist just closes it.
 */
package adapter;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardario.im.maxxonline.R;

import java.util.List;

import main.AppSettings;
import playlists.Playlist;

/** The playlists of the playlist-change dialogs: the chosen one becomes the current playlist and the dialog closes. */
public class PlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Playlist> playlists;
    private final Dialog dialog;
    private final AppSettings activity;

    /**
     * The typeCode argument is not kept; this constructor only forwards the other three arguments.
     */
    public PlaylistAdapter(int typeCode, List<Playlist> playlists, Dialog dialog, AppSettings activity) {
        this(playlists, dialog, activity);
    }

    public PlaylistAdapter(List<Playlist> playlists, Dialog dialog, AppSettings activity) {
        this.playlists = playlists;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.livetv_text_row, parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Playlist playlist = playlists.get(position);
        TextView row = (TextView) holder.itemView;
        row.setText(playlist.getTitle());
        // The selected state is recomputed on each bind, so a recycled row does not keep a
        // highlight from an earlier playlist.
        row.setSelected(playlist.equals(AppSettings.currentPlaylist));
        row.setOnClickListener(v -> select(playlist));
    }

    private void select(Playlist playlist) {
        if (!playlist.equals(AppSettings.currentPlaylist)) {
            // reloadPending is raised only for a real change, and before selectPlaylist is called,
            // so it is already set while that call runs.
            activity.reloadPending = true;
            activity.selectPlaylist(playlist, false);
        }
        dialog.cancel();
    }

    @Override
    public int getItemCount() {
        return playlists.size();
    }
}
