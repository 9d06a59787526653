package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategoryChangeHandler extends Lambda implements TwoArgFunction {
    public final CategoryDialog dialog;

    public CategoryChangeHandler(CategoryDialog categoryDialog) {
        super(2);
        this.dialog = categoryDialog;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        CategoryItem categoryItem = (CategoryItem) obj;
        ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(categoryItem, "entity");
        this.dialog.getOnChangeCategory().invoke(categoryItem);
        this.dialog.categoryList.adapter.j0(0);
        return Unit.INSTANCE;
    }
}
