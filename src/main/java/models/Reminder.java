/*
 * Holds one programme reminder, whose title, channel and trigger time are fixed at construction
 * while the rest is set afterwards. Several getters are second names over one field, so the row,
 * the alarm and the exporter all read the same values.
 */
package models;

/**
 * A reminder for a programme: at its time the app tells the user, and switches to its channel
 * when that setting is on.
 */
public class Reminder {

    private final String title;
    private final String channelName;
    private final long time;
    /**
     * Starts from the constructor's text; setRowId can replace it with an int later.
     */
    private int id;
    private int programId;
    private String channelId = "";
    private String description = "";
    /**
     * Set only through setDuration, so it stays 0 until then; it is exported under getRepeat.
     */
    private long duration;
    private String logo;
    private boolean done;
    private boolean cancelled;

    /**
     * The id comes in as text and goes through setRowIdText, so a null or empty id gives 0 and
     * non-numeric text throws NumberFormatException here.
     */
    public Reminder(String title, String channelName, long time, String id) {
        this.title = title;
        this.channelName = channelName;
        this.time = time;
        setRowIdText(id);
    }

    public String getName() {
        return title;
    }

    public String getTitle() {
        return title;
    }

    public String getChannel() {
        return channelName;
    }

    public String getChannelName() {
        return channelName;
    }

    /** The second line of a reminder's row: its channel. */
    public String getProgram() {
        return channelName;
    }

    public long getTime() {
        return time;
    }

    public long getStartTime() {
        return time;
    }

    /** Also the request code of its alarm. */
    public int getId() {
        return id;
    }

    public void setRowId(int id) {
        this.id = id;
    }

    public void setRowIdText(String id) {
        this.id = id == null || id.isEmpty() ? 0 : Integer.parseInt(id);
    }

    public int getProgramId() {
        return programId;
    }

    public void setProgramId(int programId) {
        this.programId = programId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    /**
     * Sets the same done flag as setDone; the two are interchangeable.
     */
    public void setIfBegTime(boolean done) {
        this.done = done;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    // data: the names DataExporter.exportReminders reads the fields under
    public long getTriggerTime() {
        return time;
    }

    /**
     * Under the exporter's names the message is the channel name, the priority is the description
     * and the repeat is the duration, so those columns carry these values.
     */
    public String getMessage() {
        return channelName;
    }

    public String getPriority() {
        return description;
    }

    public long getRepeat() {
        return duration;
    }
}
