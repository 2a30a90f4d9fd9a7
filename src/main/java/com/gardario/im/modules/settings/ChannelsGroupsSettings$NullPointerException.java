package com.gardario.im.modules.settings;

/** The obfuscator's exception type: caught by the code, never thrown. */
public class ChannelsGroupsSettings$NullPointerException extends RuntimeException {
}
