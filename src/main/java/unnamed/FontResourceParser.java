/*
 * Reads a font-family XML resource into one of two results: a provider request when the family tag
 * names an authority, package and query, or a list of font file entries read from its child font
 * tags. parse drives the XmlPullParser, skip jumps over unwanted subtrees by counting tag depth,
 * and readCerts with decodeCertificates turns the referenced certificate string arrays into
 * Base64-decoded byte arrays for the provider request.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.Base64;
import android.util.TypedValue;
import android.util.Xml;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class FontResourceParser {

  public interface FontResult {
  }

  public static final class FontFamilyFiles implements FontResult {
    public final FontFile[] files;

    public FontFamilyFiles(FontFile[] files) {
      this.files = files;
    }
  }

  public static final class FontFile {
    public final String fileName;
    public int weight;
    public boolean italic;
    public String variationSettings;
    public int ttcIndex;
    public int resourceId;

    public FontFile(String fileName, int weight, boolean italic,
        String variationSettings, int ttcIndex, int resourceId) {
      this.fileName = fileName;
      this.weight = weight;
      this.italic = italic;
      this.variationSettings = variationSettings;
      this.ttcIndex = ttcIndex;
      this.resourceId = resourceId;
    }
  }

  public static final class FontProviderResult implements FontResult {
    public final FontRequest request;
    public final int style;
    public final int weight;
    public final String variationSettings;

    public FontProviderResult(
        FontRequest request,
        int style, int weight, String variationSettings) {
      this.request = request;
      this.style = style;
      this.weight = weight;
      this.variationSettings = variationSettings;
    }
  }

  public static FontResult parse(XmlPullParser parser, Resources resources)
      throws XmlPullParserException, IOException {
    int type;
    // Events before the first start tag are skipped; reaching the end of the document first is an
    // error.
    while ((type = parser.next()) != XmlPullParser.START_TAG
        && type != XmlPullParser.END_DOCUMENT) {
    }

    if (type != XmlPullParser.START_TAG) {
      throw new XmlPullParserException("No start tag found");
    }

    parser.require(XmlPullParser.START_TAG, null, "font-family");
    if (parser.getName().equals("font-family")) {
      TypedArray array = resources.obtainAttributes(
          Xml.asAttributeSet(parser), FontStyleables.FONT_FAMILY);
      String authority = array.getString(0);
      String providerPackage = array.getString(4);
      String query = array.getString(5);
      int certsId = array.getResourceId(1, 0);
      // Style defaults to 1 and the timeout to 500 ms when those attributes are absent.
      int style = array.getInteger(2, 1);
      int timeoutMs = array.getInteger(3, 500);
      String variationSettings = array.getString(6);
      array.recycle();

      // Missing any of authority, package or query falls back to reading font files from the child
      // tags.
      if (authority == null || providerPackage == null || query == null) {
        ArrayList<FontFile> files = new ArrayList<>();
        while (parser.next() != XmlPullParser.END_TAG) {
          if (parser.getEventType() != XmlPullParser.START_TAG) continue;
          if (parser.getName().equals("font")) {
            array = resources.obtainAttributes(
                Xml.asAttributeSet(parser), FontStyleables.FONT);
            // Each font attribute is read from its first index when present, otherwise from a
            // second index; weight defaults to 400 and italic holds only when the value is exactly
            // 1.
            int weight = array.getInt(
                array.hasValue(8) ? 8 : 1,
                400);
            boolean italic = 1
                == array.getInt(
                array.hasValue(6) ? 6 : 2,
                0);
            String variationSettings2 = array.getString(
                array.hasValue(7) ? 7 : 4);
            int ttcIndex = array.getInt(
                array.hasValue(9) ? 9 : 3,
                0);
            int resourceId = array.getResourceId(
                array.hasValue(5) ? 5 : 0,
                0);
            String fileName = array.getString(
                array.hasValue(5) ? 5 : 0);
            array.recycle();
            // Skip the contents of the tag.
            while (parser.next() != XmlPullParser.END_TAG) {
              skip(parser);
            }
            files.add(new FontFile(fileName, weight, italic,
                variationSettings2, ttcIndex, resourceId));
          } else {
            skip(parser);
          }
        }

        // A family with no font children yields null rather than an empty result.
        if (!files.isEmpty()) return new FontFamilyFiles(files.toArray(new FontFile[0]));
        else return null;
      } else {
        // Skip the contents of the tag.
        while (parser.next() != XmlPullParser.END_TAG) {
          skip(parser);
        }
        return new FontProviderResult(new FontRequest(
            authority, providerPackage, query, readCerts(resources, certsId)),
            style, timeoutMs, variationSettings);
      }
    } else {
      skip(parser);
      return null;
    }
  }

  public static List<List<byte[]>> readCerts(Resources resources, int certsId) {
    // A zero id means no certificates were given, giving an empty list.
    if (certsId == 0) {
      return Collections.emptyList();
    }
    TypedArray typedArray = resources.obtainTypedArray(certsId);
    try {
      if (typedArray.length() == 0) {
        return Collections.emptyList();
      }
      List<List<byte[]>> result = new ArrayList<>();
      // If the first entry is a reference, the array is treated as a list of string arrays each
      // giving one certificate set; otherwise the array itself is one set, e.g. a single set of
      // two strings gives a list holding one list of two byte arrays.
      boolean isArrayOfArrays = typedArray.getType(0) == TypedValue.TYPE_REFERENCE;
      if (isArrayOfArrays) {
        for (int i = 0; i < typedArray.length(); i++) {
          int certId = typedArray.getResourceId(i, 0);
          // Entries that do not resolve to a resource are skipped.
          if (certId != 0) {
            result.add(decodeCertificates(resources.getStringArray(certId)));
          }
        }
      } else {
        result.add(decodeCertificates(resources.getStringArray(certsId)));
      }
      return result;
    } finally {
      // The typed array is recycled even on the early empty return or an exception.
      typedArray.recycle();
    }
  }

  /**
   * The parser must be on a start tag; depth starts at 1 for that tag and the loop stops after its
   * matching end tag, so nested children are consumed too.
   */
  public static void skip(XmlPullParser parser) throws IOException, XmlPullParserException {
    int depth = 1;
    while (depth > 0) {
      int type = parser.next();
      switch (type) {
        case XmlPullParser.START_TAG:
          depth++;
          break;
        case XmlPullParser.END_TAG:
          depth--;
          break;
      }
    }
  }

  public static List<byte[]> decodeCertificates(String[] certificatesArray) {
    List<byte[]> certificates = new ArrayList<>();
    for (String certificate : certificatesArray) {
      byte[] rawCertificate = Base64.decode(certificate, Base64.DEFAULT);
      certificates.add(rawCertificate);
    }
    return certificates;
  }
}
