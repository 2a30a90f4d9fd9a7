/*
 * Lists managed portals as menu items titled with their URL and passes the clicked portal to the
 * dialog's onManagedPortalSelected.
 */
package adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.playlist.dialog.PlaylistAddDialog;
import tv.implayer.styles.ImMenuItem;

/** The managed portals in the add dialog; choosing one opens its account form. */
public class ManagedPortalAdapter extends RecyclerView.Adapter<ManagedPortalAdapter.Holder> {

    private final List<ManagedPortal> portals;
    private final Context context;
    private final PlaylistAddDialog dialog;

    public ManagedPortalAdapter(List<ManagedPortal> portals, Context context, PlaylistAddDialog dialog) {
        this.portals = portals;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is a new ImMenuItem built in code rather than inflated, and that item is itself
        // the view the holder keeps.
        return new Holder(new ImMenuItem(context));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ManagedPortal portal = portals.get(position);
        holder.item.setTitle(portal.getUrl());
        // The portal is captured at bind time, so a recycled item always points at the portal it
        // was last bound to.
        holder.item.setOnClickListener(v -> dialog.onManagedPortalSelected(portal));
    }

    @Override
    public int getItemCount() {
        return portals.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImMenuItem item;

        Holder(ImMenuItem item) {
            super(item);
            this.item = item;
        }
    }
}
