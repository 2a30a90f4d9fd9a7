package model;

/** A movie's details as the playlist's server gives them. */
public class SearchResult {

    private String displayName = "";

    public SearchResult() {
    }

    public SearchResult(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
