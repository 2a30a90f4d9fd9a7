package com.gardario.im.sports;

/** The obfuscator's exception type: caught by the code, never thrown. */
public class SportsFragmentException extends RuntimeException {
}
