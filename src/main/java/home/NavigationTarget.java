package home;

/** Where the sources menu leads: a direction is the drawer section it opens (see AppSettings.openSection). */
public class NavigationTarget {

    /** The Live TV screen of the chosen source. */
    public static int home() {
        return 0;
    }
}
