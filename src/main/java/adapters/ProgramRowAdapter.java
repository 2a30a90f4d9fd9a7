/*
 * Lists a programme schedule as rows of formatted start time and title, and draws the row at the
 * index given as current as selected. Subclasses react to clicks and focus by overriding the empty
 * onClick and onFocus hooks. Those hooks receive the holder's adapter position as it stands when
 * the event fires, not the position it had at bind time.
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

import model.ProgramSchedule;

/** Rows of a channel's programmes (start time, title); the current programme's row is selected. */
abstract class ProgramRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final ProgramSchedule schedule;
    protected final Context context;
    private final SimpleDateFormat format;
    /**
     * Index of the row drawn selected; an index outside the list, such as -1, leaves every row
     * unselected.
     */
    private final int current;

    ProgramRowAdapter(ProgramSchedule schedule, Context context, String timeFormat, int current) {
        this.schedule = schedule;
        this.context = context;
        // The pattern is a SimpleDateFormat pattern: with "HH:mm", a programme starting at 20:15
        // shows "20:15".
        this.format = new SimpleDateFormat(timeFormat);
        this.current = current;
    }

    void onClick(int position, View row) {
    }

    void onFocus(int position) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(context).inflate(R.layout.livetv_program_row, parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.programRowTime)).setText(format.format(schedule.getStartDates().get(position)));
        ((TextView) row.findViewById(R.id.programRowTitle)).setText(schedule.getTitles().get(position));
        // Set on every bind, because a recycled row keeps the selected state of the position it
        // showed before.
        row.setSelected(position == current);
        row.setOnClickListener(v -> onClick(holder.getBindingAdapterPosition(), v));
        row.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                onFocus(holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Using the shorter of the two lists keeps onBindViewHolder from indexing past either one:
        // 5 titles and 4 start dates give 4 rows. A null or no longer valid schedule gives none.
        return schedule != null && schedule.isValid() ? Math.min(schedule.getTitles().size(), schedule.getStartDates().size()) : 0;
    }
}
