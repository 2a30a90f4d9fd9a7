package listitems;

/** A menu entry of a quick-menu editor's list, shown in the menu or not. */
public class GroupEntryItem extends GroupListItem {

    public boolean visible;

    public GroupEntryItem(String title, boolean visible) {
        super(title);
        this.visible = visible;
    }
}
