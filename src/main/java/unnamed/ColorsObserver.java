package unnamed;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

/** The brush colours from the server (NoteViewModel.bonusLazy) shown in the note draw panel's colour option. */
public final class ColorsObserver implements Observer<PagedList<ColorItem>> {
    public final ColorPickerAdapter adapter;

    public ColorsObserver(ColorPickerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged(PagedList<ColorItem> colors) {
        adapter.submitList(colors);
    }
}
