package constants;

/** Where a settings dialog was opened from, so that closing it goes back there. */
public class DialogTypes {
    public static final int FROM_MENU = 0;
    public static final int FROM_PLAYER = 1;
    public static final int SUBTITLES = 2;
}
