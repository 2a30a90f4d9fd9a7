package com.gardario.im.settings.dialogs.subtitles;

/** The obfuscator's exception type: caught by the code, never thrown. */
public class SubtitlesSettingsDialog$ArrayOutOfBoundsException extends RuntimeException {
}
