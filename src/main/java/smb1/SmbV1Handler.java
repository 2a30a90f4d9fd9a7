package smb1;

import com.hierynomus.protocol.commons.buffer.Buffer;

import message.MessageHandler;
import message.PacketWriter;

public class SmbV1Handler implements MessageHandler {
    @Override
    public void handle(Buffer<?> buffer) {
        throw new UnsupportedOperationException("Receiving SMBv1 Messages not supported in SMBJ");
    }

    /* Writes the SMBv1 header fields. */
    public void writeRequest(PacketWriter packetWriter)
    {
        packetWriter.writeBytes(new byte[]{});

        packetWriter.writeByte((byte) 0x72); // Command
        packetWriter.writeUInt32(0L); // Status
        packetWriter.writeByte((byte) 24); // flags
        packetWriter.writeUInt16(51283); // flag2

        packetWriter.writeUInt16(0); // pid_high
        packetWriter.writeUInt64(0L); // signature
        packetWriter.writeTrailer();

        packetWriter.writeUInt16(0);
        packetWriter.writeUInt16(0);

        packetWriter.writeUInt16(0);
        packetWriter.writeUInt16(0);
    }
}
