/*
 * Immutable description of a named, indexed shape path. toNode wraps it in a ShapePathContent for
 * the given drawable and container, and toString reports its name and index.
 */
package unnamed;

public class ShapePath implements ShapeNode {
    public final int index;
    public final String name;
    public final ShapeType shapeType;
    public final boolean visible;

    public ShapePath(String name, int index, ShapeType type, boolean visible) {
        this.name = name;
        this.index = index;
        this.shapeType = type;
        this.visible = visible;
    }

    @Override
    public NamedNode toNode(kd1 drawable, BaseLayer_Container container) {
        return new ShapePathContent(drawable, container, this);
    }

    @Override
    public String toString() {
        return StringTails.close(StringBuilderFactory.create("ShapePath{name=").append(this.name).append(", index="), this.index, '}');
    }
}
