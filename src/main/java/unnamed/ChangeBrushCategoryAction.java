/*
 * Kotlin function-reference object bound to one NoteViewModel. Invoking it with a
 * NoteBrushCategoryData forwards the value to changeBrushCategory and returns Unit.
 */
package unnamed;

import java.util.Objects;
import kotlin.Unit;
import com.dornenex.toxx.data.data.NoteBrushCategoryData;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeBrushCategoryAction extends FunctionReferenceImpl implements Function1 {
    public ChangeBrushCategoryAction(Object obj) {
        // Passes arity 1, the bound receiver, the owning class, the method name and its JVM
        // signature; invoke later casts the receiver back to NoteViewModel.
        super(1, obj, NoteViewModel.class, "changeBrushCategory", "changeBrushCategory(Lcom/dornenex/toxx/data/data/NoteBrushCategoryData;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        NoteBrushCategoryData category = (NoteBrushCategoryData) obj;
        // A null argument fails here, reported as p0, before the view model is touched.
        Intrinsics.checkNotNullParameter(category, "p0");
        NoteViewModel viewModel = (NoteViewModel) this.receiver;
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(category, "value");
        viewModel.changeBrushCategory(category);
        return Unit.INSTANCE;
    }
}
