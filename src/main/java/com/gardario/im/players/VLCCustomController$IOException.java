package com.gardario.im.players;

/** The obfuscator's exception type: caught by the code, never thrown. */
public class VLCCustomController$IOException extends RuntimeException {
}
