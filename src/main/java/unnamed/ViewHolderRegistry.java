package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;
import java.util.List;

/**
 * ViewHolder factory for a fast adapter. create delegates to the item's holder factory. bind
 * attaches event hooks to a holder: first the adapter's shared hook list, then any hooks the
 * factory itself provides.
 */
public class ViewHolderRegistry<Item extends ItemProvider<? extends RecyclerView.ViewHolder>> implements ViewHolderFactory<Item> {
    @Override
    public RecyclerView.ViewHolder bind(FastAdapterRef<Item> fastItemAdapter, RecyclerView.ViewHolder caller, ViewHolderCallbacks<?> factory) {
        NullChecks.checkParameter(factory, "itemVHFactory");
        List viewHolders = fastItemAdapter.hooks;
        // The adapter's hook list is created on first use and stored back, so later binds share
        // the same list.
        if (viewHolders == null) {
            viewHolders = new LinkedList<>();
            fastItemAdapter.hooks = viewHolders;
        }
        HookBinder.bind(viewHolders, caller);

        // Only factories that implement HookProvider add extra hooks, and a null hook list from
        // such a factory is skipped.
        HookProvider helper = factory instanceof HookProvider ? (HookProvider) factory : null;
        if (helper != null) {
            List extraViewHolders = helper.getHooks();
            if (extraViewHolders != null) {
                HookBinder.bind(extraViewHolders, caller);
            }
        }

        return caller;
    }

    @Override
    public RecyclerView.ViewHolder create(FastAdapterRef<Item> fastItemAdapter, ViewGroup parent, int viewType, ViewHolderCallbacks<?> factory) {
        NullChecks.checkParameter(factory, "itemVHFactory");
        return factory.createHolder(parent);
    }
}
