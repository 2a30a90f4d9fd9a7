package com.gardario.im.dialogs;

/** The obfuscator's exception type: caught by the code, never thrown. */
public class ChannelDialogs$IOException extends RuntimeException {
}
