package adapters;

/** A portal a managed build offers (Xtream panel or Stalker portal): the user only adds their account to it. */
public class ManagedPortal {

    private final String url;
    private final boolean xtream;

    public ManagedPortal(String url, boolean xtream) {
        this.url = url;
        this.xtream = xtream;
    }

    public boolean isXtream() {
        return xtream;
    }

    public String getUrl() {
        return url;
    }
}
