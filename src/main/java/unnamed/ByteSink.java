/*
 * Byte-writing contract that is both a data sink and a writable channel; each write method returns
 * the sink so calls can be chained.
 */
package unnamed;

import java.nio.channels.WritableByteChannel;

public interface ByteSink extends DataSink, WritableByteChannel {
    SinkBuffer buffer();

    ByteSink emitCompleteSegments();

    @Override
    void flush();

    ByteSink write(byte[] source);

    ByteSink writeByte(int i);

    ByteSink writeInt(int i);

    ByteSink writeLong(long j);

    ByteSink writeShort(int i);

    ByteSink writeUtf8(String str);
}
