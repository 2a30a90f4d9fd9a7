package display;

/** Screen names by key (RecordingActivity names itself through it; what the key says is hidden). */
public class Cache {

    public static String lookup(String key) {
        return key;
    }
}
