package com.gardario.im.modules.settings.adapters;

/** The obfuscator's exception type: caught by the code, never thrown. */
public class AndroidTvAdapterException extends RuntimeException {
}
