package dates;

import java.util.Calendar;
import java.util.Date;

/** Compares dates by calendar day. */
public class DateComparator {

    /** Whether both dates fall on the same day (in the device's time zone). */
    public static boolean matchesDate(Date first, Date second) {
        Calendar a = Calendar.getInstance();
        a.setTime(first);
        Calendar b = Calendar.getInstance();
        b.setTime(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
