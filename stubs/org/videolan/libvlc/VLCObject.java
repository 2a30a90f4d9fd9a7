/* Stand-in for libVLC's org.videolan.libvlc.VLCObject: the reference each native object holds; once released,
   any further use is an IllegalStateException, as in the real library. */
package org.videolan.libvlc;

public abstract class VLCObject {

    private boolean released;

    public synchronized boolean isReleased() {
        return released;
    }

    public synchronized void release() {
        released = true;
    }

    synchronized void checkAlive() {
        if (released) {
            throw new IllegalStateException("can't use a released " + getClass().getSimpleName());
        }
    }
}
