/*
 * Links a barrier's start node into the layout dependency graph so that the barrier's position
 * follows the outer edge of the widgets it references. resolve wires the graph for the barrier's
 * side. applyToWidget computes the position from the values its target nodes resolved to.
 * updateDirection copies the result into the barrier's resolvedX or resolvedY. reset clears the
 * node and run group between passes.
 */
package unnamed;

public class BarrierAnchor extends ResolutionAnchor {

  public BarrierAnchor(ConstraintWidget owner) {
    super(owner);
  }

  @Override
  public void resolve() {
    ConstraintWidget owner = this.owner;
    if (!(owner instanceof Barrier)) {
      return;
    }
    // This is set before the switch, so a barrierType outside 0 to 3 still leaves the node marked
    // resolved, with no targets.
    this.startNode.resolved = true;
    Barrier barrier = (Barrier) owner;
    int direction = barrier.barrierType;
    boolean used = barrier.allowsGoneWidgets;
    int i;
    switch (direction) {
      case 0:
        this.startNode.type = DependencyNode.Type.LEFT;
        // 添加依赖项
        for (i = 0; i < barrier.widgetsCount; i++) {
          ConstraintWidget widget = barrier.widgets[i];
          // Widgets with visibility 8 are skipped unless allowsGoneWidgets is set, so they add no
          // target to the barrier's edge.
          if (!used && widget.visibility == 8) {
            continue;
          }
          DependencyNode node = widget.horizontal.startNode;
          node.dependents.add((startNode));
          startNode.targets.add(node);
        }
        // The barrier widget's own start and end nodes become dependents of this node, so they are
        // placed from the barrier's position and not from the referenced widgets.
        addDependency(owner.horizontal.startNode);
        addDependency(owner.horizontal.endNode);
        break;
      case 1:
        this.startNode.type = DependencyNode.Type.RIGHT;
        // 添加依赖项
        for (i = 0; i < barrier.widgetsCount; i++) {
          ConstraintWidget widget = barrier.widgets[i];
          if (!used && widget.visibility == 8) {
            continue;
          }
          DependencyNode node = widget.horizontal.endNode;
          node.dependents.add((startNode));
          startNode.targets.add(node);
        }
        addDependency(owner.horizontal.startNode);
        addDependency(owner.horizontal.endNode);
        break;
      case 2:
        this.startNode.type = DependencyNode.Type.TOP;
        // 添加依赖项
        for (i = 0; i < barrier.widgetsCount; i++) {
          ConstraintWidget widget = barrier.widgets[i];
          if (!used && widget.visibility == 8) {
            continue;
          }
          DependencyNode node = widget.vertical.startNode;
          node.dependents.add(startNode);
          startNode.targets.add(node);
        }
        addDependency(owner.vertical.startNode);
        addDependency(owner.vertical.endNode);
        break;
      case 3:
        this.startNode.type = DependencyNode.Type.BOTTOM;
        // 添加依赖项
        for (i = 0; i < barrier.widgetsCount; i++) {
          ConstraintWidget widget = barrier.widgets[i];
          if (!used && widget.visibility == 8) {
            continue;
          }
          DependencyNode node = widget.vertical.endNode;
          node.dependents.add((startNode));
          startNode.targets.add(node);
        }
        addDependency(owner.vertical.startNode);
        addDependency(owner.vertical.endNode);
        break;
      default:
        break;
    }
  }

  @Override
  public boolean supportsWrapContent() {
    return false;
  }

  /**
   * Two-way link in which node waits on this barrier's start node.
   */
  public final void addDependency(DependencyNode node) {
    startNode.dependents.add(node);
    node.targets.add(startNode);
  }

  @Override
  public void applyToWidget(LinearSystem system) {
    int edge = -1;
    int computedValue = 0;

    Barrier barrier = (Barrier) owner;
    int direction = barrier.barrierType;

    // Scans each target once. It keeps the smallest value in edge, where -1 means none seen yet,
    // and the largest in computedValue, which starts at 0 so negative values never win.
    for (DependencyNode node : this.startNode.targets) {
      int value = node.value;
      if (edge == -1 || value < edge) {
        edge = value;
      }
      if (computedValue < value) {
        computedValue = value;
      }
    }
    // Left and top barriers (0 and 2) take the minimum, and right and bottom barriers take the
    // maximum. With targets 10, 40 and 25 and margin 5, direction 0 resolves to 15 and direction 1
    // to 45. With no targets the result is margin - 1 or margin.
    if (direction == 0 || direction == 2) {
      this.startNode.resolve(edge + barrier.margin);
    } else {
      this.startNode.resolve(computedValue + barrier.margin);
    }
  }

  @Override
  public void updateDirection() {
    ConstraintWidget owner = this.owner;
    if (!(owner instanceof Barrier)) {
      return;
    }
    int direction = ((Barrier) owner).barrierType;
    // Types 0 and 1 set resolvedX; every other type, including unknown ones, sets resolvedY.
    if (direction != 0 && direction != 1) {
      owner.resolvedY = startNode.value;
    } else {
      owner.resolvedX = startNode.value;
    }
  }

  @Override
  public void reset() {
    runGroup = null;
    startNode.reset();
  }
}
