/*
 * Holds one scheduled recording's programme, channel, stream, output file and NAS target, plus
 * status flags (recorded, recording, failed, stopped, cancelled, repeating). Many getters are
 * second names over the same field, so callers that read different names see one value. For
 * example, setting recorded changes isRecorded, isFinished and isArchived alike, and nas drives
 * isNas, isRemote, isAvailable, hasLink and hasDetails. Identity comes from the integer id alone,
 * while ordering comes from the start time, so equality and sort order answer different questions.
 */
package model;

import java.util.Calendar;

/**
 * A scheduled recording: a programme of a channel, recorded from its stream into a file, locally
 * or on a NAS share. Sorted by start time.
 */
public class Recording implements Comparable<Recording> {

    private String name;
    private String channelName;
    private String description;
    private Calendar startTime;
    private Calendar endTime;
    /**
     * Stays 0 until setId is called; since equals and hashCode use only this, every recording
     * still at 0 counts as the same one.
     */
    private int id;
    private int programId;
    /**
     * channelId through mode start as empty strings rather than null, so they can be read before
     * their setters run; logo alone among them stays null until set.
     */
    private String channelId = "";
    private String streamUrl = "";
    private String filePath = "";
    private String fileName = "";
    private String logo;
    private String mode = "";
    private boolean recorded;
    private boolean recording;
    private boolean failed;
    private boolean repeating;
    private boolean stopped;
    private boolean cancelled;
    private boolean nas;
    /**
     * Filled only by setNasDetails, and they keep their values if setNas(false) later clears the
     * flag.
     */
    private String nasHost = "";
    private String nasShare = "";
    private String nasDomain = "";
    private String nasUsername = "";
    private String nasPassword = "";
    private String nasDirectory = "";

    public Recording(String name, String channelName, String description, Calendar startTime, Calendar endTime) {
        this.name = name;
        this.channelName = channelName;
        this.description = description;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return name;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannel() {
        return channelName;
    }

    /** The second line of a recording's row: its channel. */
    public String getProgram() {
        return channelName;
    }

    public String getDescription() {
        return description;
    }

    public String getDetails() {
        return description;
    }

    public Calendar getStartTime() {
        return startTime;
    }

    public Calendar getEndTime() {
        return endTime;
    }

    /** Also the request code of its alarm. */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setId(String id) {
        // Blank or null text gives id 0; any other text must be a decimal int, so "42" gives 42
        // while "4a" makes Integer.parseInt throw NumberFormatException.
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

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    /** A NAS recording has no local file: the row shows where its stream comes from. */
    public boolean hasLink() {
        return nas;
    }

    public String getLink() {
        return streamUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public boolean isRecorded() {
        return recorded;
    }

    public void setRecorded(boolean recorded) {
        this.recorded = recorded;
    }

    public boolean isFinished() {
        return recorded;
    }

    /**
     * Writes the same recorded field that setRecorded writes, so the two setters are
     * interchangeable.
     */
    public void setFinished(boolean finished) {
        this.recorded = finished;
    }

    public boolean isRecording() {
        return recording;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public boolean isFailed() {
        return failed;
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
    }

    public boolean isRepeating() {
        return repeating;
    }

    public void setRepeating(boolean repeating) {
        this.repeating = repeating;
    }

    public boolean isStopped() {
        return stopped;
    }

    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    /** A repeating recording's rule; none is ever set, so each is empty. */
    public String getRepeatDays() {
        return "";
    }

    public int getRepeatInterval() {
        return 0;
    }

    public int getRepeatCount() {
        return 0;
    }

    public long getRepeatUntil() {
        return 0;
    }

    public String getRepeatType() {
        return "";
    }

    public long getRepeatStart() {
        return 0;
    }

    public boolean isNas() {
        return nas;
    }

    /**
     * isRemote and isAvailable give the same NAS flag as isNas; none of them looks at the share
     * itself.
     */
    public boolean isRemote() {
        return nas;
    }

    public boolean isAvailable() {
        return nas;
    }

    public void setNas(boolean nas) {
        this.nas = nas;
    }

    /**
     * Marks the recording as NAS and stores all connection details in one call; it also replaces
     * fileName, so a name set earlier through setFileName is lost.
     */
    public void setNasDetails(String host, String share, String domain, String username, String password, String directory,
                              String fileName) {
        this.nas = true;
        this.nasHost = host;
        this.nasShare = share;
        this.nasDomain = domain;
        this.nasUsername = username;
        this.nasPassword = password;
        this.nasDirectory = directory;
        this.fileName = fileName;
    }

    public String getNasHost() {
        return nasHost;
    }

    /**
     * getHost, getShare, getKey, getUser, getPassword and getPath return the NAS host, share,
     * domain, username, password and directory, in that order.
     */
    public String getHost() {
        return nasHost;
    }

    public String getNasShare() {
        return nasShare;
    }

    public String getShare() {
        return nasShare;
    }

    public String getNasDomain() {
        return nasDomain;
    }

    public String getKey() {
        return nasDomain;
    }

    public String getNasUsername() {
        return nasUsername;
    }

    public String getUser() {
        return nasUsername;
    }

    public String getNasPassword() {
        return nasPassword;
    }

    public String getPassword() {
        return nasPassword;
    }

    public String getNasDirectory() {
        return nasDirectory;
    }

    public String getPath() {
        return nasDirectory;
    }

    /** Recordings are the same when their ids (their alarms' request codes) are. */
    @Override
    public boolean equals(Object other) {
        // Compares ids only, so two recordings of different programmes but the same id are equal,
        // and a null argument gives false through instanceof.
        return other instanceof Recording && ((Recording) other).id == id;
    }

    @Override
    public int hashCode() {
        // Uses the id directly, matching equals, so hash-based collections group recordings by id.
        return id;
    }

    @Override
    public int compareTo(Recording other) {
        // Orders by start time through Calendar.compareTo, which compares instants. Two recordings
        // that start together compare as 0 even with different ids, so a sorted set would hold
        // just one of them. A null start time on either side throws NullPointerException.
        return startTime.compareTo(other.startTime);
    }

    // data: the names DataExporter.exportSchedules reads the fields under
    public boolean isRecurring() {
        return repeating;
    }

    public boolean isArchived() {
        return recorded;
    }

    public String getFormat() {
        return mode;
    }

    public String getUrl() {
        return streamUrl;
    }

    /**
     * The export's size column gets the file path, not a byte count.
     */
    public String getSize() {
        return filePath;
    }

    public String getLabel() {
        return channelName;
    }

    /** A NAS recording has details: the share it is stored on. */
    public boolean hasDetails() {
        return nas;
    }

    /**
     * The getDetail getters hand out the NAS fields in turn: host, share, domain, username,
     * password, directory and finally the file name.
     */
    public String getDetailTitle() {
        return nasHost;
    }

    public String getDetailBody() {
        return nasShare;
    }

    public String getDetailUrl() {
        return nasDomain;
    }

    public String getDetailExtra() {
        return nasUsername;
    }

    public String getDetailNotes() {
        return nasPassword;
    }

    public String getDetailTags() {
        return nasDirectory;
    }

    public String getDetailId() {
        return fileName;
    }
}
