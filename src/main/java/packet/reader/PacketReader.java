/*
 * Reads length-prefixed packets from the input stream and hands each payload to the parser. doRead
 * calls readLength, which reads a 4-byte big-endian header, skips its first byte and uses the
 * other three as the payload size; readPacket then reads exactly that many bytes. Both steps read
 * through readFully, and I/O or buffer failures reach the caller as a TransportException.
 */
package packet.reader;

import com.hierynomus.protocol.commons.buffer.Buffer;
import com.hierynomus.protocol.transport.TransportException;

import com.hierynomus.protocol.PacketData;
import com.hierynomus.protocol.commons.buffer.Endian;
import com.hierynomus.protocol.transport.PacketFactory;
import com.hierynomus.protocol.transport.PacketReceiver;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class PacketReader<D extends PacketData<?>> extends com.hierynomus.smbj.transport.PacketReader<D> {
    private final PacketFactory<D> parser;

    public PacketReader(String name, InputStream inputStream, PacketFactory<D> parser, PacketReceiver<D> config) {
        super(name, inputStream, config);
        this.parser = parser;
    }

    private void readFully(byte[] payloadBuffer) throws IOException {
        int left = payloadBuffer.length;
        int offset = 0;

        // A single read may return fewer bytes than asked for, so the loop moves the offset
        // forward until the whole buffer is filled; a zero-length buffer skips the loop.
        while (left > 0) {
            int read = this.in.read(payloadBuffer, offset, left);
            // The stream ended before the buffer was full, so the packet is incomplete.
            if(read == -1) {
                // This is EOF
                throw new TransportException(new EOFException("EOF while reading packet"));
            }
            left -= read;
            offset += read;
        }
    }

    private D readPacket(int size) throws IOException, Buffer.BufferException {
        // With a size of 0 the parser gets an empty array.
        byte[] payloadBuffer = new byte[size];
        readFully(payloadBuffer);

        return parser.read(payloadBuffer);
    }

    private int readLength() throws IOException, Buffer.BufferException {
        byte[] lenBuffer = new byte[4];
        readFully(lenBuffer);
        Buffer.PlainBuffer buf = new Buffer.PlainBuffer(lenBuffer, Endian.BE);
        buf.readByte(); // The first header byte is not part of the length
        // Example: header bytes 00 00 01 2C give a payload length of 0x00012C = 300, and the
        // maximum is 16,777,215.
        return buf.readUInt24();
    }

    @Override
    protected D doRead() throws TransportException {
        try {
            return readPacket(readLength());
        } catch (TransportException te) {
            // Rethrown unchanged so it is not wrapped again by the next clause.
            throw te;
        } catch (IOException | Buffer.BufferException e) {
            throw new TransportException(e);
        }
    }
}
