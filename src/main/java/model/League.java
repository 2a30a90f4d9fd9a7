package model;

import java.util.List;

/** A sport of the Sports screen (the code calls it a league): its entries are leagues, countries and teams. */
public class League {

    private final String id;
    private final String name;
    private final String iconUrl;
    private boolean visible = true;
    private List<Team> teams;

    public League(String id, String name, String iconUrl) {
        this.id = id;
        this.name = name;
        this.iconUrl = iconUrl;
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

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public List<Team> getTeams() {
        return teams;
    }

    public void setTeams(List<Team> teams) {
        this.teams = teams;
    }
}
