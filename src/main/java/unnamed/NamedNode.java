/*
 * Interface for nodes that expose a name and a connect step over two node lists.
 */
package unnamed;

import java.util.List;

public interface NamedNode {
    void connect(List<NamedNode> children, List<NamedNode> circleBuffer);

    String getName();
}
