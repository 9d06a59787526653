package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.dornenex.toxx.app.explorer.ExplorerListFragment;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil;

import java.util.ArrayList;

/**
 * Shows the explorer entries of ExplorerViewModel.entries in the list, the one at the selected
 * index marked; a failure shows a short toast. Its body is the explorer case of ScreenObserver
 * (kind 1) and of the xyz twin's inline observer.
 */
public final class ExplorerEntriesObserver implements Observer<DataResult<ExplorerViewModel.ListView>> {
    public final ExplorerListFragment fragment;
    public final ItemAdapter diffList;
    public final Context context;

    public ExplorerEntriesObserver(ExplorerListFragment fragment, ItemAdapter diffList, Context context) {
        this.fragment = fragment;
        this.diffList = diffList;
        this.context = context;
    }

    @Override
    public void onChanged(DataResult<ExplorerViewModel.ListView> result) {
        if (result == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        if (result instanceof DataResult.Success) {
            ExplorerViewModel.ListView listView = ((DataResult.Success<ExplorerViewModel.ListView>) result).getData();
            // Without the feature flag only the entries of type 3 are listed; the selected index
            // then counts in the filtered list.
            if (!fragment.dependency.isReady()) {
                ArrayList<ExplorerEntryEntity> filtered = new ArrayList<>();
                for (ExplorerEntryEntity entry : listView.getEntries()) {
                    if (entry.type == 3) {
                        filtered.add(entry);
                    }
                }
                listView = new ExplorerViewModel.ListView(filtered, listView.getSelectedIndex());
            }
            ArrayList<ExplorerEntryItem> items = new ArrayList<>();
            int index = 0;
            for (ExplorerEntryEntity entry : listView.getEntries()) {
                items.add(new ExplorerEntryItem(entry, index == listView.getSelectedIndex()));
                index++;
            }
            FastAdapterDiffUtil.INSTANCE.set(diffList, items, new ItemDiffCallback2());
        } else if (result instanceof DataResult.Failure) {
            Toast.makeText(context, AppUtilsKt.getErrorMessage(context, ((DataResult.Failure) result).getException()), Toast.LENGTH_SHORT).show();
        }
    }
}
