/*
 * Converts a bitmap resource into a byte-array resource by compressing the bitmap into memory as
 * JPEG at quality 100.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapJpegEncoder implements ResourceConverter<Bitmap, byte[]> {

    public final Bitmap.CompressFormat format;

    public final int quality;

    public BitmapJpegEncoder() {
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        this.format = compressFormat;
        this.quality = 100;
    }

    @Override
    public ResourceWrapper<byte[]> convert(ResourceWrapper<Bitmap> resourceWrapper, LoadOptions options) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Bitmap bitmap = resourceWrapper.get();
        Bitmap.CompressFormat compressFormat = this.format;
        bitmap.compress(compressFormat, this.quality, byteArrayOutputStream);
        // recycle() is called on the input wrapper right after compression and before the byte
        // resource is built. Only the returned wrapper carries the result.
        resourceWrapper.recycle();
        return new ByteArrayResource(byteArrayOutputStream.toByteArray());
    }
}
