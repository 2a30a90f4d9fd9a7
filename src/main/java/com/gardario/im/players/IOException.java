package com.gardario.im.players;

/** Obfuscator filler: the player's catch blocks name this type, nothing throws it. */
public class IOException extends RuntimeException {
}
