/*
 * Shows one programme per row, with its start time formatted by AppSettings.timeFormat and its
 * title, and plays the programme when its row is clicked. The click first sets the global
 * AppSettings.playingCatchup flag. It then asks the activity to play the current channel at the
 * activity's selected index, passing the programme's title and its URL as the stream to open.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardario.im.maxxonline.R;

import java.text.SimpleDateFormat;
import java.util.List;

import main.AppSettings;
import model.ProgramEntry;

/** The catch-up dialog's programmes of one day (start time, title): a click plays the programme's catch-up address. */
public class CatchupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<ProgramEntry> programs;
    private final Context context;
    private final AppSettings activity;

    public CatchupAdapter(List<ProgramEntry> programs, Context context, AppSettings activity) {
        this.programs = programs;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(context).inflate(R.layout.livetv_program_row, parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProgramEntry program = programs.get(position);
        // A new SimpleDateFormat is built on each bind from the current AppSettings.timeFormat, so
        // a changed format shows on the next bind.
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.programRowTime))
                .setText(new SimpleDateFormat(AppSettings.timeFormat).format(program.getStartTime().getTime()));
        ((TextView) row.findViewById(R.id.programRowTitle)).setText(program.getTitle());
        row.setOnClickListener(v -> {
            // playingCatchup is set before playChannel is called, so the flag is already true
            // while that call runs.
            AppSettings.playingCatchup = true;
            activity.playChannel(AppSettings.currentChannel, activity.channelState.selectedIndex, false, false,
                    program.getTitle(), program.getUrl(), false, false, false, false);
        });
    }

    @Override
    public int getItemCount() {
        return programs.size();
    }
}
