/*
 * Abstract drawable unit holding a fixed start and end index; subclasses implement draw.
 */
package unnamed;

public abstract class RowBinder {

    public final int endIndex;
    public final int startIndex;

    public RowBinder(int i, int i2) {
        this.startIndex = i;
        this.endIndex = i2;
    }

    public abstract void draw(DrawContext drawContext);
}
