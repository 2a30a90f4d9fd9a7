/*
 * Outgoing-only SMBv1 packet built around an SmbV1Handler header: write emits the header and then
 * the body, and read always throws.
 */
package smb1;

import com.hierynomus.smb.SMBBuffer;
import com.hierynomus.smb.SMBPacket;

public class SmbCommand extends SMBPacket<SmbMessageBase, SmbV1Handler> {

    protected SmbCommand() {
        super(new SmbV1Handler());
    }

    @Override
    public final void write(SMBBuffer writer) {
        // The header goes first so that the body follows its 32 bytes.
        header.writeTo(writer);
        encodeBody(writer);
    }

    protected void encodeBody(SMBBuffer writer) {
        throw null;
    }

    @Override
    protected void read(SmbMessageBase packetData) {
        throw new UnsupportedOperationException("Receiving SMBv1 Messages not supported in SMBJ");
    }
}
