package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemUpdateFunction extends a81 implements rq0 {

    public final zz0<? extends RecyclerView.b0> item;

    public ItemUpdateFunction(zz0<? extends RecyclerView.b0> item) {
        super(1);
        this.item = item;
    }

    @Override
    public Object j(Object updateItemAtPosition) {
        c41.e((zz0) updateItemAtPosition, "$this$updateItemAtPosition");
        ((MarkableItem) item).marked = true;
        return dz2.a;
    }
}
