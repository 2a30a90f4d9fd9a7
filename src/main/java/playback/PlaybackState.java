package playback;

/** The player's playback state; the player keeps a field of it and sets none. */
public class PlaybackState {
}
