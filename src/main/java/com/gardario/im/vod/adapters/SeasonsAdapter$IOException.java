package com.gardario.im.vod.adapters;

/** The obfuscator's exception type: caught by the code, never thrown. */
public class SeasonsAdapter$IOException extends RuntimeException {
}
