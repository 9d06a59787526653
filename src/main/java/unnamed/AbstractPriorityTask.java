/*
 * Abstract base class that declares no members beyond AbstractNamedSource.
 */
package unnamed;

public abstract class AbstractPriorityTask extends AbstractNamedSource {

    public AbstractPriorityTask() {
    }

}
