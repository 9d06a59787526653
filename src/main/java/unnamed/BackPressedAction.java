/*
 * Wraps the no-argument onBackPressed method of an OnBackPressedDispatcher as a Kotlin
 * zero-argument function, so code expecting a function can trigger back handling.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BackPressedAction extends FunctionReferenceImpl implements Function0 {
    public BackPressedAction(Object receiver) {
        // Arity 0, the bound receiver, the owning class, the method name and its signature
        // describe the referenced method to Kotlin reflection.
        super(0, receiver, OnBackPressedDispatcher.class, "onBackPressed", "onBackPressed()V", 0);
    }

    @Override
    public Object invoke() {
        ((OnBackPressedDispatcher) this.receiver).onBackPressed();
        return Unit.INSTANCE;
    }
}
