package models;

/** A folder on a NAS share, offered as the place for recordings. */
public class FolderItem {

    private final String folderName;
    private final String shareName;

    public FolderItem(String folderName, String shareName) {
        this.folderName = folderName;
        this.shareName = shareName;
    }

    /** The folder's name. */
    public String getPath() {
        return folderName;
    }

    /** The share holding the folder. */
    public String getParent() {
        return shareName;
    }
}
