package model;

/**
 * An entry of a sport on the Sports screen (the code calls it a team): a league, a country or a team.
 * {@code country} is the category code that puts it in one of the screen's three lists.
 */
public class Team {

    private final String id;
    private final String name;
    private final String iconUrl;
    private final String sport;
    private final String leagueId;
    private final String country;
    private final boolean league;
    private final boolean countryEntry;
    private final boolean subLeague;
    private final boolean teams;
    private final boolean parentLink;
    private boolean hidden;

    public Team(String id, String name, String iconUrl, String sport, String leagueId, String country,
                boolean league, boolean countryEntry, boolean subLeague, boolean teams, boolean parentLink) {
        this.id = id;
        this.name = name;
        this.iconUrl = iconUrl;
        this.sport = sport;
        this.leagueId = leagueId;
        this.country = country;
        this.league = league;
        this.countryEntry = countryEntry;
        this.subLeague = subLeague;
        this.teams = teams;
        this.parentLink = parentLink;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getSport() {
        return sport;
    }

    /** The id of the sport the entry belongs to (its Firestore document). */
    public String getLeagueId() {
        return leagueId;
    }

    public String getCountry() {
        return country;
    }

    public boolean isVisible() {
        return !hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isLeague() {
        return league;
    }

    public boolean isCountry() {
        return countryEntry;
    }

    /** A part of a league (a group or a stage): its fixtures are not read per day. */
    public boolean isSubLeague() {
        return subLeague;
    }

    /** A league or country whose teams are listed too. */
    public boolean hasTeams() {
        return teams;
    }

    /** A team listed under a league or country. */
    public boolean linksToParent() {
        return parentLink;
    }
}
