/*
 * Static helpers for files, bitmaps, text and views. They read a JSON entry from a file's id-value
 * block, hash files with MD5 and compare the hashes, create files and directories, map extensions
 * to MIME types, tint bitmaps, check free space and pick error messages. The methods are
 * independent of each other, except that isMd5Match builds on computeMd5, and the two
 * file-creation helpers share ensureDirectory and sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.os.Environment;
import android.os.StatFs;
import android.text.Layout;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dornenex.toxx.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.io.FilesKt;
import kotlin.text.StringsKt;

public class BitmapUtils {

    /**
     * Reads the id-value block of a file and returns the entry with id 1903654775
     * as a UTF-8 string, or null when it is missing or cannot be read.
     */
    public static String readChannelJson(File file) {
        Map<Integer, ByteBuffer> map = null;
        try {
            RandomAccessFile randomAccessFile = null;
            FileChannel channel = null;
            try {
                randomAccessFile = new RandomAccessFile(file, "r");
                channel = randomAccessFile.getChannel();
                // findBlock returns a pair whose first element is the block buffer, and
                // readIdValues splits that buffer into id-to-buffer entries. An IOException leaves
                // map null. A BlockReadException that the inner catch does not take reaches the
                // outer catch, also leaving map null.
                map = IdValueReader.readIdValues((ByteBuffer) IdValueReader.findBlock(channel).first);
            } catch (IOException unused) {
            } finally {
                // Both handles are closed in finally so the file is released even when parsing
                // fails; close errors are ignored because the result does not depend on them.
                if (channel != null) {
                    try {
                        channel.close();
                    } catch (IOException unused2) {
                    }
                }
                if (randomAccessFile != null) {
                    try {
                        randomAccessFile.close();
                    } catch (IOException unused3) {
                    }
                }
            }
        } catch (BlockReadException unused4) {
        }
        byte[] copyOfRange = null;
        ByteBuffer byteBuffer;
        if (map != null && (byteBuffer = map.get(1903654775)) != null) {
            byte[] array = byteBuffer.array();
            int arrayOffset = byteBuffer.arrayOffset();
            // The buffer may view only part of its backing array, so position and limit are
            // shifted by arrayOffset. For example, arrayOffset 10, position 2 and limit 6 copy
            // array indexes 12 up to 16, which is four bytes.
            copyOfRange = Arrays.copyOfRange(array, byteBuffer.position() + arrayOffset, byteBuffer.limit() + arrayOffset);
        }
        if (copyOfRange != null) {
            try {
                return new String(copyOfRange, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static final void addRoundedCorners(Path path, RectF rectF, float f, float f2, float f3, float f4) {
        // Each corner takes an x and a y radius, so the eight values are four pairs, in the corner
        // order that Path.addRoundRect defines.
        path.addRoundRect(rectF, new float[]{f, f, f2, f2, f3, f3, f4, f4}, Path.Direction.CW);
    }

    /**
     * Returns null when MD5 is unavailable or the file cannot be opened. A read failure part-way
     * through is rethrown as a RuntimeException, and the stream is closed in every case.
     */
    public static final String computeMd5(File file) {
        MessageDigest instance;
        try {
            instance = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException unused) {
            return null;
        }
        InputStream fileInputStream;
        try {
            fileInputStream = new FileInputStream(file);
        } catch (FileNotFoundException unused2) {
            return null;
        }
        byte[] bArr = new byte[8192];
        try {
            while (true) {
                int read = fileInputStream.read(bArr);
                // read returns -1 at end of stream, which stops the loop.
                if (read <= 0) {
                    break;
                }
                instance.update(bArr, 0, read);
            }
            byte[] digest = instance.digest();
            // BigInteger with signum 1 treats the digest as positive but drops leading zero
            // digits, so the hex text is left-padded to 32 characters with spaces and the spaces
            // are then turned into zeros. For example, a 31-digit result becomes " 1f..." and then
            // "01f...".
            String format = String.format("%32s", Arrays.copyOf(new Object[]{new BigInteger(1, digest).toString(16)}, 1));
            return StringsKt.replace(format, ' ', '0', false);
        } catch (IOException e) {
            throw new RuntimeException("Unable to process file for MD5", e);
        } finally {
            try {
                fileInputStream.close();
            } catch (IOException unused3) {
            }
        }
    }

    public static final boolean isMd5Match(File file, String str) {
        // An empty or null expected hash never matches, and the file is not hashed in that case.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        String computeMd5 = computeMd5(file);
        if (computeMd5 == null) {
            return false;
        }
        // Compared ignoring case, so an uppercase expected hash matches the lowercase output of
        // computeMd5.
        return StringsKt.equals(computeMd5, str, true);
    }

    public static final CharSequence centerAlignText(CharSequence charSequence) {
        SpannableString spannableString = new SpannableString(charSequence);
        // The span covers the whole text, from 0 to its length.
        spannableString.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, spannableString.length(), 17);
        return spannableString;
    }

    /**
     * Returns the same File so calls can be chained.
     */
    public static final File ensureDirectory(File file) {
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static final File ensureFileExists(File file) {
        try {
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                // Parent directories are made first so that createNewFile has a directory to
                // create the file in.
                ensureDirectory(parentFile);
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            return file;
        } catch (IOException e) {
            // The checked IOException is rethrown unchanged but undeclared, through sneakyThrow.
            throw sneakyThrow(e);
        }
    }

    public static final File recreateFile(File file) {
        try {
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                ensureDirectory(parentFile);
            }
            // Deleting before creating means the caller always gets a new, empty file, even if one
            // already existed.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            return file;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public static final String getErrorMessage(Context context, Throwable th) {
        // Message precedence: an ApiException uses its own message, an IOException shows the
        // localized network error string, and anything else uses its localized message. Null falls
        // back to getMessage and then to the exception's simple class name.
        String localizedMessage = th instanceof ApiException ? th.getMessage() : th instanceof IOException ? context.getString(R.string.error_network) : th.getLocalizedMessage();
        if (localizedMessage == null) {
            localizedMessage = th.getMessage();
        }
        return localizedMessage == null ? th.getClass().getSimpleName() : localizedMessage;
    }

    public static final boolean hasFreeSpace() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getAbsolutePath());
        // Available bytes are converted to whole MiB and compared with 200. For example, 60000
        // free blocks of 4096 bytes is 245,760,000 bytes, which is 234 MiB, so the result is true.
        return ((statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong()) / ((long) 1048576)) >= 200L;
    }

    public static TextView findTextViewByText(Toolbar toolbar, CharSequence charSequence) {
        int i = 0;
        // Only direct children of the toolbar are scanned, and the first TextView whose text
        // equals the argument wins. TextUtils.equals also treats two nulls as equal.
        for (int i2 = i; i2 < toolbar.getChildCount(); i2++) {
            View childAt = toolbar.getChildAt(i2);
            if ((childAt instanceof TextView) && TextUtils.equals(((TextView) childAt).getText(), charSequence)) {
                return (TextView) childAt;
            }
        }
        return null;
    }

    public static final String getMimeType(File file) {
        String t = FilesKt.getExtension(file);
        Locale locale = Locale.getDefault();
        // The extension is lowercased, so "PNG" and "png" give the same result.
        String lowerCase = t.toLowerCase(locale);
        switch (lowerCase) {
            case "jpg":
                return "image/jpeg";
            case "png":
                return "image/png";
            case "jpeg":
                return "image/jpeg";
            case "json":
                return "application/json";
            case "webp":
                return "image/webp";
            default:
                break;
        }
        // Any other extension, including none at all, throws with the extension as the message.
        throw new IllegalArgumentException(FilesKt.getExtension(file));
    }

    public static final List<Bitmap> tintBitmaps(List<Bitmap> bitmaps, int tintColor) {

        List<Bitmap> result = new ArrayList<>();

        for (Bitmap source : bitmaps) {
            // A fresh ARGB_8888 bitmap of the same size is made for each source, so the sources
            // are left as they are and the output keeps the input order.
            Bitmap mutable = Bitmap.createBitmap(
                    source.getWidth(),
                    source.getHeight(),
                    Bitmap.Config.ARGB_8888
            );

            Canvas canvas = new Canvas(mutable);

            Paint paint = new Paint();
            // SRC_IN keeps each source pixel's alpha but replaces its colour with tintColor, so
            // the shape is kept and recoloured.
            paint.setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN));

            canvas.drawBitmap(source, 0, 0, paint);

            result.add(mutable);
        }

        return result;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so the compiler accepts the throw.
        // The RuntimeException return type lets callers write "throw sneakyThrow(e)" so the
        // compiler sees that the path ends.
        throw (T) thrown;
    }
}
