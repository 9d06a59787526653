// Stand-in for the text-size span type of the rich-text editor ARE (com.chinalwb.are; JitPack only, served by no
// registry), which the app's copy AbsoluteTextSizeSpan implements: a span that tells its size.
package unnamed;

public interface TextSizeSpan {
    int getAbsoluteSize();
}
