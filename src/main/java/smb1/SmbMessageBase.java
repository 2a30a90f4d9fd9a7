/*
 * SMBv1 packet data; it passes null to the superclass constructor.
 */
package smb1;

import com.hierynomus.smb.SMBPacketData;

public class SmbMessageBase extends SMBPacketData<SmbV1Handler> {

    protected SmbMessageBase() {
        super(null);
    }
}
