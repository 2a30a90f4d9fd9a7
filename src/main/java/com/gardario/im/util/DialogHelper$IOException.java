package com.gardario.im.util;

/** The obfuscator's exception type: caught by the code, never thrown. */
public class DialogHelper$IOException extends RuntimeException {
}
