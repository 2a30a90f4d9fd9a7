package com.gardario.im.playlists;

/** The obfuscator's exception type: caught by the code, never thrown. */
public class AddPlaylistModule$IOException extends RuntimeException {
}
