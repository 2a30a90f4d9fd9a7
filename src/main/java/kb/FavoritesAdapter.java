package kb;

import android.content.Context;

import java.util.List;

import app.settings.GroupsChannelsDialog;

/** The favourites' order: the same pick-up-and-put-down list as the group editor, over the favourite channels. */
public class FavoritesAdapter extends GroupsEditAdapter {

    public FavoritesAdapter(List<String> favorites, Context context, GroupsChannelsDialog dialog) {
        super(favorites, context, dialog);
    }

    public List<String> getFavorites() {
        return getGroups();
    }
}
