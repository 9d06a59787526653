package unnamed;

import android.graphics.Color;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.dornenex.toxx.data.data.NoteBrushColorData;

import java.util.ArrayList;
import java.util.List;

/** The brush colours from the server (NoteViewModel.bonusLazy) shown in the note draw panel's colour option. */
public final class ColorsObserver implements Observer<PagedList<NoteBrushColorData>> {
    public final ColorPickerAdapter adapter;

    public ColorsObserver(ColorPickerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged(PagedList<NoteBrushColorData> colors) {
        List<ColorItem> items = new ArrayList<>();
        for (NoteBrushColorData data : colors) {
            if (data != null) {
                items.add(new ColorItem(data.id, Color.parseColor(data.color)));
            }
        }
        adapter.submitList(items);
    }
}
