package com.gardario.im.sports.adapters;

/** The obfuscator's exception type: caught by the code, never thrown. */
public class LeagueAdapter$NullPointerException extends RuntimeException {
}
