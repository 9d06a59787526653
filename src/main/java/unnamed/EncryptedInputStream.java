/*
 * Abstract InputStream that pulls raw bytes from a SourceStream and runs them through a Decryptor
 * that the subclass builds in the constructor. Each read fetches up to the requested count with
 * CommonUtils.readAtMost. When buffer exists, it first copies the undecrypted bytes into buffer,
 * then calls decryptor.process on the caller's range. readFully reads straight from the underlying
 * stream, with no decryption, until the array is full or the stream ends.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public abstract class EncryptedInputStream<T extends Decryptor> extends InputStream {
    public SourceStream source;
    public T decryptor;
    public DecryptConfig config;
    public byte[] buffer;
    public byte[] singleByte = new byte[1];

    public EncryptedInputStream(SourceStream source, DecryptConfig config, char[] password,
                                int bufferLength) throws IOException {
        this.source = source;
        // createDecryptor runs before this.config is assigned and before subclass field
        // initializers run, so implementations must use the passed arguments, not fields.
        decryptor = this.createDecryptor(config, password);
        this.config = config;
        // Only when the encryption method has flag 2 is a buffer allocated; otherwise read skips
        // the copy step.
        if (BitUtils.hasFlag(CommonUtils.getEncryptionMethod(config), 2)) {
            buffer = new byte[bufferLength];
        }
    }

    public void prepareStream(InputStream in) throws IOException {
    }

    public abstract T createDecryptor(DecryptConfig config, char[] password)
            throws IOException;

    public int readFully(final byte[] bufIn) throws IOException {
        final SourceStream in = source;

        // This reads the underlying stream directly, so the bytes are not passed to the decryptor.
        int readLen = in.stream.read(bufIn);
        if (readLen == bufIn.length) {
            return readLen;
        }
        // -1 on the first read means the stream was already at its end, and that is an error, not
        // an empty result.
        if (readLen == -1) {
            throw new IOException("Cannot read fully into byte buffer");
        }
        // Example: for a 16-byte array and a first read of 10, len starts at 6, and each later
        // read writes from offset readLen.
        int len = bufIn.length - readLen;
        int count = 0;
        // 最多重试 15 次，直到缓冲区读满或流结束
        for (int attempt = 0; readLen < bufIn.length && count != -1 && attempt < 15; attempt++) {
            count = in.stream.read(bufIn, readLen, len);
            if (count > 0) {
                readLen += count;
                len -= count;
            }
        }

        // Whether the retries ran out or the stream ended, a partly filled array is reported as an
        // error and never returned.
        if (readLen != bufIn.length) {
            throw new IOException("Cannot read fully into byte buffer");
        }
        return readLen;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        // A result of 0 or -1 skips both the copy and decryption and is passed straight back to
        // the caller.
        int readLen = CommonUtils.readAtMost(source, b, off, len);
        if (readLen > 0) {
            if (buffer != null) {
                // The buffer grows to the size of a larger read, so after this check it can always
                // hold the latest bytes.
                if (readLen > buffer.length) {
                    buffer = new byte[readLen];
                }
                // The copy is made before decryptor.process runs on the same range of b.
                System.arraycopy(b, off, buffer, 0, readLen);
            }
            decryptor.process(b, off, readLen);
        }
        return readLen;
    }

    @Override
    public int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    @Override
    public int read() throws IOException {
        int readLen = read(singleByte);
        if (readLen == -1) {
            return -1;
        }
        // Masking maps the signed byte to 0..255, so a data byte of 0xFF is not mistaken for -1,
        // end of stream.
        return singleByte[0] & 0xFF;
    }

    @Override
    public void close() throws IOException {
        // Only the underlying stream is closed; the decryptor has no close step here.
        source.stream.close();
    }
}
