package config;

/** The app's build-time and runtime flags the screens read. */
public class BuildConfigFlags {

    /** Hides playlist and channel-group names on screen (a build for screenshots or demos). */
    public static boolean hideNames = false;

    // dialogs area: a build whose settings an administrator manages (the external-player choice is locked)
    public static boolean adminLocked = false;

    // Sports
    /** The Firestore collection that holds the Sports screen's data. */
    public static String collectionName = "sports";
}
