/*
 * A stateless one-argument function shared through INSTANCE. It returns the element when it is an
 * ExecutorScope and null otherwise.
 */
package unnamed;

public final class EntityCastFunction extends BaseLambda implements SingleArgFunction {
    public static final EntityCastFunction INSTANCE = new EntityCastFunction();

    public EntityCastFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object element) {
        // An argument that is not an ExecutionContext.Element makes this cast throw.
        ExecutionContext.Element element2 = (ExecutionContext.Element) element;
        return element2 instanceof ExecutorScope ? (ExecutorScope) element2 : null;
    }
}
