package unnamed;

import java.util.Objects;

public final class ChangeBrushCategoryAction extends gr0 implements rq0 {
    public ChangeBrushCategoryAction(Object obj) {
        // The name and signature strings must stay in step with NoteViewModel.changeBrushCategory
        // and its parameter type.
        super(1, obj, NoteViewModel.class, "changeBrushCategory", "changeBrushCategory(Lcom/dornenex/toxx/domain/entities/NoteBrushCategoryEntity;)V", 0);
    }

    @Override
    public Object j(Object obj) {
        NoteBrushCategoryEntity category = (NoteBrushCategoryEntity) obj;
        c41.e(category, "p0");
        NoteViewModel viewModel = (NoteViewModel) this.b;
        Objects.requireNonNull(viewModel);
        c41.e(category, "value");
        // Pushes the new category to the view model; always returns dz2.a.
        viewModel.brushCategory.m(category);
        return dz2.a;
    }
}
