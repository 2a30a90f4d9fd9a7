package config;

/** The app's build-time and runtime flags the screens read. */
public class BuildConfigFlags {

    /** Hides playlist and channel-group names on screen (a build for screenshots or demos). */
    public static boolean hideNames = false;

    // a build whose settings an administrator manages (the external-player choice is locked)
    public static boolean adminLocked = false;

    // Sports
    /** The Firestore collection that holds the Sports screen's data. */
    public static String collectionName = "sports";

    // the player settings the playback settings write and the player and the settings rows read
    /** The buffer mode's name, the player's caching length follows it (the first commit's settings also call it bufferMode and userBufferSize). */
    public static String bufferProfile;
    public static int bufferSizeMs;
    public static int bufferTimeout;
    public static String userAgent;
    /** The fast-forward and rewind step, in ms. */
    public static long seekInterval = 10000L;
    /** How long the channel info pop-up stays, in ms (0: until closed). */
    public static long popUpHideDelay = 5000L;
    public static boolean reconnectEnabled;
    /** The wait before a stream reconnects, in ms. */
    public static long reconnectionDelay = 5000L;
    public static boolean alwaysCaptions;
    /** Software audio decoder. */
    public static boolean audioOption;
    /** Automatic frame rate (the TV's mode follows the stream). */
    public static boolean tvModeSwitch;
    /** Audio passthrough. */
    public static boolean hiddenOption;
}
