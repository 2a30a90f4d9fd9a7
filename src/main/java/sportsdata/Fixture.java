package sportsdata;

import java.util.Date;
import java.util.List;

/** A fixture (a game or an event) of an entry of the Sports screen, with the channels known to broadcast it. */
public class Fixture {

    private final String dateString;
    private final String status;
    private final String logoUrl;
    private final String displayName;
    private final List<String> channels;
    private final String timeText;
    private final String sport;
    private Date date;

    public Fixture(String dateString, String status, String logoUrl, String displayName, List<String> channels,
                   String timeText, String sport) {
        this.dateString = dateString;
        this.status = status;
        this.logoUrl = logoUrl;
        this.displayName = displayName;
        this.channels = channels;
        this.timeText = timeText;
        this.sport = sport;
    }

    /** The start as the server writes it. */
    public String getDateString() {
        return dateString;
    }

    public void setParsedDate(Date date) {
        this.date = date;
    }

    /** The start, once parsed; null before. */
    public Date getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getDisplayName() {
        return displayName;
    }

    public List<String> getChannels() {
        return channels;
    }

    public String getTimeText() {
        return timeText;
    }

    public String getSport() {
        return sport;
    }
}
