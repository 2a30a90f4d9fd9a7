package packet.reader;

import packet.PayloadPacket;
import packet.SmbPacket;
import protocol.PacketSource;
import protocol.ProtocolHandler;
import settings.TransportConfig;
import transport.PacketReaderFactoryBase;

public class PacketReaderFactory<D extends SmbPacket<?>, P extends PayloadPacket<?>> implements PacketReaderFactoryBase<D, P> {

    @Override
    public PacketSource<P> create(ProtocolHandler<D, P> handler, TransportConfig config) {
        return new StreamPacketSource<>(config.getName(), config.getInputStream(), handler);
    }
}
