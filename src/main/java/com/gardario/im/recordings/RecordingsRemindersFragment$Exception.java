package com.gardario.im.recordings;

/** The obfuscator's exception type: caught by the code, never thrown. */
public class RecordingsRemindersFragment$Exception extends RuntimeException {
}
