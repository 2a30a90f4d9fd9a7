/* Stand-in for libVLC's org.videolan.libvlc.interfaces.IVLCVout: whether the player's video output has views. */
package org.videolan.libvlc.interfaces;

public interface IVLCVout {

    boolean areViewsAttached();
}
