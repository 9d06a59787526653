package unnamed;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeBrushCategoryAction extends FunctionReferenceImpl implements Function1 {
    public ChangeBrushCategoryAction(Object obj) {
        // The name and signature strings must stay in step with NoteViewModel.changeBrushCategory
        // and its parameter type.
        super(1, obj, NoteViewModel.class, "changeBrushCategory", "changeBrushCategory(Lcom/dornenex/toxx/domain/entities/NoteBrushCategoryEntity;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        NoteBrushCategoryEntity category = (NoteBrushCategoryEntity) obj;
        Intrinsics.checkNotNullParameter(category, "p0");
        NoteViewModel viewModel = (NoteViewModel) this.b;
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(category, "value");
        // Pushes the new category to the view model; always returns dz2.a.
        viewModel.brushCategory.m(category);
        return Unit.INSTANCE;
    }
}
