/*
 * Supplies the transport layer for a connection: each call builds a new DirectTcpTransport from
 * the config's socket factory and socket timeout, with the given packet handlers.
 */
package packet.reader;

import com.hierynomus.protocol.Packet;
import com.hierynomus.protocol.PacketData;
import com.hierynomus.protocol.transport.PacketHandlers;
import com.hierynomus.protocol.transport.TransportLayer;
import com.hierynomus.smbj.SmbConfig;
import com.hierynomus.smbj.transport.TransportLayerFactory;
import com.hierynomus.smbj.transport.tcp.direct.DirectTcpTransport;

public class PacketReaderFactory<D extends PacketData<?>, P extends Packet<?>> implements TransportLayerFactory<D, P> {

    @Override
    public TransportLayer<P> createTransportLayer(PacketHandlers<D, P> handler, SmbConfig config) {
        return new DirectTcpTransport<>(config.getSocketFactory(), config.getSoTimeout(), handler);
    }
}
