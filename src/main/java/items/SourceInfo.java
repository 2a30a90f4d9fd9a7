/*
 * Holds one server found for the account: its id, base address, user name, password, two tokens
 * and a flag for the server kind; every field is set once in the constructor and only read back
 * through getters.
 */
package items;

/** A Plex or Emby server found for the user's account, offered to be added as a movies and series source. */
public class SourceInfo {

    private final String id;
    private final String baseUrl;
    private final String username;
    private final String password;
    private final String token;
    private final String accessToken;
    /**
     * True marks a Plex server; false marks the other kind.
     */
    private final boolean plex;

    /**
     * Nothing is checked here: null arguments are stored and returned as given.
     */
    public SourceInfo(String id, String baseUrl, String username, String password, String token, String accessToken, boolean plex) {
        this.id = id;
        this.baseUrl = baseUrl;
        this.username = username;
        this.password = password;
        this.token = token;
        this.accessToken = accessToken;
        this.plex = plex;
    }

    public String getId() {
        return id;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getToken() {
        return token;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public boolean isPlex() {
        return plex;
    }
}
