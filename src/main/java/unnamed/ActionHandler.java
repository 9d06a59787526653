/*
 * Generic base class that holds a settable name. Visibility is PROTECTED unless a subclass
 * overrides getVisibility.
 */
package unnamed;

public abstract class ActionHandler<P, R> {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public AccessLevel getVisibility() {
        return AccessLevel.PROTECTED;
    }
}
