package records;

import android.net.Uri;

/**
 * A movies and series source: a portal (URL, user, password) or a Plex or Emby server, listed in
 * the VOD settings and offered by the sources menu. Kept as JSON in the app's files
 * (DataExporter.exportEntries), which also turns portals into playlists. DataExporter and the
 * sources menu read the fields under the renamer's names (see each getter).
 */
public class ItemRecord {

    private String name = "";
    private String title = "";
    private String url = "";
    private String user = "";
    private String password = "";
    private String serverId = "";
    private String token = "";
    private String accessToken = "";
    private boolean plex;
    private boolean emby;
    private long createdAt = System.currentTimeMillis();

    public ItemRecord() {
    }

    public ItemRecord(String user, String password, String url, String title) {
        this.user = user;
        this.password = password;
        this.url = url;
        this.title = title;
        this.name = title;
    }

    public void setPlex(String serverId, String user, String token, String accessToken) {
        this.plex = true;
        this.name = serverId;
        this.title = serverId;
        this.serverId = serverId;
        this.user = user;
        this.token = token;
        this.accessToken = accessToken;
    }

    public void setEmby(String serverId, String user, String token, String password, String baseUrl) {
        this.emby = true;
        this.name = serverId;
        this.title = serverId;
        this.serverId = serverId;
        this.user = user;
        this.token = token;
        this.password = password;
        this.url = baseUrl;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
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

    public boolean isPlex() {
        return plex;
    }

    public boolean isEmby() {
        return emby;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    /** The server's host, from its URL. */
    public String getHost() {
        String host = Uri.parse(url).getHost();
        return host != null ? host : "";
    }

    /** The server's port, from its URL (empty when it names none). */
    public String getPort() {
        int port = Uri.parse(url).getPort();
        return port < 0 ? "" : String.valueOf(port);
    }

    /** The Plex or Emby server's id (DataExporter: category; sources menu: category and referer). */
    public String getCategory() {
        return serverId;
    }

    public String getReferer() {
        return serverId;
    }

    /** The server's token (DataExporter: id; sources menu: path). */
    public String getId() {
        return token;
    }

    public String getPath() {
        return token;
    }

    /** Plex's access token (DataExporter: owner; sources menu: proxy). */
    public String getOwner() {
        return accessToken;
    }

    public String getProxy() {
        return accessToken;
    }

    /** DataExporter's names for the user, the password and the two kinds of server. */
    public String getDescription() {
        return user;
    }

    public String getStatus() {
        return password;
    }

    public boolean isEnabled() {
        return plex;
    }

    public boolean isDeleted() {
        return emby;
    }

    /** The sources menu's names for the two kinds of server. */
    public boolean isDefault() {
        return plex;
    }

    public boolean isActive() {
        return emby;
    }
}
