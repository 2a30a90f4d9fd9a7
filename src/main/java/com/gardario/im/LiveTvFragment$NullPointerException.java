package com.gardario.im;

/** The obfuscator's exception type: caught by the code, never thrown. */
public class LiveTvFragment$NullPointerException extends RuntimeException {
}
