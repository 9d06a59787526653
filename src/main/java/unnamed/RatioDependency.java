package unnamed;

/**
 * Layout run for a guide widget, with one dependency node positioned along its parent's horizontal
 * or vertical run. apply links that node to an edge of the parent and makes both edges of the
 * widget's own run depend on it. resolve fills in the node's value once its target is ready, and
 * applyToWidget copies that value to x or y.
 */
public class RatioDependency extends LayoutRun {
    public RatioDependency(LayoutWidget widget) {
        super(widget);
        // Both of the widget's own runs are emptied, because apply later makes their nodes follow
        // this node.
        widget.horizontalRun.clear();
        widget.verticalRun.clear();
        orientation = ((GuideWidget) widget).orientation;
    }

    @Override
    public void resolve(LayoutDependency system) {
        // Nothing is computed until the targets are ready, and an already resolved node keeps its
        // value.
        if (!node.ready) return;
        if (node.resolved) return;
        LayoutNode dependency = node.targets.get(0);
        GuideWidget r = (GuideWidget) widget;
        // Rounds to nearest. A target value of 300 with percent 0.25 gives (int)(75 + 0.5) = 75,
        // and 301 with 0.5 gives (int)(150.5 + 0.5) = 151.
        int value = (int) (dependency.value * r.percent + 0.5f);
        node.resolveTo(value);
    }

    @Override
    public boolean supportsWrapComputation() {
        return false;
    }

    @Override
    public void clear() {
        node.clear();
    }

    @Override
    public void apply() {
        GuideWidget r = (GuideWidget) widget;
        int dimensionBehaviour = r.beginOffset;
        int dimensionRatioSide = r.endOffset;
        // Orientation 1 uses the horizontal runs; any other value uses the vertical runs, matching
        // the x or y choice in applyToWidget.
        if (r.orientation == 1) {
            // -1 marks an offset as unset. When both offsets are set, beginOffset wins and
            // endOffset is ignored.
            if (dimensionBehaviour != -1) {
                node.targets.add(widget.parent.horizontalRun.node);
                widget.parent.horizontalRun.node.dependents.add(node);
                node.margin = dimensionBehaviour;
            } else if (dimensionRatioSide != -1) {
                node.targets.add(widget.parent.horizontalRun.endNode);
                widget.parent.horizontalRun.endNode.dependents.add(node);
                // Negated so the node sits that distance before the parent's end; for example,
                // endOffset 20 gives a margin of -20.
                node.margin = -dimensionRatioSide;
            } else {
                // With neither offset set, the node is flagged delegated and linked to the
                // parent's end node, whose value resolve scales by percent.
                node.delegated = true;
                node.targets.add(widget.parent.horizontalRun.endNode);
                widget.parent.horizontalRun.endNode.dependents.add(node);
            }
            addDependency(widget.horizontalRun.node);
            addDependency(widget.horizontalRun.endNode);
        } else {
            if (dimensionBehaviour != -1) {
                node.targets.add(widget.parent.verticalRun.node);
                widget.parent.verticalRun.node.dependents.add(node);
                node.margin = dimensionBehaviour;
            } else if (dimensionRatioSide != -1) {
                node.targets.add(widget.parent.verticalRun.endNode);
                widget.parent.verticalRun.endNode.dependents.add(node);
                node.margin = -dimensionRatioSide;
            } else {
                node.delegated = true;
                node.targets.add(widget.parent.verticalRun.endNode);
                widget.parent.verticalRun.endNode.dependents.add(node);
            }
            addDependency(widget.verticalRun.node);
            addDependency(widget.verticalRun.endNode);
        }
    }

    @Override
    public void applyToWidget() {
        GuideWidget r = (GuideWidget) widget;
        if (r.orientation == 1) {
            widget.x = node.value;
        } else {
            widget.y = node.value;
        }
    }

    /**
     * Two-way link: this node records the given node as a dependent, and the given node records
     * this node as a target.
     */
    public final void addDependency(LayoutNode node) {
        this.node.dependents.add(node);
        node.targets.add(this.node);
    }
}
