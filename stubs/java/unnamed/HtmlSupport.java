// Stand-in for the HTML class of the rich-text editor ARE (com.chinalwb.are; JitPack only, served by no registry), with
// only the members the app's HTML reader EditTextHelper.setHtml uses: appContext (the editor's application context)
// and ParserConfig.parserPath (the HTML schema handed to TagSoupParser as its schema property).
package unnamed;

import android.content.Context;

public final class HtmlSupport {
    public static Context appContext;

    private HtmlSupport() {
    }

    public static final class ParserConfig {
        /** The one schema TagSoupParser reads: HTML as android.text.Html reads it. */
        public static final String parserPath = "html";

        private ParserConfig() {
        }
    }
}
