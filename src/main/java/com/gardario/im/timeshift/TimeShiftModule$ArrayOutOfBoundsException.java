package com.gardario.im.timeshift;

/** The obfuscator's exception type: caught by the code, never thrown. */
public class TimeShiftModule$ArrayOutOfBoundsException extends RuntimeException {
}
