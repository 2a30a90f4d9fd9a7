/*
 * Detects SMBv1 packets and refuses to parse them: canHandle matches the 0xFF 'S' 'M' 'B'
 * signature, and read always throws SMB1NotSupportedException.
 */
package smb1;

import com.hierynomus.mssmb.SMB1NotSupportedException;

import com.hierynomus.protocol.PacketData;
import com.hierynomus.protocol.transport.PacketFactory;

/**
 * Recognizes SMBv1 packets and rejects them.
 */
public class Smb1PacketParser implements PacketFactory {

    @Override
    public boolean canHandle(byte[] buffer)
    {
        // Reads the first four bytes, so the buffer must hold at least four.
        return buffer[0] == (byte)0xff &&
                        buffer[1] == 'S' &&
                        buffer[2] == 'M' &&
                        buffer[3] == 'B';
    }

    public SmbMessageBase rejectSmb1(byte[] buffer) throws SMB1NotSupportedException {
        throw new SMB1NotSupportedException();
    }

    @Override
    public PacketData read(byte[] data) throws SMB1NotSupportedException {
        rejectSmb1(data);
        // Not reached, because rejectSmb1 always throws.
        return null;
    }
}
