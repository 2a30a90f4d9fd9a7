/*
 * Lists the days of the sports fixtures as selectable tabs. Each row is labelled today, tomorrow
 * or yesterday when it matches, otherwise with the short date format. Clicking a row marks it
 * selected, redraws the old and new rows, then asks SportsFragment to reload fixtures for that
 * day. The selection is the only state the rows share.
 */
package sportsadapters;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardario.im.maxxonline.R;
import com.gardario.im.sports.SportsFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.dialogs.AppUtils;

/** The days of the Sports screen's fixtures list; choosing one shows its fixtures. */
public class DateTabsAdapter extends RecyclerView.Adapter<DateTabsAdapter.DateViewHolder> {

    private final List<Date> dates;
    private final Context context;
    private final SportsFragment fragment;
    /**
     * Built once with the device locale at construction: abbreviated weekday, day of month,
     * abbreviated month.
     */
    private final SimpleDateFormat dayFormat = new SimpleDateFormat("EEE d MMM", Locale.getDefault());
    /**
     * -1 means no day is selected yet.
     */
    private int selection = -1;

    public static class DateViewHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public DateViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.sportsDateText);
        }
    }

    public DateTabsAdapter(List<Date> dates, Context context, SportsFragment fragment) {
        this.dates = dates;
        this.context = context;
        this.fragment = fragment;
    }

    public void setSelection(int position) {
        int previous = selection;
        selection = position;
        // Only the two affected rows are rebound; with no earlier selection there is nothing to
        // clear.
        if (previous != -1) {
            notifyItemChanged(previous);
        }
        notifyItemChanged(position);
    }

    private String label(Date date) {
        if (DateUtils.isToday(date.getTime())) {
            return context.getString(R.string.today);
        } else if (AppUtils.isTomorrow(date)) {
            return context.getString(R.string.tomorrow);
        } else if (AppUtils.isYesterday(date)) {
            return context.getString(R.string.yesterday);
        }
        return dayFormat.format(date);
    }

    /**
     * The highlight is set first, then the fragment is told which day to load.
     */
    private void onDateClick(int position, View view) {
        setSelection(position);
        fragment.refreshForDate(dates.get(position));
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sports_date_row, parent, false));
    }

    @Override
    public void onBindViewHolder(DateViewHolder holder, int position) {
        holder.text.setText(label(dates.get(position)));
        holder.text.setSelected(position == selection);
        // The position is captured at bind time; the notifyItemChanged calls in setSelection
        // rebind rows so they pick up the new selected state.
        holder.text.setOnClickListener(view -> onDateClick(position, view));
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }
}
