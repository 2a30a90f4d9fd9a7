package adapters;

import android.content.Context;

import java.util.List;

import callbacks.ProgramsCallback;

/** The days of the catch-up dialog: a click on one shows its programmes; the shown day is selected. */
public class DateAdapter extends TextRowAdapter<String> {

    private final ProgramsCallback callback;

    public DateAdapter(List<String> days, Context context, ProgramsCallback callback) {
        super(days, context);
        this.callback = callback;
    }

    @Override
    String text(String day) {
        return day;
    }

    @Override
    void onClick(String day, int position) {
        select(position);
    }

    private void select(int position) {
        if (position >= 0 && position != selected) {
            selected = position;
            notifyDataSetChanged();
            callback.onDateSelected(position);
        }
    }
}
