package com.gardario.im.util.sources;

/** The obfuscator's exception type: caught by the code, never thrown. */
public class SourcesException extends RuntimeException {
}
