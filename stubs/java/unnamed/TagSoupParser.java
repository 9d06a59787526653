// Stand-in for the tag-soup HTML parser of the rich-text editor ARE (com.chinalwb.are; JitPack only, served by no
// registry), with only the members EditTextHelper.setHtml calls: setProperty (the schema), setContentHandler and
// parse. It reads the whole source and hands it to its HtmlSpannedConverter, which parses it with android.text.Html.
package unnamed;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

public class TagSoupParser {
    static final String SCHEMA_PROPERTY = "http://www.markup-parser.example/tagsoup/properties/schema";

    private Object schema;
    private HtmlSpannedConverter handler;

    public void setProperty(String name, Object value) throws SAXNotRecognizedException, SAXNotSupportedException {
        if (!SCHEMA_PROPERTY.equals(name)) throw new SAXNotRecognizedException(name);
        if (!HtmlSupport.ParserConfig.parserPath.equals(value)) throw new SAXNotSupportedException(String.valueOf(value));
        schema = value;
    }

    public void setContentHandler(HtmlSpannedConverter handler) {
        this.handler = handler;
    }

    public void parse(InputSource input) throws IOException, SAXException {
        if (schema == null) throw new SAXException("no schema set");
        if (handler == null) throw new SAXException("no content handler set");
        Reader reader = input.getCharacterStream();
        if (reader == null) reader = new StringReader(input.getSystemId() == null ? "" : input.getSystemId());
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[4096];
        for (int n; (n = reader.read(buffer)) > 0; ) text.append(buffer, 0, n);
        handler.convert(text.toString());
    }
}
