/*
 * Writes a fixed SMBv1 header and records where it starts and ends in the buffer. Only writing is
 * supported, and readFrom always throws. Positions come from the writer's wpos, so they are only
 * meaningful after writeTo has run on that buffer.
 */
package smb1;

import com.hierynomus.protocol.commons.buffer.Buffer;

import com.hierynomus.smb.SMBBuffer;
import com.hierynomus.smb.SMBHeader;

public class SmbV1Handler implements SMBHeader {
    private int headerStartPosition;
    private int messageEndPosition;

    @Override
    public void readFrom(Buffer<?> buffer) {
        throw new UnsupportedOperationException("Receiving SMBv1 Messages not supported in SMBJ");
    }

    /* Writes the SMBv1 header fields. */
    public void writeTo(SMBBuffer packetWriter)
    {
        // Taken before any bytes are written, so it marks the start of the header.
        headerStartPosition = packetWriter.wpos();
        packetWriter.putRawBytes(new byte[]{(byte) 0xFF, 'S', 'M', 'B'});

        packetWriter.putByte((byte) 0x72); // Command
        packetWriter.putUInt32(0L); // Status
        packetWriter.putByte((byte) 24); // flags
        packetWriter.putUInt16(51283); // flag2

        packetWriter.putUInt16(0); // pid_high
        packetWriter.putUInt64(0L); // signature
        packetWriter.putReserved2();

        // Four 16-bit zero fields complete the header.
        packetWriter.putUInt16(0);
        packetWriter.putUInt16(0);

        packetWriter.putUInt16(0);
        packetWriter.putUInt16(0);
        // The header is 4+1+4+1+2+2+8+2+2+2+2+2 = 32 bytes, so this is headerStartPosition + 32.
        messageEndPosition = packetWriter.wpos();
    }

    @Override
    public int getHeaderStartPosition() {
        return headerStartPosition;
    }

    @Override
    public int getMessageEndPosition() {
        return messageEndPosition;
    }
}
