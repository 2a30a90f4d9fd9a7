package com.gardario.im.players;

/** The obfuscator's exception type: caught by the code, never thrown. */
public class PlayerActivityIOException extends RuntimeException {
}
