package models;

/** One day of a channel's EPG in the date list: its key (the day), its label and the index of its first programme. */
public class FilterCallback {

    private final String key;
    private final String label;
    private int index = -1;

    public FilterCallback(String key, String label) {
        this.key = key;
        this.label = label;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
