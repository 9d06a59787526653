/*
 * Contract for a visitor that takes styled text pieces through visitText, keeps a result Holder,
 * can be based at an offset, and writes its output to an Appendable, returning an int.
 */
package unnamed;

import java.io.IOException;
import java.util.Set;

public interface TextVisitor<V> {

    TextVisitor<V> withOffset(Offset<?> offset, RenderOptions ro, int index);

    Holder<V> getResult();

    int write(PreferenceStore env, Appendable sb, RenderOptions renderOptions, Set<Tag> renderTags, boolean deferAll) throws IOException;

    boolean isEmpty();

    TextVisitor<V> setResult(Holder<V> holder);

    void visitText(CharSequence text, TextStyle textStyle, RenderOptions renderOptions, TextNode<?> node, boolean newTextOffset);
}
