/*
 * Opens a file for read and write through RandomAccessFile and layers a buffered output stream
 * over the same file descriptor. The descriptor is also kept in a field. close() shuts the stream
 * and the file together through IoUtils.closeQuietly.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class RandomFileWriter implements Closeable {
    public RandomAccessFile randomAccessFile;

    public FileDescriptor fileDescriptor;

    public BufferedOutputStream outputStream;

    public RandomFileWriter(File file, int bufferSize) throws CodedException {
        try {
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
            this.randomAccessFile = randomAccessFile;
            this.fileDescriptor = randomAccessFile.getFD();
            BufferedOutputStream bufferedOutputStream;
            // Example: 4096 becomes 8192 and 200000 becomes 131072, while zero or a negative size
            // uses BufferedOutputStream's default.
            if (bufferSize > 0) {
                // Buffer size is clamped to the range 8 KiB..128 KiB
                if (bufferSize < 8192) {
                    bufferSize = 8192;
                } else if (bufferSize > 131072) {
                    bufferSize = 131072;
                }
                bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(this.randomAccessFile.getFD()), bufferSize);
            } else {
                bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(this.randomAccessFile.getFD()));
            } 
            this.outputStream = bufferedOutputStream;
            return;
        } catch (IOException e) {
            // Any IOException while opening, such as a missing directory or no write permission,
            // is wrapped in a CodedException with code 1039.
            throw new CodedException(1039, e);
        } 
    }

    @Override
    public void close() {
        // The buffered stream is listed first, so it can flush before the underlying file is
        // closed.
        IoUtils.closeQuietly(this.outputStream, this.randomAccessFile);
    }
}
