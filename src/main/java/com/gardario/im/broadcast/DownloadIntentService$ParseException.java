package com.gardario.im.broadcast;

/** The obfuscator's exception type: caught by the code, never thrown. */
public class DownloadIntentService$ParseException extends RuntimeException {
}
