package listitems;

/** The "visible items" or "invisible items" header of a quick-menu editor's list. */
public class GroupHeaderItem extends GroupListItem {

    public GroupHeaderItem(String title) {
        super(title);
    }
}
