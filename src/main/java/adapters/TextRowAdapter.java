/*
 * Base for lists of single text rows: subclasses supply each item's text and may override the
 * click, focus and key hooks. Each bind sets the text, marks the row at selected, and wires
 * listeners. The listeners pass both the bound item and the holder's position as it is when the
 * event fires.
 */
package adapters;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardario.im.maxxonline.R;

import java.util.List;

/** Rows of one text each (groups, days); the chosen row is selected. */
abstract class TextRowAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<T> items;
    protected final Context context;
    /**
     * Index of the row drawn selected; -1 selects none. Subclasses set it, and a change shows only
     * once the rows are rebound.
     */
    protected int selected = -1;

    TextRowAdapter(List<T> items, Context context) {
        this.items = items;
        this.context = context;
    }

    abstract String text(T item);

    void onClick(T item, int position) {
    }

    void onFocus(T item, int position) {
    }

    boolean onKey(T item, int keyCode) {
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(context).inflate(R.layout.livetv_text_row, parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = items.get(position);
        TextView row = (TextView) holder.itemView;
        row.setText(text(item));
        row.setSelected(position == selected);
        row.setOnClickListener(v -> onClick(item, holder.getBindingAdapterPosition()));
        row.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                onFocus(item, holder.getBindingAdapterPosition());
            }
        });
        // Only key-down events reach onKey, and returning true consumes the key. The default of
        // false lets focus navigation go on as usual.
        row.setOnKeyListener((v, keyCode, event) -> event.getAction() == KeyEvent.ACTION_DOWN && onKey(item, keyCode));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
