package listitems;

/** A row of a quick-menu editor's list (ButtonMappingDefaults): a header or an entry, with its title. */
public abstract class GroupListItem {

    private final String title;

    GroupListItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
