package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.firebase.storage.FirebaseStorage$2;
import com.gardario.im.maxxonline.R;
import com.gardario.im.util.views.ImVerticalList;

import groups.GroupsAdapter;
import groups.ItemListener;

import app.dialogs.AppUtils;

import groupsmenu.GroupsQuickMenu;

import groupitems.GroupEntryItem;
import groupitems.GroupHeaderItem;
import groupitems.GroupListItem;

import java.util.ArrayList;
import java.util.List;

import core.AppSettings;

import tables.StringTable;

import strings.StringDecoder;

import text.TextDecoder;

import labels.LabelResolver;

public class ButtonMappingDefaults {
    public static String secondaryKey = "";
    public static String ninthSlotKey  = "";
    private View rootView;
    private AppSettings activity;
    public static String primaryKey = "";
    private Context context;
    private SharedPreferences prefs;
    public static int selectedIndex = -1;
    private boolean awaitingLeftKey, awaitingRightKey;
    private ItemListener itemListener;
    private GroupsAdapter adapter;
    private ImVerticalList verticalList;

    public void populateQuickMenu(List<String> savedOrder) {
        ViewGroup layout = rootView.findViewById(R.id.layout);
        AppUtils.setGroupEnabled(layout, true);
        rootView.findViewById(R.id.groupsQuickMenuReorderButton).setVisibility(View.VISIBLE);
        verticalList.setVisibility(View.GONE);
        rootView.findViewById(R.id.text3).setVisibility(View.GONE);
        rootView.findViewById(R.id.groupsQuickMenuLayout).setVisibility(View.VISIBLE);

        VerticalGridView visibleGridView = rootView.findViewById(R.id.groupsQuickMenuVisibleGridView);
        if (AppSettings.useLinearLayout) visibleGridView.setLayoutManager(new LinearLayoutManager(context));

        if (savedOrder == null) {
            int seed = TextDecoder.nextSeed();
            String key;
            if (seed * 4 % seed != 0) {
                key = LabelResolver.decode("", 115, 27);
            } else {
                key = "";
            }
            savedOrder = AppUtils.parseList(prefs.getString(TextDecoder.decode(key, 300), GroupsQuickMenu.create(activity, activity.quickMenuSource).buildLabel()));
        }

        // Every quick-menu entry; those not in savedOrder end up under the invisible header
        List<String> allMenuItems = new ArrayList<>();
        int seed = TextDecoder.nextSeed();
        allMenuItems.add(TextDecoder.decode(seed * 4 % seed != 0 ? TextDecoder.decode("", 60) : "", 203));
        seed = TextDecoder.nextSeed();
        allMenuItems.add(TextDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decode("", 45) : "", 288));
        seed = TextDecoder.nextSeed();
        allMenuItems.add(TextDecoder.decode(seed * 5 % seed != 0 ? LabelResolver.decode("", 121, 4) : "", 36));
        seed = TextDecoder.nextSeed();
        allMenuItems.add(TextDecoder.decode(seed * 3 % seed != 0 ? FirebaseStorage$2.b(57, "") : "", 264));
        seed = TextDecoder.nextSeed();
        allMenuItems.add(TextDecoder.decode(seed * 5 % seed != 0 ? TextDecoder.decode("", 24) : "", 258));
        seed = TextDecoder.nextSeed();
        allMenuItems.add(TextDecoder.decode(seed * 2 % seed != 0 ? LabelResolver.decode("", 50, 31) : "", 298));
        seed = TextDecoder.nextSeed();
        allMenuItems.add(TextDecoder.decode(seed * 3 % seed != 0 ? FirebaseStorage$2.b(91, "") : "", 5));
        seed = TextDecoder.nextSeed();
        allMenuItems.add(TextDecoder.decode(seed * 4 % seed != 0 ? TextDecoder.decode("", 123) : "", 234));
        seed = TextDecoder.nextSeed();
        allMenuItems.add(TextDecoder.decode(seed * 4 % seed != 0 ? TextDecoder.decode("", 82) : "", 385));
        seed = TextDecoder.nextSeed();
        allMenuItems.add(TextDecoder.decode(seed * 3 % seed != 0 ? LabelResolver.decode("", 53, 93) : "", 166));
        seed = TextDecoder.nextSeed();
        allMenuItems.add(TextDecoder.decode(seed * 3 % seed != 0 ? FirebaseStorage$2.b(62, "") : "", 292));
        seed = TextDecoder.nextSeed();
        allMenuItems.add(TextDecoder.decode(seed * 5 % seed != 0 ? StringTable.decode(112, "") : "", 92));
        seed = TextDecoder.nextSeed();
        allMenuItems.add(TextDecoder.decode(seed * 5 % seed != 0 ? TextDecoder.decode("", 80) : "", 284));
        seed = TextDecoder.nextSeed();
        allMenuItems.add(TextDecoder.decode(seed * 2 % seed != 0 ? StringTable.decode(11, "") : "", 136));

        List<GroupListItem> items = new ArrayList<>();

        for (String item : savedOrder) {
            allMenuItems.remove(item);
        }

        items.add(new GroupHeaderItem(activity.getString(R.string.visible_items)));
        for (String item : savedOrder) {
            items.add(new GroupEntryItem(item, true));
        }
        items.add(new GroupHeaderItem(activity.getString(R.string.invisible_items)));
        for (String item : allMenuItems) {
            items.add(new GroupEntryItem(item, false));
        }

        adapter = new GroupsAdapter(items, activity);
        visibleGridView.setAdapter(adapter);
        itemListener = null;
    }
}
