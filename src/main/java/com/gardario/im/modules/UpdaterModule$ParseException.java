package com.gardario.im.modules;

/** The obfuscator's exception type: caught by the code, never thrown. */
public class UpdaterModule$ParseException extends RuntimeException {
}
