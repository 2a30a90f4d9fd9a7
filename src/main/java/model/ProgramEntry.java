/*
 * Immutable holder for one archived programme of a channel, with every field final and set once by
 * the constructor. Its Calendar times are stored and returned as given, so changing a returned
 * Calendar changes the entry itself.
 */
package model;

import java.util.Calendar;

/** An archived programme of a channel: its catch-up address, title, description and times. */
public class ProgramEntry {

    private final String url;
    private final String title;
    private final String description;
    private final Calendar startTime;
    private final Calendar endTime;

    public ProgramEntry(String url, String title, String description, Calendar startTime, Calendar endTime) {
        this.url = url;
        this.title = title;
        this.description = description;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public Calendar getStartTime() {
        return startTime;
    }
}
