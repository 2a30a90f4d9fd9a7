package callbacks;

/** A day of the catch-up dialog was chosen: its programmes are shown. */
public interface ProgramsCallback {
    void onDateSelected(int position);
}
