package app.settings;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardario.im.maxxonline.R;
import com.gardario.im.util.views.ImVerticalList;

import app.catchup.DataCache;

import groups.GroupsAdapter;
import groups.ItemListener;

import app.dialogs.AppUtils;

import java.util.ArrayList;
import java.util.List;

import main.AppSettings;

import text.LabelResolver;

public class ButtonMappingDefaults {
    private View rootView;
    private Context context;
    private GroupsAdapter adapter;
    private SharedPreferences prefs;
    private AppSettings activity;
    private ItemListener itemListener;

    private ImVerticalList verticalList;

    private String defaultOrder;

    public static int defaultIndex = -1, selectedIndex = -1;

    private String keyFuncHint;

    public static String currentKey = "", currentValue = "";

    public void populateItems(List<String> currentItems) {
        AppUtils.beginSharedAxisTransition(rootView.findViewById(R.id.layout), true);
        rootView.findViewById(R.id.popUpMenuReorderButton).setVisibility(View.VISIBLE);
        verticalList.setVisibility(View.GONE);
        rootView.findViewById(R.id.text4).setVisibility(View.GONE);
        rootView.findViewById(R.id.popUpButtonsLayout).setVisibility(View.VISIBLE);

        VerticalGridView gridView = rootView.findViewById(R.id.popUpGridView);
        if (AppSettings.useListLayout) {
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
            gridView.setLayoutManager(layoutManager);
        }

        if (currentItems == null) {
            currentItems = AppUtils.splitCsv(
                    prefs.getString(LabelResolver.resolve("", 326, 71),
                            DataCache.get(activity, false).getDefaultItems()));
        }

        List<String> inVisibleItems = new ArrayList<>();
        inVisibleItems.add(LabelResolver.resolve("", 1155, 126));
        inVisibleItems.add(LabelResolver.resolve("", 204, 115));
        inVisibleItems.add(LabelResolver.resolve("", 254, 57));
        inVisibleItems.add(LabelResolver.resolve("", 344, 42));
        inVisibleItems.add(LabelResolver.resolve("", 84, 8));
        inVisibleItems.add(LabelResolver.resolve("", 182, 25));
        inVisibleItems.add(LabelResolver.resolve("", 258, 94));
        inVisibleItems.add(LabelResolver.resolve("", 114, 30));
        inVisibleItems.add(LabelResolver.resolve("", 178, 74));
        inVisibleItems.add(LabelResolver.resolve("", 134, 101));
        inVisibleItems.add(LabelResolver.resolve("", 190, 21));
        inVisibleItems.add(LabelResolver.resolve("", 166, 88));
        inVisibleItems.add(LabelResolver.resolve("", 4, 15));
        inVisibleItems.add(LabelResolver.resolve("", 174, 10));
        inVisibleItems.add(LabelResolver.resolve("", 493, 121));
        inVisibleItems.add(LabelResolver.resolve("", 4, 20));
        inVisibleItems.add(LabelResolver.resolve("", 340, 109));
        inVisibleItems.add(LabelResolver.resolve("", 248, 56));
        inVisibleItems.add(LabelResolver.resolve("", 202, 22));
        inVisibleItems.add(LabelResolver.resolve("", 90, 21));

        List<listitems.GroupListItem> items = new ArrayList<>();

        // Remove currentItems from inVisibleItems to avoid duplicates
        for (String itemValue : currentItems) {
            inVisibleItems.remove(itemValue);
        }

        items.add(new listitems.GroupHeaderItem(activity.getString(R.string.visible_items)));
        for (String itemValue : currentItems) {
            items.add(new listitems.GroupEntryItem(itemValue, true));
        }

        items.add(new listitems.GroupHeaderItem(activity.getString(R.string.invisible_items)));
        for (String itemValue : inVisibleItems) {
            items.add(new listitems.GroupEntryItem(itemValue, false));
        }
        adapter = new GroupsAdapter(items, activity);

        gridView.setAdapter(adapter);
        itemListener = null;

    }

}
