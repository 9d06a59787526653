package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.dornenex.toxx.app.list.mood.MoodListFragment;

/** Keeps the mood list clear of the status and navigation bars: their heights become its top and bottom padding. */
public final class MoodListInsetsListener implements OnApplyWindowInsetsListener {
    public final MoodListFragment fragment;

    public MoodListInsetsListener(MoodListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(v.getPaddingLeft(), bars.top, v.getPaddingRight(), bars.bottom);
        return insets;
    }
}
