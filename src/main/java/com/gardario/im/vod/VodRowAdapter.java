/*
 * Shows a list of titles as one text row each and reports the clicked row's position to
 * `OnRowClick`; the caller maps that position back to its entry. The list is held by reference,
 * not copied, so a caller that changes it must notify the adapter.
 */
package com.gardario.im.vod;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardario.im.maxxonline.R;

import java.util.List;

/** Rows of one title each (the movies or series of a group, the episodes of a season); a click opens the row's entry. */
public class VodRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnRowClick {
        void onRowClick(int position);
    }

    private final List<String> titles;
    private final OnRowClick onClick;

    public VodRowAdapter(List<String> titles, OnRowClick onClick) {
        this.titles = titles;
        this.onClick = onClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.vod_row, parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(titles.get(position));
        // The position is read at click time rather than captured at bind, so moved rows report
        // where they are now; during a removal it is `RecyclerView.NO_POSITION` (-1) and reaches
        // the callback as is.
        holder.itemView.setOnClickListener(v -> onClick.onRowClick(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }
}
