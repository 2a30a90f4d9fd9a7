/*
 * Holds one task's fields for export. The nine values passed to the constructor are fixed. The
 * repeat fields stay at their defaults (not repeating, zeros and an empty frequency) until
 * setRepeat fills them all in one call. Every getter returns its field unchanged, so the record is
 * read only through them.
 */
package records;

/**
 * A scheduled task with an optional repeat rule, as DataExporter.exportDetailedRecords writes it
 * (nothing in the app makes one).
 */
public class TaskRecord {

    private final String name;
    private final String note;
    private final String status;
    private final int priority;
    private final String owner;
    private final String label;
    private final String id;
    private final String repeatRule;
    private final String tag;
    /**
     * False until setRepeat; no method sets it back.
     */
    private boolean repeating;
    private long repeatEnd;
    private long endAt;
    /**
     * Empty rather than null before setRepeat, so a reader of a non-repeating task gets "".
     */
    private String frequency = "";
    private int interval;
    private int count;
    /**
     * Set only by setRepeat, so a non-repeating task reports 0.
     */
    private long createdAt;

    /**
     * Arguments are stored as given; nulls are not replaced.
     */
    public TaskRecord(String name, String note, String status, int priority, String owner, String label, String id,
                      String repeatRule, String tag) {
        this.name = name;
        this.note = note;
        this.status = status;
        this.priority = priority;
        this.owner = owner;
        this.label = label;
        this.id = id;
        this.repeatRule = repeatRule;
        this.tag = tag;
    }

    /** Makes it repeat: {@code count} times every {@code interval} {@code frequency} units until {@code repeatEnd}. */
    public void setRepeat(long repeatEnd, long endAt, String frequency, int interval, int count, long createdAt) {
        // Every repeat field is written in this one call, so the flag and the rule values are set
        // together.
        this.repeating = true;
        this.repeatEnd = repeatEnd;
        this.endAt = endAt;
        this.frequency = frequency;
        this.interval = interval;
        this.count = count;
        this.createdAt = createdAt;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public String getStatus() {
        return status;
    }

    public int getPriority() {
        return priority;
    }

    public String getOwner() {
        return owner;
    }

    public String getLabel() {
        return label;
    }

    public String getId() {
        return id;
    }

    public String getRepeatRule() {
        return repeatRule;
    }

    public String getTag() {
        return tag;
    }

    public boolean isRepeating() {
        return repeating;
    }

    public long getRepeatEnd() {
        return repeatEnd;
    }

    public long getEndAt() {
        return endAt;
    }

    public String getFrequency() {
        return frequency;
    }

    public int getInterval() {
        return interval;
    }

    public int getCount() {
        return count;
    }

    public long getCreatedAt() {
        return createdAt;
    }
}
