package adapters;

import android.content.Context;

import com.gardario.im.LiveTvFragment;

import java.util.List;

import models.FilterCallback;

/** The days of a channel's EPG: a click jumps the EPG to the day's first programme; the shown day is selected. */
public class DateListAdapter extends TextRowAdapter<FilterCallback> {

    private final LiveTvFragment fragment;

    public DateListAdapter(List<FilterCallback> days, Context context, LiveTvFragment fragment) {
        super(days, context);
        this.fragment = fragment;
    }

    @Override
    String text(FilterCallback day) {
        return day.getLabel();
    }

    @Override
    void onClick(FilterCallback day, int position) {
        fragment.setFavoriteOnly(day);
    }

    public void setSelectedDate(String key) {
        selected = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getKey().equals(key)) {
                selected = i;
            }
        }
        notifyDataSetChanged();
    }
}
