/*
 * An empty subclass of BaseComponent that adds no members.
 */
package unnamed;

public class PlaceholderView extends BaseComponent {
}
