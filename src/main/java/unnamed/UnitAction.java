/*
 * Adapts a Function0<Unit> to a raw Function0: invoke runs the wrapped action and then returns
 * Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitAction extends Lambda implements Function0 {

    public final Function0<Unit> action;

    @Override
    public final Object invoke() {
        // Any exception from the action propagates to the caller.
        this.action.invoke();
        return Unit.INSTANCE;
    }

    public UnitAction(Function0<Unit> function0) {
        super(0);
        this.action = function0;
    }
}
