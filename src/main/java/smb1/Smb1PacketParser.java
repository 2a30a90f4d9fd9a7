package smb1;

import com.hierynomus.mssmb.SMB1NotSupportedException;

import packet.SmbPacket;
import protocol.PacketParser;

/**
 * Recognizes SMBv1 packets and rejects them.
 */
public class Smb1PacketParser implements PacketParser {

    @Override
    public boolean accepts(byte[] buffer)
    {
        return buffer[0] == (byte)0xff &&
                        buffer[1] == 'S' &&
                        buffer[2] == 'M' &&
                        buffer[3] == 'B';
    }

    public SmbMessageBase rejectSmb1(byte[] buffer) {
        throw new SMB1NotSupportedException();
    }

    @Override
    public SmbPacket read(byte[] data) {
        rejectSmb1(data);
        return null;
    }
}
