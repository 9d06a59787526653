/*
 * Declares a frame-by-frame image decoder: stepping and clearing frames, reading the frame index
 * and count, dimensions, the frame bitmap and its pixel buffer.
 */
package unnamed;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public interface FrameDecoder {

    public interface Callback {
        
    }

    void advance();

    void clear();

    int getCurrentFrame();

    int getFrameCount();

    Bitmap getFrameBitmap();

    int getHeight();

    ByteBuffer getPixelBuffer();

    int getWidth();


}
