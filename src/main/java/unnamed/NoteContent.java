/*
 * Holds a note's background, its layers and its page count. It has value-style equality, hashing
 * and text output over all three fields, plus a copy helper that mixes fields from an existing
 * instance with replacement values.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class NoteContent {

    public final NoteBackground background;

    public final List<NoteLayer> layers;

    public final int pages;

    public NoteContent(@NotNull NoteBackground background, @NotNull List<? extends NoteLayer> layers,
                       int pages) {
        super();

        this.background = background;
        this.layers = (List<NoteLayer>) layers;
        this.pages = pages;
    }

    /**
     * Each set bit of {@code mask} (1, 2, 4) takes background, layers or pages from {@code content}.
     */
    @NotNull
    public static NoteContent copy(NoteContent content, NoteBackground background, List layers,
                                   int pages, int mask) {
        // Example: mask 5, which is bits 1 and 4, takes the background and the pages from content
        // and the layers from the argument. A mask of 0 takes all three fields from the arguments.
        if ((mask & 1) != 0) {
            background = content.background;
        }
        if ((mask & 2) != 0) {
            layers = content.layers;
        }
        int newPages = (mask & 4) != 0 ? content.pages : pages;
        return new NoteContent(background, layers, newPages);
    }

    public String toString() {
        return "NoteContentEntity(background="
                + background
                + ", layers="
                + layers
                + ", pages="
                + pages
                + ')';
    }

    public int hashCode() {
        // The hash is (background × 31 + layers) × 31 + pages, so instances that are equal under
        // equals get equal hashes.
        int n = (background.hashCode() * 31 + layers.hashCode()) * 31;
        return n + pages;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof NoteContent)) {
            return false;
        } else {
            Object o1 = (NoteContent) o;
            // Two instances are equal only when background, layers and pages all match, checked in
            // that order.
            if (!Intrinsics.areEqual(background, ((NoteContent) o1).background)) {
                return false;
            } else if (!Intrinsics.areEqual(layers, ((NoteContent) o1).layers)) {
                return false;
            } else {
                return pages == ((NoteContent) o1).pages;
            }
        }
    }
}
