/*
 * Checks that Smb1PacketParser accepts the header the program itself writes, turns down starts
 * such as 0xFE 'S' 'M' 'B' and 0xFF 'S' 'M' 'X', and rejects the packets it accepts with
 * SMB1NotSupportedException. The header comes from SmbCommand.write with an empty body. TestReader
 * exposes PacketReader's doRead, so the parser can be driven from a byte stream in which each
 * packet follows a four-byte length prefix. A stream cut short must surface as a
 * TransportException caused by EOFException.
 */
package smb1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.hierynomus.mssmb.SMB1NotSupportedException;
import com.hierynomus.protocol.commons.buffer.Buffer;
import com.hierynomus.protocol.transport.PacketReceiver;
import com.hierynomus.protocol.transport.TransportException;
import com.hierynomus.smb.SMBBuffer;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.util.Arrays;

import packet.reader.PacketReader;

public class Smb1PacketParserTest {

    private final Smb1PacketParser parser = new Smb1PacketParser();

    @Test
    public void acceptsTheHeaderItWritesAndRejectsSmb1() throws Exception {
        SMBBuffer buffer = new SMBBuffer();
        new SmbCommand() {
            @Override
            protected void encodeBody(SMBBuffer writer) {
            }
        }.write(buffer);
        byte[] header = buffer.getCompactData();
        // An empty body leaves only the header, which is 32 bytes.
        assertEquals(32, header.length);
        // canHandle has to accept the header so that read is the step that raises
        // SMB1NotSupportedException.
        assertTrue(parser.canHandle(header));
        try {
            parser.read(header);
            fail("SMBv1 must be rejected");
        } catch (SMB1NotSupportedException expected) {
        }
    }

    @Test
    public void leavesOtherProtocolsAlone() {
        assertFalse(parser.canHandle(new byte[]{(byte) 0xFE, 'S', 'M', 'B'}));
        assertFalse(parser.canHandle(new byte[]{(byte) 0xFF, 'S', 'M', 'X'}));
    }

    @Test
    public void readerFramesPacketsAndReportsTruncatedStreams() throws Exception {
        byte[] smb1 = {(byte) 0xFF, 'S', 'M', 'B', 0x72};
        // The prefix is 00 00 00 05, so the reader takes the next 5 bytes as the packet: 9 bytes
        // in all.
        byte[] framed = new byte[4 + smb1.length];
        framed[3] = (byte) smb1.length;
        System.arraycopy(smb1, 0, framed, 4, smb1.length);
        try {
            reader(framed).read();
            fail("SMBv1 must be rejected");
        } catch (SMB1NotSupportedException expected) {
        }
        try {
            // Keeping 6 bytes leaves the prefix plus 2 of the 5 packet bytes, so the stream ends
            // before the packet is complete.
            reader(Arrays.copyOf(framed, 6)).read();
            fail("a cut packet must fail");
        } catch (TransportException expected) {
            // The cause check shows that the truncation is reported, and not some other transport
            // error.
            assertTrue(expected.getCause() instanceof EOFException);
        }
    }

    private static TestReader reader(byte[] data) {
        return new TestReader(data);
    }

    private static class TestReader extends PacketReader {
        /**
         * The receiver is a raw PacketReceiver, hence the unchecked warning. Its empty handlers
         * mean only what doRead returns or throws is observed.
         */
        @SuppressWarnings("unchecked")
        TestReader(byte[] data) {
            super("test", new ByteArrayInputStream(data), new Smb1PacketParser(), new PacketReceiver() {
                @Override
                public void handle(com.hierynomus.protocol.PacketData packet) {
                }

                @Override
                public void handleError(Throwable t) {
                }
            });
        }

        Object read() throws TransportException {
            return doRead();
        }
    }
}
