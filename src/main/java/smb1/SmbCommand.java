package smb1;

import message.PacketWriter;
import message.SmbRequest;

public class SmbCommand extends SmbRequest<SmbMessageBase, SmbV1Handler> {

    protected SmbCommand() {
        super(new SmbV1Handler());
    }

    @Override
    public final void write(PacketWriter writer) {
        SmbHeaderWriter.writeHeader(writer);
        encodeBody(writer);
    }

    protected void encodeBody(PacketWriter writer) {
        throw null;
    }
}
