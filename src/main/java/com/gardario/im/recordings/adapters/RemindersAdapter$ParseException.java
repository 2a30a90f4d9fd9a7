package com.gardario.im.recordings.adapters;

/** The obfuscator's exception type: caught by the code, never thrown. */
public class RemindersAdapter$ParseException extends RuntimeException {
}
