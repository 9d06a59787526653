/*
 * Models where an image comes from: an in-memory bitmap, a local file path, a URL or an entry in a
 * password-protected zip. Every implementation forwards getModel and getLastModified to
 * ImageSourceUtils, which picks the result by the concrete type, so a new implementation also
 * needs a branch there. Equality and hash codes are based on field values, so two sources built
 * from equal arguments are interchangeable as keys.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public interface ImageSource {
  Object getModel();

  Object getLastModified();

  final class BitmapImage implements ImageSource {
    public final Bitmap bitmap;

    @Override public Object getModel() {
      return ImageSourceUtils.resolveModel(this);
    }

    @Override public Object getLastModified() {
      return ImageSourceUtils.resolveLastModified(this);
    }

    public BitmapImage(Bitmap bitmap) {
      this.bitmap = bitmap;
    }

    @Override public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof BitmapImage)) return false;
      BitmapImage bitmapImage = (BitmapImage) other;
      // Compares the bitmaps with their own equals, null-safely.
      if (!Intrinsics.areEqual(bitmap, bitmapImage.bitmap)) return false;
      return true;
    }

    @Override public int hashCode() {
      return bitmap.hashCode();
    }

    @Override public String toString() {
      return "BitmapImage(bitmap=" + bitmap + ')';
    }
  }

  final class LocalFileImage implements ImageSource {
    public final String path;

    /**
     * Builds the File from path on first use and reuses it afterwards.
     */
    public final Lazy fileLazy;

    /**
     * Name of that File, computed once; reading it also creates the File.
     */
    public final Lazy filenameLazy;

    /**
     * Dispatches to the shared resolver, which returns the File.
     */
    @Override public Object getModel() {
      return ImageSourceUtils.resolveModel(this);
    }

    @Override public Object getLastModified() {
      return ImageSourceUtils.resolveLastModified(this);
    }

    public LocalFileImage(String path) {
      Intrinsics.checkNotNullParameter(path, "path");
      this.path = path;
      // The loaders read the path of this instance, so the File and name always derive from the
      // stored path.
      final class FileLoader extends Lambda implements Function0 {
        @Override
        public Object invoke() {
          return new File(LocalFileImage.this.path);
        }

        FileLoader() {
          super(0);
        }
      }
      this.fileLazy = LazyKt.lazy(new FileLoader());
      final class FilenameLoader extends Lambda implements Function0 {
        @Override
        public Object invoke() {
          return LocalFileImage.this.getFile().getName();
        }

        FilenameLoader() {
          super(0);
        }
      }
      this.filenameLazy = LazyKt.lazy(new FilenameLoader());
    }

    /**
     * Normalises to the absolute path, so a relative File and its absolute form give equal,
     * same-hash sources; e.g. a.png under working directory /x becomes /x/a.png.
     */
    public LocalFileImage(File file) {
      this(absolutePathOf(file));
    }

    private static String absolutePathOf(File file) {
      Intrinsics.checkNotNullParameter(file, "file");
      String absolutePath = file.getAbsolutePath();
      Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
      return absolutePath;
    }

    /**
     * Casts the lazy value; the first call constructs the File.
     */
    public final File getFile() {
      return (File) fileLazy.getValue();
    }

    public final String getFilename() {
      Object value = filenameLazy.getValue();
      Intrinsics.checkNotNullExpressionValue(value, "<get-filename>(...)");
      return (String) value;
    }

    @Override public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof LocalFileImage)) return false;
      LocalFileImage fileImage = (LocalFileImage)other;
      // Only the path counts; the lazy fields are derived from it.
      if (!Intrinsics.areEqual(path, fileImage.path)) return false;
      return true;
    }

    @Override public int hashCode() {
      return path.hashCode();
    }

    @Override public String toString() {
      StringBuilder toString = StringBuilderFactory.create("LocalFileImage(path=");
      // Produces LocalFileImage(path=...), char 41 being ')' in ASCII.
      return StringAppendUtil.appendAndGet(toString, path, (char) 41);
    }
  }

  final class UrlImage implements ImageSource {
    public final String url;

    @Override public Object getModel() {
      return ImageSourceUtils.resolveModel(this);
    }

    @Override public Object getLastModified() {
      return ImageSourceUtils.resolveLastModified(this);
    }

    public UrlImage(String url) {
      // url must be non-null; equality and hash use only this string.
      Intrinsics.checkNotNullParameter(url, "url");
      this.url = url;
    }

    @Override public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof UrlImage)) return false;
      UrlImage image = (UrlImage) other;
      if (!Intrinsics.areEqual(url, image.url)) return false;
      return true;
    }

    @Override public int hashCode() {
      int hash = url.hashCode();
      return hash;
    }

    @Override public String toString() {
      StringBuilder string = StringBuilderFactory.create("UrlImage(url=");
      return StringAppendUtil.appendAndGet(string, url, (char) 41);
    }
  }

  final class ImageSourceUtils {
    /**
     * Returns the model for a source: the zipped-image source itself, carrying path, password and
     * entry; the URL string; the lazily built File; or the Bitmap.
     */
    public static Object resolveModel(ImageSource imageSource) {
      Object resource;
      if (imageSource instanceof EncryptedZippedImage) {
        resource = imageSource;
      } else if (imageSource instanceof UrlImage) {
        resource = ((UrlImage) imageSource).url;
      } else if (imageSource instanceof LocalFileImage) {
        resource = ((LocalFileImage) imageSource).getFile();
      } else {
        // Any other ImageSource implementation throws NoWhenBranchMatchedException.
        if (!(imageSource instanceof BitmapImage)) throw new NoWhenBranchMatchedException();
        resource = ((BitmapImage) imageSource).bitmap;
      }
      return resource;
    }

    public static Object resolveLastModified(ImageSource imageSource) {
      Object result;
      // Only local files report a time, the File's lastModified boxed as a Long, which is 0 when
      // the file does not exist; every other type yields null.
      if (imageSource instanceof LocalFileImage) {
        result = ((LocalFileImage)imageSource).getFile().lastModified();
      } else {
        result = null; }
      return result;
    }
  }

  final class EncryptedZippedImage implements ImageSource {
    public final String zipFilePath;

    public final String password;

    public final String entryFilename;

    @Override public Object getModel() {
      return ImageSourceUtils.resolveModel(this);
    }

    @Override public Object getLastModified() {
      return ImageSourceUtils.resolveLastModified(this);
    }

    /**
     * Path and password are required; entryFilename may be null.
     */
    public EncryptedZippedImage(String zipFilePath, String password, String entryFilename) {
      Intrinsics.checkNotNullParameter(zipFilePath, "zipFilePath");
      Intrinsics.checkNotNullParameter(password, "password");
      this.zipFilePath = zipFilePath;
      this.password = password;
      this.entryFilename = entryFilename;
    }

    @Override public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof EncryptedZippedImage)) return false;
      EncryptedZippedImage zippedImage = (EncryptedZippedImage) other;
      if (!Intrinsics.areEqual(zipFilePath, zippedImage.zipFilePath)) return false;
      // Two zipped images match only when zip path, password and entry name all match, two null
      // entries counting as equal.
      if (!Intrinsics.areEqual(password, zippedImage.password)) return false;
      if (!Intrinsics.areEqual(entryFilename, zippedImage.entryFilename)) return false;
      return true;
    }

    /**
     * Combines the three fields with multiplier 31, a null entry counting as 0; e.g. hashes 1, 2
     * and null give (1*31+2)*31+0 = 1023.
     */
    @Override public int hashCode() {
      int baseHash = zipFilePath.hashCode();
      baseHash = password.hashCode() + baseHash * 31;
      baseHash = (entryFilename == null ? 0 : entryFilename.hashCode()) + baseHash * 31;
      return baseHash;
    }

    @Override public String toString() {
      StringBuilder string = StringBuilderFactory.create("EncryptedZippedImage(zipFilePath=");
      return string.append(zipFilePath).append(", password=")
                   .append(password).append(", entryFilename=")
                   .append(entryFilename).append(')').toString();
    }
  }
}
