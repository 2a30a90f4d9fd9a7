package items;

/** An entry of a server's library listing (HttpClient.parseResults): its title and its key. */
public class ResultItem {

    private final String title;
    private final String key;

    public ResultItem(String title, String key) {
        this.title = title;
        this.key = key;
    }
}
