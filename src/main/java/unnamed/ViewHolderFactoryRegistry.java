/*
 * Keeps one view holder factory per view type in a SparseArray. register adds a factory only for
 * an unseen type, contains tests whether a type is present, and get returns the stored factory.
 */
package unnamed;

import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Maps view types to their item view holder factories.
 */
public final class ViewHolderFactoryRegistry<ItemVHFactory extends ViewHolderFactory<? extends RecyclerView.ViewHolder>> implements FactoryRegistry<ItemVHFactory> {
    public final SparseArray<ItemVHFactory> typeInstances = new SparseArray<>();

    @Override
    public boolean register(int viewType, ItemVHFactory factory) {
        // The first registration wins: a second call for the same type returns false and leaves
        // the existing factory in place.
        if (typeInstances.indexOfKey(viewType) < 0) {
            typeInstances.put(viewType, factory);
            return true;
        }
        return false;
    }

    @Override
    public boolean contains(int viewType) {
        return typeInstances.indexOfKey(viewType) >= 0;
    }

    @Override
    public ItemVHFactory get(int viewType) {
        ItemVHFactory viewHolderFactory = typeInstances.get(viewType);
        // Throws NullPointerException when no factory is stored for the type, so check contains
        // first.
        Intrinsics.checkNotNullExpressionValue(viewHolderFactory, "typeInstances.get(type)");
        return viewHolderFactory;
    }
}
