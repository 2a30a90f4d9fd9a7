/*
 * Shows each found folder as "parent/path" with a test button and reports choices to the
 * recordings fragment. Binding compares that same joined string with the currently chosen folder:
 * the matching row is coloured as focused and all others white. A click on the name passes the
 * folder to updateNasSettings, and the button passes it to testNasFolder.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardario.im.maxxonline.R;
import com.gardario.im.recordings.RecordingsRemindersFragment;

import java.util.List;

import models.FolderItem;

/** The folders found on the NAS shares: choosing one makes it the recordings' place; its button tests writing there. */
public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderHolder> {

    private final List<FolderItem> folders;
    /**
     * This is compared as a full "parent/path" string, so it must be stored in that same form for
     * its row to be highlighted.
     */
    private final String currentFolder;
    private final Context context;
    private final RecordingsRemindersFragment fragment;

    public FolderAdapter(List<FolderItem> folders, String currentFolder, Context context, RecordingsRemindersFragment fragment) {
        this.folders = folders;
        this.currentFolder = currentFolder;
        this.context = context;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public FolderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FolderHolder(LayoutInflater.from(context).inflate(R.layout.nas_folder_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FolderHolder holder, int position) {
        FolderItem item = folders.get(position);
        holder.name.setText(item.getParent() + "/" + item.getPath());
        // The match is exact, so "share/rec" differs from "share/rec/" and that row stays white.
        holder.name.setTextColor(context.getColor((item.getParent() + "/" + item.getPath()).equals(currentFolder) ? R.color.focused_button : android.R.color.white));
        holder.name.setOnClickListener(v -> fragment.updateNasSettings(item));
        holder.test.setOnClickListener(v -> fragment.testNasFolder(item));
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    static class FolderHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final Button test;

        FolderHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            // The test button is the view with id play in the row layout.
            test = view.findViewById(R.id.play);
        }
    }
}
