package records;

/**
 * An extra catch-up source (a portal with its user and password, or a Stalker portal with its MAC
 * address), listed in the playback settings and offered by the sources menu. Kept as JSON in the
 * app's files (DataExporter.exportRecords). DataExporter reads the same six fields under the
 * renamer's names getId/getContent/getTag/getTimestamp/getPriority.
 */
public class NoteRecord {

    private final String url;
    private final String user;
    private final String password;
    private final String mac;
    private final String title;
    private final boolean stalker;

    public NoteRecord(String url, String user, String password, String mac, String title, boolean stalker) {
        this.url = url;
        this.user = user;
        this.password = password;
        this.mac = mac;
        this.title = title;
        this.stalker = stalker;
    }

    public String getUrl() {
        return url;
    }

    public String getUser() {
        return user;
    }

    public String getPassword() {
        return password;
    }

    /** A Stalker portal's MAC address. */
    public String getHost() {
        return mac;
    }

    public String getTitle() {
        return title;
    }

    /** Whether it is a Stalker portal (reached by MAC address). */
    public boolean isActive() {
        return stalker;
    }

    public String getId() {
        return url;
    }

    public String getContent() {
        return user;
    }

    public String getTag() {
        return password;
    }

    public String getTimestamp() {
        return mac;
    }

    public boolean getPriority() {
        return stalker;
    }
}
