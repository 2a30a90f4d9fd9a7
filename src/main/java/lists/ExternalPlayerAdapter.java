/*
 * Lists installed apps by their label, read through the package manager, as plain text rows;
 * clicking a row passes that app's PackageInfo to the listener's onAppSelected.
 */
package lists;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardario.im.maxxonline.R;

import java.util.List;

import listeners.SearchState;

/** The installed video-player apps the playback settings offer as the external player; a row picks its app. */
public class ExternalPlayerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference; getItemCount and binding read it live, so changes need a notify call.
     */
    private final List<PackageInfo> apps;
    private final Context context;
    private final SearchState listener;

    public ExternalPlayerAdapter(List<PackageInfo> apps, Context context, SearchState listener) {
        this.apps = apps;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The bind step casts the row's root view to TextView, so this layout's root must be one.
        View row = LayoutInflater.from(context).inflate(R.layout.livetv_text_row, parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PackageInfo app = apps.get(position);
        ((TextView) holder.itemView).setText(app.applicationInfo.loadLabel(context.getPackageManager()));
        // The app object is captured at bind time, so no position lookup is needed on click.
        holder.itemView.setOnClickListener(v -> listener.onAppSelected(app));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}
