/*
 * Builds platform Typefaces on Android 10 and later by turning font descriptions into Font
 * objects, grouping them into one FontFamily and wrapping that family with
 * Typeface.CustomFallbackBuilder. The two family entry points collect fonts in a loop: one loads
 * font resources by id, the other opens each font's content URI for reading under a cancellation
 * signal. In both, a font that fails with IOException is skipped and the first font that loads
 * starts the family. If no font loads, or any other exception occurs, the result is null. The
 * stream and best-match entry points do not build a typeface and throw instead.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

public class Api29TypefaceCreator extends TypefaceCreator {
    @Override // unnamed.TypefaceCreator
    public Typeface createFromFontFamilyFilesResourceEntry(Context context, FontResourceParser.FontFamilyFiles fontFamily, Resources resources, int style) {
        try {
            FontResourceParser.FontFile[] fontFiles = fontFamily.files;
            // The builder stays null until a font loads, because FontFamily.Builder needs a first
            // font in its constructor; still null after the loop means every file failed.
            FontFamily.Builder builder = null;
            for (FontResourceParser.FontFile fontFile : fontFiles) {
                try {
                    // FontStyle slant 1 is italic and 0 is upright; weight, TTC index and
                    // variation settings are copied from the parsed file entry.
                    Font font = new Font.Builder(resources, fontFile.resourceId).setWeight(fontFile.weight).setSlant(fontFile.italic ? 1 : 0).setTtcIndex(fontFile.ttcIndex).setFontVariationSettings(fontFile.variationSettings).build();
                    if (builder == null) {
                        builder = new FontFamily.Builder(font);
                    } else {
                        builder.addFont(font);
                    }
                } catch (IOException e) {
                }
            }
            if (builder == null) {
                return null;
            }
            // Bit 1 of style asks for bold (weight 700, otherwise 400) and bit 2 for italic.
            // Example: style 3 gives 700 italic, style 2 gives 400 italic, style 0 gives 400
            // upright.
            FontStyle fontStyle = new FontStyle((style & 1) != 0 ? 700 : 400, (style & 2) != 0 ? 1 : 0);
            return new Typeface.CustomFallbackBuilder(builder.build()).setStyle(fontStyle).build();
        } catch (Exception e2) {
            return null;
        }
    }

    @Override // unnamed.TypefaceCreator
    public Typeface createFromFontInfo(Context context, CancellationSignal signal, FontInfo[] fonts, int style) {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            FontFamily.Builder builder2 = null;
            for (FontInfo fontInfo : fonts) {
                try {
                    // Opened read-only, and the signal lets the caller cancel the open; a null
                    // descriptor silently skips that font.
                    ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(fontInfo.uri, "r", signal);
                    if (openFileDescriptor != null) {
                        try {
                            Font build = new Font.Builder(openFileDescriptor).setWeight(fontInfo.weight).setSlant(fontInfo.italic ? 1 : 0).setTtcIndex(fontInfo.ttcIndex).build();
                            if (builder2 == null) {
                                builder2 = new FontFamily.Builder(build);
                            } else {
                                builder2.addFont(build);
                            }
                            if (openFileDescriptor != null) {
                                openFileDescriptor.close();
                            }
                        } catch (Throwable th) {
                            if (openFileDescriptor != null) {
                                try {
                                    openFileDescriptor.close();
                                } catch (Throwable th2) {
                                    th.addSuppressed(th2);
                                }
                            }
                            throw th;
                        }
                    }
                } catch (IOException e) {
                }
            }
            if (builder2 == null) {
                return null;
            }
            FontStyle fontStyle = new FontStyle((style & 1) != 0 ? 700 : 400, (style & 2) != 0 ? 1 : 0);
            return new Typeface.CustomFallbackBuilder(builder2.build()).setStyle(fontStyle).build();
        } catch (Exception e2) {
            return null;
        }
    }

    @Override // unnamed.TypefaceCreator
    public Typeface createFromInputStream(Context context, InputStream inputStream) {
        // Throws on every call, so this creator cannot build from a raw stream.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override // unnamed.TypefaceCreator
    public Typeface createFromResourcesFontFile(Context context, Resources resources, int id, String path, int style) {
        try {
            // The font is loaded with default attributes and the typeface takes its style from the
            // font itself, so the style argument has no effect here.
            Font build = new Font.Builder(resources, id).build();
            return new Typeface.CustomFallbackBuilder(new FontFamily.Builder(build).build()).setStyle(build.getStyle()).build();
        } catch (Exception e) {
            return null;
        }
    }

    @Override // unnamed.TypefaceCreator
    public FontInfo findBestInfo(FontInfo[] fonts, int style) {
        // Throws on every call; no best-match selection is done at this level.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }
}
