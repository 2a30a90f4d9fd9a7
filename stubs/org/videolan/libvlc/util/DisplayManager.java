/* Stand-in for libVLC's org.videolan.libvlc.util.DisplayManager (external displays); the app passes none. */
package org.videolan.libvlc.util;

public class DisplayManager {
}
