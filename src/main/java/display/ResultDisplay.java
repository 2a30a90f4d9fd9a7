package display;

/** The key a screen is registered under in the Cache. */
public class ResultDisplay {

    private final String key;

    private ResultDisplay(String key) {
        this.key = key;
    }

    public static ResultDisplay create(String key) {
        return new ResultDisplay(key);
    }

    String getKey() {
        return key;
    }
}
