package model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** The EPG of one channel: its programmes' titles, descriptions and start times, in order. */
public class ProgramSchedule extends RealmObject {

    @PrimaryKey
    private String channelId;
    private RealmList<String> titles = new RealmList<>();
    private RealmList<String> descriptions = new RealmList<>();
    private RealmList<Date> startDates = new RealmList<>();

    public ProgramSchedule() {
    }

    public ProgramSchedule(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelId() {
        return channelId;
    }

    public List<String> getTitles() {
        return titles;
    }

    public List<String> getDescriptions() {
        return descriptions;
    }

    public List<Date> getStartDates() {
        return startDates;
    }

    public List<Calendar> getStartTimes() {
        RealmList<Calendar> times = new RealmList<>();
        for (Date date : startDates) {
            Calendar time = Calendar.getInstance();
            time.setTime(date);
            times.add(time);
        }
        return times;
    }

    // a programme ends when the next one starts (the last one's end is not stored)
    public List<Date> getEndTimes() {
        return new java.util.ArrayList<>(startDates.subList(Math.min(1, startDates.size()), startDates.size()));
    }
}
