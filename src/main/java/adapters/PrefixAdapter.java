package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gardario.im.maxxonline.R;

import java.util.List;

import main.AppSettings;
import tv.implayer.styles.ImSettingsButton;

/**
 * The prefixes (or suffixes) to strip from the names: one row each over the list it is given (the settings'
 * own list, so an added prefix shows after notifyDataSetChanged). A click on a row removes that prefix.
 */
public class PrefixAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<String> prefixes;
    private final Context context;

    public PrefixAdapter(List<String> prefixes, Context context, AppSettings activity) {
        this.prefixes = prefixes;
        this.context = context;
    }

    public List<String> getPrefixes() {
        return prefixes;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(context).inflate(R.layout.settings_buttons_row, parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImSettingsButton button = holder.itemView.findViewById(R.id.layout);
        button.setText(prefixes.get(position));
        button.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (at != RecyclerView.NO_POSITION) {
                prefixes.remove(at);
                notifyItemRemoved(at);
            }
        });
    }

    @Override
    public int getItemCount() {
        return prefixes.size();
    }
}
