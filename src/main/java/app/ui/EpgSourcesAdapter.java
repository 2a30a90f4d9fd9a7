/*
 * Shows EPG sources from a Realm result set as rows: the URL, plus refresh and delete buttons that
 * call back into EpgSettingsDialog. A change listener on the results redraws the whole list
 * whenever Realm reports a change. So an update or removal the dialog makes shows up without the
 * dialog telling the adapter.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardario.im.maxxonline.R;

import app.settings.EpgSettingsDialog;
import io.realm.RealmResults;
import playlists.Playlist;

/** The EPG settings' list of extra EPG sources: each row shows the source's URL with a refresh and a delete button. */
public class EpgSourcesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final RealmResults<Playlist> sources;
    private final Context context;
    private final EpgSettingsDialog dialog;

    public EpgSourcesAdapter(RealmResults<Playlist> sources, Context context, EpgSettingsDialog dialog) {
        this.sources = sources;
        this.context = context;
        this.dialog = dialog;
        // notifyDataSetChanged rebinds every row, which also renews the source each button's
        // lambda holds.
        sources.addChangeListener(results -> notifyDataSetChanged());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(context).inflate(R.layout.epg_source_row, parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Playlist source = sources.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.epgSourceUrl)).setText(source.getUrl());
        // Both listeners capture the source at bind time and are set again on each bind, so a
        // recycled row acts on the source now in its position.
        row.findViewById(R.id.epgSourceRefresh).setOnClickListener(v -> dialog.updateSource(source));
        row.findViewById(R.id.epgSourceDelete).setOnClickListener(v -> dialog.removeSource(source));
    }

    @Override
    public int getItemCount() {
        return sources.size();
    }
}
