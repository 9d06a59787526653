/*
 * Describes a component by its parent descriptor, its dependency array and its runtime class.
 */
package unnamed;

public interface ComponentDescriptor {
    ComponentDescriptor getParent();

    ComponentDependency[] getDependencies();

    Class<?> getType();
}
