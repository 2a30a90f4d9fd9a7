package com.gardario.im.groups;

/** The obfuscator's exception type: caught by the code, never thrown. */
public class GroupsDrawerModule$ArrayOutOfBoundsException extends RuntimeException {
}
